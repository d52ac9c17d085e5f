package com.mobile.ftfx_xatrjych.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** The cover frame of a video cell: a FrameLayout whose content is clipped to rounded corners. */
class RadioFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    init {
        // 6 dp in pixels; for example, 18 px at density 3.
        val radius = 6 * resources.displayMetrics.density
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's size at the time of each query.
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        // Without this, the outline shapes only the shadow and children draw with square corners.
        clipToOutline = true
    }
}
