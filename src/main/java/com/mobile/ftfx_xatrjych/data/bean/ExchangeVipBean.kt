/*
 * Body of the exchangeVip reply: code, a nullable msg, and expired_date.
 */
package com.mobile.ftfx_xatrjych.data.bean

class ExchangeVipBean(var code: Int = 0, var msg: String? = null, var expired_date: Long = 0)
