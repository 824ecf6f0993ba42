/*
 * Wraps Universal Image Loader as a lazily created singleton, and builds the full URLs of question
 * pictures. The first getInstance call configures the library's global ImageLoader once, with
 * memory and disk caches, LIFO loading and shared display options that use one placeholder
 * drawable. Both displayImage methods send strings with a known scheme to that loader and set any
 * other string directly on the ImageView as a Uri. getFullPathUrl and getFullPathUrlThumb choose a
 * base URL by the alioss_ prefix of a picture name and append the name, with a thumbnail variant
 * for each base.
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;

public class ImageLoaderTools {

    private static ImageLoaderTools mImageLoaderWrapper;
    /**
     * Static and set once by the constructor; getImageLoader and both displayImage overloads read
     * it.
     */
    private static ImageLoader mImageLoader;
    /**
     * Built in initImageLoader before the configuration so it can be the loader's default, and
     * passed explicitly by the listener overload of displayImage.
     */
    static DisplayImageOptions displayImageOptions;

    /**
     * Base for names with the alioss_ prefix in getFullPathUrl and getFullPathUrlThumb.
     */
    public static final String BASE_IMGP_ATH = "http://example-bucket." + AliyunUploadHelper.endpoint;
    /**
     * One eighth of the VM heap limit, cast to int after dividing; e.g. a maxMemory of 256 MB
     * gives a 32 MB memory cache.
     */
    private static final int MEMORY_CACHE_SIZE_BYTES = (int) (Runtime.getRuntime().maxMemory() / 8);
    private static final int DISK_CACHE_SIZE_BYTES = 50 * 1024 * 1024; //最多在硬盘为缓存50MB的图片


    private ImageLoaderTools(Context context) {
        setImageLoader(initImageLoader(context));
    }

    /**
     * ctx is used only on the first call, which also initialises the library; later calls return
     * the same instance whatever context they pass.
     */
    public static ImageLoaderTools getInstance(Context ctx) {
        if (mImageLoaderWrapper == null) {
            mImageLoaderWrapper = new ImageLoaderTools(ctx);
            return mImageLoaderWrapper;
        } else {
            return mImageLoaderWrapper;
        }
    }

    private static ImageLoader initImageLoader(Context context) {
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.empty)
                .showImageOnLoading(R.drawable.empty)
                .showImageOnFail(R.drawable.empty)
                .cacheInMemory(true)// 设置下载的图片是否缓存到内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存到外部存储中
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)//设置图片解析的方式，和本机支持相关，默认是Bitmap.Config.ARGB_8888
                .considerExifParams(true)//考虑图片的EXIF参数（旋转、翻转）
                .build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Priority 3 (NORM_PRIORITY 5 minus 2) keeps the loading threads below normal priority.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.defaultDisplayImageOptions(displayImageOptions);
        // Keeps only one decoded size per image URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by the MD5 of the URI, so every URI maps to a fixed-length
        // file name.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(DISK_CACHE_SIZE_BYTES); // 自定义缓存大小
        config.memoryCacheSize(MEMORY_CACHE_SIZE_BYTES);

        // LIFO makes the most recently requested image load first, ahead of older queued requests.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader tmpIL = ImageLoader.getInstance();
        // init configures the library-wide instance that ImageLoader.getInstance() returns.
        tmpIL.init(config.build());
        return tmpIL;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    private static void setImageLoader(ImageLoader mImageLoader) {
        ImageLoaderTools.mImageLoader = mImageLoader;
    }

    public void displayImage(String mResName, ImageView imageView) {
        if (mResName.startsWith("http://") || mResName.startsWith("https://")) {
            mImageLoader.displayImage(mResName, imageView);

        } else if (mResName.startsWith("assets://")) {
            mImageLoader.displayImage(mResName, imageView);

        } else if (mResName.startsWith("file:///mnt")) {
            mImageLoader.displayImage(mResName, imageView);

        } else if (mResName.startsWith("content://")) {
            mImageLoader.displayImage(mResName, imageView);

        } else if (mResName.startsWith("drawable://")) {
            mImageLoader.displayImage(mResName, imageView);

        } else {
            Uri uri = Uri.parse(mResName);
            imageView.setImageURI(uri);
        }
    }

    public void displayImage(String mResName, ImageView imageView, ImageLoadingListener imageLoadingListener,
                             ImageLoadingProgressListener imageLoadingProgressListener) {
        // Same scheme routing as the two-argument overload, but the listeners are passed on only
        // in the library branches; the Uri branch never invokes them.
        if (mResName.startsWith("http://") || mResName.startsWith("https://")) {
            mImageLoader.displayImage(mResName, imageView, displayImageOptions, imageLoadingListener, imageLoadingProgressListener);

        } else if (mResName.startsWith("assets://")) {
            mImageLoader.displayImage(mResName, imageView, displayImageOptions, imageLoadingListener, imageLoadingProgressListener);

        } else if (mResName.startsWith("file:///mnt")) {
            mImageLoader.displayImage(mResName, imageView, displayImageOptions, imageLoadingListener, imageLoadingProgressListener);

        } else if (mResName.startsWith("content://")) {
            mImageLoader.displayImage(mResName, imageView, displayImageOptions, imageLoadingListener, imageLoadingProgressListener);

        } else if (mResName.startsWith("drawable://")) {
            mImageLoader.displayImage(mResName, imageView, displayImageOptions, imageLoadingListener, imageLoadingProgressListener);

        } else {
            Uri uri = Uri.parse(mResName);
            imageView.setImageURI(uri);
        }
    }

    public String getFullPathUrl(String url) {
        String baseUrl;
        // Names without the alioss_ prefix get the fixed questionpic base, so "a.jpg" becomes that
        // base plus "/a.jpg", while "alioss_a.jpg" becomes BASE_IMGP_ATH plus "/alioss_a.jpg".
        if (!url.startsWith("alioss_")) {
            baseUrl = "http://pic.images.example/questionpic";
        } else {
            baseUrl = BASE_IMGP_ATH;
        }
        return baseUrl + "/" + url;
    }

    public String getFullPathUrlThumb(String url) {
        String baseUrl;
        if (!url.startsWith("alioss_")) {
            baseUrl = "http://pic.images.example/questionpic";
            String retUrl =  baseUrl + "/" + url;
            // Everything from the last '.' of the picture name is replaced by "_th.jpg" (appended
            // when the name has no '.'), e.g.
            // "x/p.png" gives ".../questionpic/x/p_th.jpg". replace swaps every occurrence of that
            // tail, not just the last.
            if (url.lastIndexOf(".") < 0) {
                // The dot check runs on url, not retUrl, because the base itself contains dots and
                // would otherwise always match.
                return retUrl + "_th.jpg";
            }
            return retUrl.replace(retUrl.substring(retUrl.lastIndexOf("."), retUrl.length()), "_th.jpg");
        } else {
            baseUrl = BASE_IMGP_ATH;
        }
        // alioss_ names keep their file name and get an OSS processing query that resizes the
        // image to a height of 200.
        return baseUrl + "/" + url + "?x-oss-process=image/resize,h_200";
    }
}
