// Stand-in for GalleryFinal (not served by any registry): what a gallery pick allows. The system
// picker the stand-in opens offers its own camera, preview and selection, so only the most photos
// a selection may hold and the photos already selected are applied.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;

public class FunctionConfig {
    private int mutiSelectMaxSize = 9;
    private final ArrayList<String> selected = new ArrayList<>();

    public int getMaxSize() {
        return mutiSelectMaxSize;
    }

    public ArrayList<String> getSelected() {
        return selected;
    }

    public static class Builder {
        private final FunctionConfig config = new FunctionConfig();

        public Builder setEnableCamera(boolean enableCamera) {
            return this;
        }

        public Builder setEnableEdit(boolean enableEdit) {
            return this;
        }

        public Builder setEnablePreview(boolean enablePreview) {
            return this;
        }

        public Builder setMutiSelectMaxSize(int maxSize) {
            config.mutiSelectMaxSize = maxSize;
            return this;
        }

        /** Paths picked before. The system picker can't untick them, so they stay in the result. */
        public Builder setSelected(ArrayList<String> selected) {
            config.selected.addAll(selected);
            return this;
        }

        public FunctionConfig build() {
            return config;
        }
    }
}
