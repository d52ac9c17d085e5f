// Stand-in for the Qubian ad SDK's feed config: keeps the ad slot id; count, size and container
// change nothing, since every load reports no fill.
package com.qubian.mob.config;

import android.view.ViewGroup;

public final class QbFeedConfig {
    private final String codeId;

    private QbFeedConfig(String codeId) {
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

        public Builder count(int count) {
            return this;
        }

        public Builder viewWidth(int width) {
            return this;
        }

        public Builder viewHigh(int height) {
            return this;
        }

        public Builder container(ViewGroup container) {
            return this;
        }

        public QbFeedConfig build() {
            return new QbFeedConfig(codeId);
        }
    }
}
