// Stand-in for the youth banner library (not served by any registry): how a Banner puts one of its
// images (whatever setImages was given: a url, a path, a resource...) into an ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
