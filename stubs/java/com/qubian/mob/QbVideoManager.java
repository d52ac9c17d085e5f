// Stand-in for the Qubian content-video manager (com.qubian.mob.QbVideoManager): no content page
// is ever available, so replaceFrameLayout4Video reports onFail at once.
package com.qubian.mob;

import android.app.Activity;

import com.kwad.sdk.api.KsContentPage;
import com.qubian.mob.bean.VideoTypeEnum;

public final class QbVideoManager {
    private QbVideoManager() {
    }

    public interface IReplaceListener {
        void onFail(String message);

        void onVideoPlayStart(VideoTypeEnum type);

        void onVideoPlayCompleted(VideoTypeEnum type);

        void onVideoPlayResume(VideoTypeEnum type);

        void onVideoPlayPaused(VideoTypeEnum type);

        void onPageLeave(VideoTypeEnum type);

        void getContentPage(KsContentPage contentPage);
    }

    public static void replaceFrameLayout4Video(Activity activity, String codeId, String userId, String extra, IReplaceListener listener) {
        listener.onFail(QbManager.noFill("content video", codeId));
    }
}
