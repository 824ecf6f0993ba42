// Stand-in for jph TakePhoto (not served by any registry): options of a take; the app sets none.
package com.jph.takephoto.model;

public class TakePhotoOptions {
    public static class Builder {
        public TakePhotoOptions create() {
            return new TakePhotoOptions();
        }
    }
}
