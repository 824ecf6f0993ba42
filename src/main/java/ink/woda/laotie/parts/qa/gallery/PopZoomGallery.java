/*
 * Builds the gallery's view tree in code: a black FrameLayout holding a ViewPager of zoomable
 * pages, with a caption TextView at the bottom. It sits in a full-screen PopupWindow. Both the
 * pager's page-change listener and showPop go through showCaption, so the caption follows the
 * shown page. A tap on any page dismisses the popup.
 */
package ink.woda.laotie.parts.qa.gallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览: a full-screen popup paging through the pictures, zoomable, with a caption at the bottom
 * ("2/5" by default). A tap on a picture or the back key closes it.
 */
public class PopZoomGallery {
    private final PopupWindow popupWindow;
    private final ViewPager viewPager;
    private final TextView caption;
    /**
     * Fixed at construction; the total shown in the default caption.
     */
    private final int count;
    private List<String> captions;

    public PopZoomGallery(Context context, ArrayList<ZoomImageModel> images,
                          ZoomGalleryAdapter.ZoomGalleryInstantiateItem instantiateItem) {
        count = images.size();
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        root.addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        caption = new TextView(context);
        caption.setTextColor(Color.WHITE);
        caption.setGravity(Gravity.CENTER);
        // 16 dp of padding, e.g. 32 px at density 2.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        caption.setPadding(padding, padding, padding, padding);
        root.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        // Passing true makes the popup focusable, so it takes key input such as back.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        viewPager.setAdapter(new ZoomGalleryAdapter(images, instantiateItem, (view, x, y) -> popupWindow.dismiss()));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCaption(position);
            }
        });
    }

    /**
     * One caption per picture, shown instead of the "2/5" counter.
     */
    public void setCaptions(List<String> captions) {
        // Stored as given, not copied; set it before showPop so the first page shows its caption.
        this.captions = captions;
    }

    /**
     * Opens the gallery over parent's window at picture index.
     */
    public void showPop(ViewGroup parent, int index) {
        // Jumps without animation. showCaption is called directly because selecting the page that
        // is already current, such as index 0, fires no onPageSelected.
        viewPager.setCurrentItem(index, false);
        showCaption(index);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void showCaption(int position) {
        // Falls back to the counter when no caption list is set or it is shorter than the
        // pictures, e.g. position 1 of 5 shows "2/5".
        if (captions != null && position < captions.size()) {
            caption.setText(captions.get(position));
        } else {
            caption.setText((position + 1) + "/" + count);
        }
    }
}
