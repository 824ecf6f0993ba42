package ink.woda.laotie.view;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * The banner of the home page's recommended job: pages through the job's pictures with their
 * titles, as set up by FindJobContainBannerView.
 */
public class RecommendJobBanner extends Banner {

    public RecommendJobBanner(Context context) {
        super(context);
    }

    public RecommendJobBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
