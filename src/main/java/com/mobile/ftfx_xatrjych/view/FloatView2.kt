package com.mobile.ftfx_xatrjych.view

import android.content.Context
import android.view.View

/** The floating view App keeps a slot for (App.floatView2); nothing in the app shows it yet. */
class FloatView2(context: Context) : View(context)
