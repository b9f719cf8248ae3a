// Stand-in for the vivo ad SDK's request parameters (ad service, not part of this project).
// The stand-in serves every request alike, so the values are taken and not kept.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public static class Builder {
        public Builder(String positionId) { }

        public Builder setFetchTimeout(int timeoutMillis) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
