// Stand-in for the Lelink (Hpplay) cast SDK's LelinkSourceSDK: browsing finds one stand-in TV;
// startPlayMedia records the media it is given instead of sending it to a device.
package com.hpplay.sdk.source.api;

import android.util.Log;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();

    private final List<LelinkPlayerInfo> played = new ArrayList<>();
    private IBrowseListener browseListener;

    private LelinkSourceSDK() {
    }

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void startBrowse() {
        if (browseListener != null) {
            browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS,
                    Collections.singletonList(new LelinkServiceInfo("Stand-in TV", "127.0.0.1")));
        }
    }

    public void stopBrowse() {
        if (browseListener != null) {
            browseListener.onBrowse(IBrowseListener.BROWSE_STOP, Collections.<LelinkServiceInfo>emptyList());
        }
    }

    public void startPlayMedia(LelinkPlayerInfo info) {
        played.add(info);
        Log.i("LelinkSourceSDK", "startPlayMedia " + info.getUrl() + " type=" + info.getType() + " at " + info.getStartPosition() + "s");
    }

    public List<LelinkPlayerInfo> getPlayedMedia() {
        return played;
    }
}
