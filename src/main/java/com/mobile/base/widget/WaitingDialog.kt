/*
 * A null context opens nothing. The dialog cannot be cancelled by the user, so only
 * closePragressDialog removes it. Any failure in dismiss is swallowed, and the reference is
 * cleared either way.
 */
package com.mobile.base.widget

import android.app.ProgressDialog
import android.content.Context

/** One shared progress dialog: opening a new one closes the previous. */
object WaitingDialog {
    private var dialog: ProgressDialog? = null

    @JvmStatic
    @JvmOverloads
    fun openPragressDialog(context: Context?, msg: String = "加载中...") {
        context ?: return
        closePragressDialog()
        dialog = ProgressDialog(context).apply {
            setMessage(msg)
            setCancelable(false)
            show()
        }
    }

    @JvmStatic
    fun closePragressDialog() {
        dialog?.takeIf { it.isShowing }?.let { runCatching { it.dismiss() } }
        dialog = null
    }
}
