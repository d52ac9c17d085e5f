// Stand-in for the Qubian ad SDK's reward-video config: keeps the ad slot id; the other options
// change nothing, since every load reports no fill and no reward is granted.
package com.qubian.mob.config;

import com.qubian.mob.QbManager;

public final class QbRewardVideoConfig {
    private final String codeId;

    private QbRewardVideoConfig(String codeId) {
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

        public Builder userId(String userId) {
            return this;
        }

        public Builder callExtraData(String extra) {
            return this;
        }

        public Builder playNow(boolean playNow) {
            return this;
        }

        public Builder orientation(QbManager.Orientation orientation) {
            return this;
        }

        public QbRewardVideoConfig build() {
            return new QbRewardVideoConfig(codeId);
        }
    }
}
