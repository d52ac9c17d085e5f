package com.mobile.ftfx_xatrjych.dao

import android.content.Context
import com.mobile.ftfx_xatrjych.dao.entity.MyObjectBox
import io.objectbox.BoxStore

/** Holds the app's one ObjectBox store; App calls init once at start. */
object ObjectBox {
    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        // The application context keeps the store from holding an activity. Reading boxStore
        // throws until this has run.
        boxStore = MyObjectBox.builder().androidContext(context.applicationContext).build()
    }
}
