/*
 * Holds a page's list of itemsClass tabs, which is empty by default.
 */
package com.mobile.ftfx_xatrjych.data.bean

class DataTv(var items: List<itemsClass> = ArrayList())
