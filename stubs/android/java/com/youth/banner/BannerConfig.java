// Stand-in for the youth banner library (not served by any registry): the banner style and the
// indicator position the app uses (view/ImageDetailView passes the same values as literals 4, 6).
package com.youth.banner;

public class BannerConfig {
    /** Dots for the pages plus the current page's title. */
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    /** Indicator at the right. */
    public static final int RIGHT = 6;
}
