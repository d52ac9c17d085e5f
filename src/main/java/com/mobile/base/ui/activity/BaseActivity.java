package com.mobile.base.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base screen: sets the layout, then runs initView, initData and initSetting. Java, so that the
 * foreground flag reads both as a property and as isCurrentRunningForeground().
 */
public abstract class BaseActivity extends AppCompatActivity {
    private boolean currentRunningForeground = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before initView looks up its views, and initSetting always runs
        // last.
        setContentView(initLayout());
        initView();
        initData();
        initSetting();
    }

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initData();

    public abstract void initSetting();

    public void immersionBar() {
        ImmersionBar.with(this).init();
    }

    /** False once the whole app has gone to the background; screens set it back on return. */
    public boolean isCurrentRunningForeground() {
        return currentRunningForeground;
    }

    public void setCurrentRunningForeground(boolean currentRunningForeground) {
        this.currentRunningForeground = currentRunningForeground;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This is false only when the stop came from the whole app leaving. A stop caused by
        // opening another screen of the app keeps it true.
        currentRunningForeground = AppUtils.isAppForeground();
    }
}
