// Stand-in for the Youdao SDK (com.youdao.sdk, not served): the settings of an OCR translation.
package com.youdao.sdk.ydonlinetranslate;

import com.youdao.sdk.app.Language;

public class OcrTranslateParameters {
    final int timeout;
    final Language from;
    final Language to;
    final boolean serverRender;

    OcrTranslateParameters(Builder builder) {
        timeout = builder.timeout;
        from = builder.from;
        to = builder.to;
        serverRender = builder.serverRender;
    }

    public static class Builder {
        private int timeout = 10000;
        private Language from = Language.AUTO;
        private Language to = Language.CHINESE;
        private boolean serverRender;

        /** Milliseconds. */
        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder from(Language from) {
            this.from = from;
            return this;
        }

        public Builder to(Language to) {
            this.to = to;
            return this;
        }

        public Builder serverRender(boolean serverRender) {
            this.serverRender = serverRender;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
