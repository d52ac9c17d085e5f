// Stand-in for the Qubian ad SDK's interstitial config: keeps the ad slot id; the size changes
// nothing, since every load reports no fill.
package com.qubian.mob.config;

public final class QbInteractionConfig {
    private final String codeId;

    private QbInteractionConfig(String codeId) {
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

        public Builder viewWidth(int width) {
            return this;
        }

        public QbInteractionConfig build() {
            return new QbInteractionConfig(codeId);
        }
    }
}
