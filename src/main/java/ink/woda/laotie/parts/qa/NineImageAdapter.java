/*
 * Shows a list of image strings as square grid cells and opens a zoomable gallery when a cell is
 * tapped. isShow, fixed at construction, selects between two modes. In view mode the clear button
 * is hidden and each string is turned into thumbnail and full URLs. In edit mode the strings are
 * displayed as given, and the clear button removes the item. The adapter is its own child-click
 * listener, so both kinds of tap reach onItemChildClick, and removals are also reported to an
 * optional OnPicRemovedListener.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ink.woda.laotie.R;
import ink.woda.laotie.parts.qa.adapter.BGAAdapterViewAdapter;
import ink.woda.laotie.parts.qa.adapter.BGAOnItemChildClickListener;
import ink.woda.laotie.parts.qa.adapter.BGAViewHolderHelper;
import ink.woda.laotie.parts.qa.gallery.PopZoomGallery;
import ink.woda.laotie.parts.qa.gallery.ZoomGalleryAdapter;
import ink.woda.laotie.parts.qa.gallery.ZoomImageModel;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class NineImageAdapter extends BGAAdapterViewAdapter<String> implements BGAOnItemChildClickListener
{
    private ImageLoaderTools imageLoaderTools;
    private OnPicRemovedListener mOnPicRemovedListener;
    private boolean isShow;
    public NineImageAdapter(Context context,boolean isShow)
    {
        super(context, R.layout.item_nime_image);
        this.isShow=isShow;
        imageLoaderTools=ImageLoaderTools.getInstance(context);
        setOnItemChildClickListener(this);

        // Screen size is measured once into DensityUtil's static field; later adapters skip this
        // step when it is already set.
        if(DensityUtil.screenWidth==0)
            DensityUtil.init(context);

    }



    @Override
    protected void setItemChildListener(BGAViewHolderHelper viewHolderHelper)
    {
        super.setItemChildListener(viewHolderHelper);
        // Both the image and the clear button are registered so their taps arrive in
        // onItemChildClick with the item position.
        viewHolderHelper.setItemChildClickListener(R.id.item_nime_image);
        viewHolderHelper.setItemChildClickListener(R.id.item_nine_clear);
    }

    @Override
    protected void fillData(BGAViewHolderHelper viewHolderHelper, int i, String s)
    {
        if(isShow){
            viewHolderHelper.setVisibility(R.id.item_nine_clear, View.GONE);
        }

        ImageView t = (ImageView) viewHolderHelper.getView(R.id.item_nime_image);
        ViewGroup.LayoutParams lp = t.getLayoutParams();
        int count=getCount();
        // Cell size depends on the total item count, not on the position: two or fewer images
        // split the screen width minus 20 dp into halves, and more images split it into thirds.
        // For example, on a 1080-px screen where 20 dp is 60 px, the side is 510 px for two images
        // and 340 px for three.
        if(count<=2){
            lp.width=(DensityUtil.screenWidth-DensityUtil.dip2px(mContext,20))/2;
            lp.height=(DensityUtil.screenWidth-DensityUtil.dip2px(mContext,20))/2;
        }else if(count>2){
            lp.width=(DensityUtil.screenWidth-DensityUtil.dip2px(mContext,20))/3;
            lp.height=(DensityUtil.screenWidth-DensityUtil.dip2px(mContext,20))/3;
        }
        // Height is copied from width so each cell is square.
        lp.height=lp.width;

        if(isShow){
            imageLoaderTools.displayImage(imageLoaderTools.getFullPathUrlThumb(s),t);
        }else{
            imageLoaderTools.displayImage(s,t);
        }
    }

    @Override
    public void onItemChildClick(ViewGroup viewGroup, View view, int i)
    {
        switch (view.getId()){
            case R.id.item_nime_image:
                ArrayList<ZoomImageModel> zoomImageArrayList = new ArrayList<>();
                // Child j of the container is matched to item j, and each child's window bounds
                // are stored in the model; a child that is not present gets an empty Rect.
                for (int j = 0; j < getCount(); j++) {
                    View targetView = viewGroup.getChildAt(j);
                    ZoomImageModel imageScale = new ZoomImageModel();
                    if (targetView != null) {
                        int[] location = new int[2];
                        targetView.getLocationInWindow(location);
                        Rect rect = new Rect(location[0], location[1], location[0] + targetView.getWidth(),
                                location[1] + targetView.getHeight());
                        imageScale.rect = rect;
                    } else {
                        imageScale.rect = new Rect();
                    }
                    // In view mode the grid shows a thumbnail and the gallery shows the full-size
                    // image; in edit mode both use the string as given.
                    if(isShow){
                        imageScale.smallImagePath=imageLoaderTools.getFullPathUrlThumb(getItem(j));
                        imageScale.bigImagePath=imageLoaderTools.getFullPathUrl(getItem(j));
                    }else{
                        imageScale.smallImagePath=getItem(j);
                        imageScale.bigImagePath=getItem(j);
                    }

                    zoomImageArrayList.add(imageScale);
                }
                PopZoomGallery popZoomGallery = new PopZoomGallery(mContext, zoomImageArrayList,new ZoomGalleryAdapter.ZoomGalleryInstantiateItem() {
                    @Override
                    public void onItemInstantiate(ViewGroup viewGroup, int i, PhotoView photoView, ZoomImageModel zoomImageModel) {
                        imageLoaderTools.displayImage(zoomImageModel.bigImagePath,photoView);
                    }
                });
                // The gallery starts at the tapped position i.
                popZoomGallery.showPop(viewGroup, i);
                break;
            case R.id.item_nine_clear:
                // The item is removed before the listener is told, so the listener sees the
                // updated list along with the removed position.
                removeItem(i);
                if (mOnPicRemovedListener != null) {
                    mOnPicRemovedListener.onPicRemoved(i);
                }
                break;
        }
    }

    public interface OnPicRemovedListener {
        void onPicRemoved(int currentPosition);
    }

    public OnPicRemovedListener getOnPicRemovedListener() {
        return mOnPicRemovedListener;
    }

    public void setOnPicRemovedListener(OnPicRemovedListener onPicRemovedListener) {
        this.mOnPicRemovedListener = onPicRemovedListener;
    }




}
