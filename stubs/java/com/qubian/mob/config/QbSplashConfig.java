// Stand-in for the Qubian ad SDK's splash config: keeps the ad slot id; the container and options
// change nothing, since every load reports no fill.
package com.qubian.mob.config;

import android.view.ViewGroup;

public final class QbSplashConfig {
    private final String codeId;

    private QbSplashConfig(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder container(ViewGroup container) {
            return this;
        }

        public Builder vPlus(boolean vPlus) {
            return this;
        }

        public QbSplashConfig build() {
            return new QbSplashConfig(codeId);
        }
    }
}
