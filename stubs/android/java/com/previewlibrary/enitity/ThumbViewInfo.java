// Stand-in for previewlibrary (not served by any registry): one image of a full-screen preview, by
// its url, parcelable so a list of them can travel in the Intent that opens the preview.
package com.previewlibrary.enitity;

import android.os.Parcel;
import android.os.Parcelable;

public class ThumbViewInfo implements Parcelable {
    private final String url;

    public ThumbViewInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<ThumbViewInfo> CREATOR = new Creator<ThumbViewInfo>() {
        @Override
        public ThumbViewInfo createFromParcel(Parcel source) {
            return new ThumbViewInfo(source.readString());
        }

        @Override
        public ThumbViewInfo[] newArray(int size) {
            return new ThumbViewInfo[size];
        }
    };
}
