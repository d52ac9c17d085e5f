package com.mobile.ftfx_xatrjych.data.bean

import com.mobile.ftfx_xatrjych.enity.DefaultStyle

// id and items are kept so that pages round-tripped into VideoPageData keep them
class Component(
    var id: String = "", var type: String = "", var styles: DefaultStyle? = null,
    var datas: ComponentData? = null, var items: List<Item>? = null,
)
