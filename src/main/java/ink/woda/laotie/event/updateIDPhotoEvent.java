/*
 * Pairs a Bitmap with an image_position string, both held in public mutable fields that the only
 * constructor fills.
 */
package ink.woda.laotie.event;

import android.graphics.Bitmap;

public class updateIDPhotoEvent {
    public Bitmap IDbitmap;
    public String image_position;

    public updateIDPhotoEvent(Bitmap IDbitmap, String image_position) {
        this.IDbitmap = IDbitmap;
        this.image_position = image_position;
    }
}
