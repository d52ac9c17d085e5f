// Stand-in for MultipleStatusView (com.classic.common, qyxxjd/MultipleStatusView): a layout that shows
// either its own children (the content) or one status view: loading (a spinner), empty ("暂无数据") or
// no network ("网络异常，点击重试", which calls the retry listener when tapped).
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultipleStatusView extends RelativeLayout {
    private final List<View> contentViews = new ArrayList<>();
    private View loadingView;
    private View emptyView;
    private View noNetworkView;
    private View.OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        super(context);
    }

    /**
     * Status views are built in code and the attributes passed here are never read, whereas the
     * library inflates its loading, empty and no-network views from layouts that XML attributes
     * can replace.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) contentViews.add(getChildAt(i));
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            ProgressBar progress = new ProgressBar(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_IN_PARENT);
            loadingView = progress;
            addView(loadingView, lp);
        }
        show(loadingView);
    }

    public void showEmpty() {
        if (emptyView == null) emptyView = addMessage("暂无数据", false);
        show(emptyView);
    }

    public void showNoNetwork() {
        if (noNetworkView == null) noNetworkView = addMessage("网络异常，点击重试", true);
        show(noNetworkView);
    }

    private View addMessage(String text, boolean retry) {
        TextView message = new TextView(getContext());
        message.setText(text);
        message.setGravity(Gravity.CENTER);
        if (retry) {
            message.setOnClickListener(v -> {
                if (onRetryClickListener != null) onRetryClickListener.onClick(v);
            });
        }
        addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return message;
    }

    private void show(View status) {
        for (View content : contentViews) content.setVisibility(status == null ? VISIBLE : GONE);
        for (View view : new View[]{loadingView, emptyView, noNetworkView}) {
            if (view != null) view.setVisibility(view == status ? VISIBLE : GONE);
        }
    }
}
