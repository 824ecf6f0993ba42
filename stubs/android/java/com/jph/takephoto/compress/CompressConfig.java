// Stand-in for jph TakePhoto (not served by any registry): limits a taken picture is compressed to.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxSize = 100 * 1024;
    private int maxPixel = 1200;
    private boolean enableReserveRaw = true;

    /** Largest file size in bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    /** Largest width or height in pixels. */
    public int getMaxPixel() {
        return maxPixel;
    }

    /** Whether a captured original is kept beside its compressed copy. */
    public boolean isEnableReserveRaw() {
        return enableReserveRaw;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableReserveRaw(boolean enableReserveRaw) {
            config.enableReserveRaw = enableReserveRaw;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
