/*
 * Holds a single boolean, gj, which is false when the JSON omits it.
 */
package com.mobile.ftfx_xatrjych.data.bean

class fucModule(var gj: Boolean = false)
