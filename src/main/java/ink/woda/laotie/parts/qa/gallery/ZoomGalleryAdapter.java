/*
 * Pager adapter whose page objects are the PhotoViews themselves. Each instantiateItem creates a
 * new PhotoView, attaches the shared tap listener and adds it to the container, then lets the
 * caller's callback fill it. destroyItem removes the view again.
 */
package ink.woda.laotie.parts.qa.gallery;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of zoomable pictures: one PhotoView per image, filled by the caller's
 * ZoomGalleryInstantiateItem.
 */
public class ZoomGalleryAdapter extends PagerAdapter {

    /**
     * The callback is where the page's picture is loaded into photoView, as GPreviewBuilder does
     * with Glide.
     */
    public interface ZoomGalleryInstantiateItem {
        void onItemInstantiate(ViewGroup container, int position, PhotoView photoView, ZoomImageModel model);
    }

    private final List<ZoomImageModel> images;
    private final ZoomGalleryInstantiateItem instantiateItem;
    private final PhotoViewAttacher.OnViewTapListener tapListener;

    public ZoomGalleryAdapter(List<ZoomImageModel> images, ZoomGalleryInstantiateItem instantiateItem,
                              PhotoViewAttacher.OnViewTapListener tapListener) {
        this.images = images;
        this.instantiateItem = instantiateItem;
        this.tapListener = tapListener;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the view it added.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(container.getContext());
        photoView.setOnViewTapListener(tapListener);
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Without a callback the page stays a blank PhotoView.
        if (instantiateItem != null) {
            instantiateItem.onItemInstantiate(container, position, photoView, images.get(position));
        }
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused; the pager decides when off-screen pages are destroyed and
        // recreated.
        container.removeView((View) object);
    }
}
