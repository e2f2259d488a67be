// Stand-in for TakePhoto 4.1 (org.devio.takephoto.model.LubanOptions).
package org.devio.takephoto.model;

import java.io.Serializable;

/** Luban compression settings: the largest file size wanted, in bytes. */
public class LubanOptions implements Serializable {
    private int maxSize;

    private LubanOptions() {
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final LubanOptions options = new LubanOptions();

        public Builder setMaxSize(int maxSize) {
            options.maxSize = maxSize;
            return this;
        }

        public LubanOptions create() {
            return options;
        }
    }
}
