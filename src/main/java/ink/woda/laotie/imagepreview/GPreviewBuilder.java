/*
 * Turns a list of picture infos into a full-screen zoomable gallery. The setters only store values
 * and return the builder for chaining. start() then maps each ThumbViewInfo URL to a
 * ZoomImageModel and builds one caption per picture from its optional title plus an indicator. It
 * hands both lists to PopZoomGallery, which loads each page's picture with Glide when the page is
 * created. Nothing is shown until start() runs.
 */
package ink.woda.laotie.imagepreview;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.ThumbViewInfo;

import ink.woda.laotie.parts.qa.gallery.PopZoomGallery;
import ink.woda.laotie.parts.qa.gallery.ZoomImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览: opens the given pictures full screen over the activity, zoomable, at the current
 * index, each with its title and an indicator (dots or "2/5"). start() copies what it was given,
 * so the caller may clear its lists afterwards.
 */
public class GPreviewBuilder {

    public enum IndicatorType {
        Dot, Number
    }

    private final Activity activity;
    private List<ThumbViewInfo> data = new ArrayList<>();
    /**
     * May be null or shorter than data; pictures without a title get only the indicator as
     * caption.
     */
    private List<String> titles;
    private int currentIndex;
    private IndicatorType type = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(ArrayList<ThumbViewInfo> data) {
        this.data = data;
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public GPreviewBuilder setTitles(ArrayList<String> titles) {
        this.titles = titles;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        this.type = type;
        return this;
    }

    public void start() {
        int count = data.size();
        if (count == 0) {
            return;
        }
        ArrayList<ZoomImageModel> images = new ArrayList<>();
        List<String> captions = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ZoomImageModel model = new ZoomImageModel();
            model.smallImagePath = data.get(i).getUrl();
            model.bigImagePath = model.smallImagePath;
            model.rect = new Rect();
            images.add(model);
            // A title sits on its own line above the indicator, e.g. title "A" at index 1 of 5
            // with Dot gives "A\n○●○○○".
            String title = titles != null && i < titles.size() ? titles.get(i) + "\n" : "";
            captions.add(title + indicator(i, count));
        }
        PopZoomGallery gallery = new PopZoomGallery(activity, images,
                (container, position, photoView, model) -> Glide.with(activity).load(model.bigImagePath).into(photoView));
        gallery.setCaptions(captions);
        // The start index is clamped into 0..count-1: 7 with five pictures opens at 4, and -1
        // opens at 0.
        gallery.showPop((ViewGroup) activity.getWindow().getDecorView(), Math.min(Math.max(currentIndex, 0), count - 1));
    }

    /**
     * Number type gives "2/5" for position 1 of 5; Dot gives one filled dot at the position among
     * count hollow ones.
     */
    private String indicator(int position, int count) {
        if (type == IndicatorType.Number) {
            return (position + 1) + "/" + count;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < count; i++) {
            dots.append(i == position ? "●" : "○");
        }
        return dots.toString();
    }
}
