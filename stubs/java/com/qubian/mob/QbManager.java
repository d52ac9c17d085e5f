// Stand-in for the Qubian ad SDK (com.qubian.mob.QbManager): init succeeds; every ad load reports
// no fill at once through onFail, so the app's own flow goes on; a reward is never granted.
package com.qubian.mob;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.qubian.mob.config.QbFeedConfig;
import com.qubian.mob.config.QbInitConfig;
import com.qubian.mob.config.QbInteractionConfig;
import com.qubian.mob.config.QbRewardVideoConfig;
import com.qubian.mob.config.QbSplashConfig;

public final class QbManager {
    private static final String TAG = "QbManager";

    private QbManager() {
    }

    public enum Orientation { VIDEO_HORIZONTAL, VIDEO_VERTICAL }

    public interface IsInitListener {
        void onSuccess();

        void onFail(String message);
    }

    public abstract static class InteractionLoadListener {
        public abstract void onVideoReady();

        public abstract void onVideoComplete();

        public void onExposure() {
        }

        public void onClicked() {
        }

        public abstract void onDismiss();

        public abstract void onFail(String message);
    }

    public abstract static class FeedLoadListener {
        public abstract void onLoad(View ad);

        public abstract void onVideoReady();

        public abstract void onVideoComplete();

        public abstract void onDismiss();

        public abstract void onFail(String message);
    }

    public interface SplashLoadListener {
        default void onExposure() {
        }

        default void onClicked() {
        }

        void onFail(String message);

        void onDismiss();
    }

    public interface RewardVideoLoadListener {
        void onFail(String message);

        void onClose();

        void onRewardVerify();

        void onRewardVideoCached(RewardPosition position);
    }

    /**
     * Init always succeeds, and onSuccess runs before init returns, whereas the SDK's listener can
     * also be told onFail.
     */
    public static void init(Context context, QbInitConfig config, IsInitListener listener) {
        Log.i(TAG, "init appId=" + config.getAppId());
        listener.onSuccess();
    }

    static String noFill(String kind, String codeId) {
        String message = "no fill: " + kind + " " + codeId;
        Log.i(TAG, message);
        return message;
    }

    /**
     * onFail runs on the calling thread before the load call returns, whereas the SDK requests the
     * ad over the network and calls back later.
     */
    public static void loadInteraction(QbInteractionConfig config, Activity activity, InteractionLoadListener listener) {
        listener.onFail(noFill("interaction", config.getCodeId()));
    }

    public static void loadFeed(QbFeedConfig config, Activity activity, FeedLoadListener listener) {
        listener.onFail(noFill("feed", config.getCodeId()));
    }

    public static void loadSplash(QbSplashConfig config, Activity activity, SplashLoadListener listener) {
        listener.onFail(noFill("splash", config.getCodeId()));
    }

    public static void loadRewardVideo(QbRewardVideoConfig config, Activity activity, RewardVideoLoadListener listener) {
        listener.onFail(noFill("reward video", config.getCodeId()));
    }

    // Nothing is ever loaded, so there is nothing to release.
    public static void destroyInteractionAll() {
    }

    public static void destroyFeedAll() {
    }

    public static void destroyRewardVideoAll() {
    }
}
