/*
 * Like Component, but items is non-null by default and a boolean flag is added.
 */
package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

class ComponentX(
    var id: String = "", var type: String = "", var items: List<Item> = ArrayList(), var flag: Boolean = false,
    var styles: DefaultStyle? = null, var datas: ComponentXData? = null,
)
