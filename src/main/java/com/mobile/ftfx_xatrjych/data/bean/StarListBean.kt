/*
 * Holds a mutable list of Row; the star collect events carry single rows.
 */
package com.mobile.ftfx_xatrjych.data.bean

class StarListBean(var rows: MutableList<Row> = ArrayList()) {
    class Row(var id: Long = 0, var name: String = "", var pic: String = "", var isCollect: Boolean = false)
}
