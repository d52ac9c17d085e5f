package com.mobile.ftfx_xatrjych.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** The rank number of a ranking row (VideoListV1Adapter's saleText). */
class SaleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
