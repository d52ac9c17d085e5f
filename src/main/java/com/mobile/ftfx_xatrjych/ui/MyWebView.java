package com.mobile.ftfx_xatrjych.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * The web view of the web dialogs: a WebView whose height stops at maxHeight (0 = no limit).
 * Java, so that callers may write both {@code maxHeight = h} and {@code setMaxHeight(h)}.
 */
public class MyWebView extends WebView {
    private int maxHeight;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Measure again so a new limit applies at once, not on the next layout.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST lets a short page stay short. It also replaces the parent's spec, so maxHeight
        // applies even when the parent allows more.
        if (maxHeight > 0) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
