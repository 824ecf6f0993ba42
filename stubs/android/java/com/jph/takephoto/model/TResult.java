// Stand-in for jph TakePhoto (not served by any registry): the pictures a take brought back.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    /** image may be null for a take that brought back nothing. */
    public TResult(TImage image) {
        if (image != null) {
            images.add(image);
        }
    }

    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}
