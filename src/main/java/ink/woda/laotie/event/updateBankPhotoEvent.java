/*
 * Wraps one Bitmap in a public field that the only constructor sets.
 */
package ink.woda.laotie.event;

import android.graphics.Bitmap;

public class updateBankPhotoEvent {
    public Bitmap IDbitmap;

    public updateBankPhotoEvent(Bitmap IDbitmap) {
        this.IDbitmap = IDbitmap;
    }
}
