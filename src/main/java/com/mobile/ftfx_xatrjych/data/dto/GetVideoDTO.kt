/*
 * Namespace for Filter: a type with either one pvalue or a nullable pvalues list.
 */
package com.mobile.ftfx_xatrjych.data.dto

class GetVideoDTO {
    class Filter(var type: String = "", var pvalue: String = "", var pvalues: List<String>? = null)
}
