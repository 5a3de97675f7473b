// Stand-in for the GDT ad SDK's com.qq.e.ads.cfg.VideoOption, which no registry here serves: how a
// native ad's video plays; the app builds only the default.
package com.qq.e.ads.cfg;

public final class VideoOption {
    private VideoOption() {
    }

    public static final class Builder {
        /**
         * This builder has no setters; the real one also sets autoplay and mute options.
         */
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
