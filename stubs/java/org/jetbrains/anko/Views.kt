// Stand-in for Anko (org.jetbrains.anko:anko-commons 0.10.x): View.find<T>(id).
package org.jetbrains.anko

import android.view.View
import androidx.annotation.IdRes

inline fun <reified T : View> View.find(@IdRes id: Int): T = findViewById<T>(id) as T
