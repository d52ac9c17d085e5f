// Stand-in for the Lelink (Hpplay) cast SDK's LelinkPlayerInfo: the media to cast (url, type,
// start position in seconds).
package com.hpplay.sdk.source.api;

public class LelinkPlayerInfo {
    private String url;
    private int type;
    private int startPosition;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }
}
