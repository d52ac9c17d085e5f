// Stand-in for the Qubian ad SDK's init config: keeps the app id; the other options change
// nothing in a stand-in that never shows an ad.
package com.qubian.mob.config;

public final class QbInitConfig {
    private final String appId;

    private QbInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder initAgain(boolean initAgain) {
            return this;
        }

        public Builder directDownload(boolean directDownload) {
            return this;
        }

        public QbInitConfig build() {
            return new QbInitConfig(appId);
        }
    }
}
