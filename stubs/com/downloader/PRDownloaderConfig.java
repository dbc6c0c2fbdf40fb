/*
 * Replacement for PRDownloader's configuration (the library is not served). Paused downloads are
 * resumed from the bytes already in the file, whether or not the database is enabled.
 */
package com.downloader;

public class PRDownloaderConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        /**
         * Ignored here, while PRDownloader with this set keeps resume records in a database across
         * restarts.
         */
        public Builder setDatabaseEnabled(boolean enabled) {
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig();
        }
    }
}
