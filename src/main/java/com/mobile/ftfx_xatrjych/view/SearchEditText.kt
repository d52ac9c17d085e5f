/*
 * A single-line AppCompatEditText that turns an editor action into a search callback and manages
 * its own trailing clear icon. A TextWatcher shows the icon whenever the text is non-empty.
 * onTouchEvent treats a finger lift inside the end padding as a tap on that icon. With no listener
 * set, a tap on the icon still empties the field, but nothing is reported.
 */
package com.mobile.ftfx_xatrjych.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.AppCompatEditText

/**
 * Search field: the keyboard's search (or enter) key reports the trimmed keyword through
 * onSearchClick; while it holds text a clear icon shows at its end, and tapping that icon empties
 * the field and reports onClearClick.
 */
class SearchEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    interface OnSearchClickListener {
        fun onSearchClick(view: View?, keyword: String)
        fun onClearClick(view: View?)
    }

    private var listener: OnSearchClickListener? = null

    init {
        setSingleLine()
        // The lambda returns true only for the search action or an enter key-down, so other
        // actions keep their default handling. IME actions arrive with a null event, and the safe
        // call then makes the key check false.
        setOnEditorActionListener { v, actionId, event ->
            val search = actionId == EditorInfo.IME_ACTION_SEARCH ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
            if (search) listener?.onSearchClick(v, text.toString().trim())
            search
        }
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showClearIcon(!s.isNullOrEmpty())
        })
        // The watcher only sees later edits, so this sets the icon for text already supplied
        // through the XML attributes.
        showClearIcon(!text.isNullOrEmpty())
    }

    fun setOnSearchClickListener(listener: OnSearchClickListener) {
        this.listener = listener
    }

    private fun showClearIcon(show: Boolean) {
        val icon = if (show) context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel) else null
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 of the relative drawables is the end drawable. totalPaddingEnd includes that
        // icon's width, so an x beyond width minus it falls on the icon.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - totalPaddingEnd) {
            // setText fires the watcher, which removes the icon again.
            setText("")
            listener?.onClearClick(this)
            return true
        }
        return super.onTouchEvent(event)
    }
}
