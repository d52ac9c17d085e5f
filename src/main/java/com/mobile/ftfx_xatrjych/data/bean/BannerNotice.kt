/*
 * Wraps a nullable list of Item. Repository returns these in maps keyed by string.
 */
package com.mobile.ftfx_xatrjych.data.bean

class BannerNotice(var items: List<Item>? = null)
