/*
 * Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not
 * rebuilt here: it serves no ad, so every request ends in its listener's onError.
 */
package com.bytedance.sdk.openadsdk;

/** What an ad request asks for. */
public class AdSlot {
    /**
     * These setters ignore their arguments, unlike Pangle's builder, which stores them in the slot
     * it builds.
     */
    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setDownloadType(int type) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
