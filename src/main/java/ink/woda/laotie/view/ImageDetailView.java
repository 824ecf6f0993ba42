/*
 * Shows an auto-playing image carousel with captions for one picture group, chosen by urlType, and
 * opens a full-screen preview when a picture is tapped. setBannerData fills the shared urls and
 * titles lists for that group. On a tap, setPreViewData appends the other three groups and builds
 * the preview entries from all the URLs. The lists are cleared and refilled in place rather than
 * replaced.
 */
package ink.woda.laotie.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.previewlibrary.enitity.ThumbViewInfo;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.imageloader.GlideImageLoader;
import ink.woda.laotie.imageloader.ImageUrlDescConfig;
import ink.woda.laotie.imagepreview.GPreviewBuilder;

import java.util.ArrayList;
import java.util.List;

public class ImageDetailView extends FrameLayout {

  Banner banner;
  Context cx;
  List<String> urls=new ArrayList<>();
  ArrayList<String> titles = new ArrayList<>();
  private ArrayList<ThumbViewInfo> mThumbViewInfoList = new ArrayList<>();
  /**
   * Each image URL is this prefix, a slash, the configured path and an OSS resize request; for
   * example, path a.jpg becomes prefix + "/a.jpg?x-oss-process=image/resize,h_450".
   */
  String baseImagPath="http://woda-app-public."+ AliyunUploadHelper.endpoint;
  public ImageDetailView(Context context,int urlType) {
    super(context);
    init(context, null,urlType);
  }

  public ImageDetailView(Context context, AttributeSet attrs, int urlType) {
    super(context, attrs);
    init(context, attrs,urlType);
  }

  public ImageDetailView(Context context, AttributeSet attrs, int defStyle, int urlType) {
    super(context, attrs, defStyle);
    init(context, attrs,urlType);
  }

  void init(final Context cx, AttributeSet attrs, final int urlType){
    this.cx=cx;

    View view = LayoutInflater.from(cx).inflate(R.layout.view_salary_clause,this, true);

    setBannerData(urlType);
    banner=(Banner) view.findViewById(R.id.banner);
    //设置图片点击事件
    banner.setOnBannerListener(new OnBannerListener() {
      @Override
      public void OnBannerClick(int position) {
      // The tapped group's images are already at the front of urls, so the banner position also
      // points to the same picture in the longer preview list.
      setPreViewData(urlType);
     // The context given to the constructor must be an Activity, or this cast fails on the first
     // tap.
     GPreviewBuilder.from((Activity) cx)
              .setData(mThumbViewInfoList)
              .setCurrentIndex(position)
              .setTitles(titles)
              .setType(GPreviewBuilder.IndicatorType.Dot)
              .start();
        // Restores the clicked type's urls and titles once the preview has been started.
        setBannerData(urlType);
      }
    });
    //设置banner样式
    banner.setBannerStyle(4);
    //设置标题集合（当banner样式有显示title时）
    banner.setBannerTitles(titles);
    //设置图片加载器
    banner.setImageLoader(new GlideImageLoader());
    //设置图片集合
    banner.setImages(urls);

    //设置banner动画效果
    banner.setBannerAnimation(Transformer.DepthPage);
    //设置自动轮播
    banner.isAutoPlay(true);
    //设置轮播时间
    banner.setDelayTime(3500);
    //设置指示器位置（当banner模式中有指示器时）
    banner.setIndicatorGravity(6);
    //banner设置方法全部调用完毕时最后调用
    banner.start();
  }

  /**
   * 清空缓存数据
   */
  private void clearCacheData() {
    urls.clear();
    titles.clear();
    mThumbViewInfoList.clear();
  }

  //设置布局内banner数据

  private void setBannerData(int urlType) {
  // Clearing first keeps repeated calls, such as the one after each tap, from piling up entries.
  clearCacheData();
    for (int i = 0; i < ImageUrlDescConfig.getUrls(urlType).size(); i++) {
      urls.add(baseImagPath+"/"+ImageUrlDescConfig.getUrls(urlType).get(i)+"?x-oss-process=image/resize,h_450");
    }
    for (int i = 0; i < ImageUrlDescConfig.getDesc(urlType).size(); i++) {
      titles.add(ImageUrlDescConfig.getDesc(urlType).get(i));
    }
  }

  //设置预览界面数据
  private void setPreViewData (int urlType) {
     // Appends the three groups other than urlType in ascending order; for urlType 1 the preview
     // holds group 1, then 0, 2 and 3. A value outside 0 to 3 matches no case, so only the current
     // group is previewed.
     switch (urlType){
        case 0:
          setUrlAndDesc(1,2,3);
          break;
         case 1:
           setUrlAndDesc(0,2,3);
           break;
         case 2:
           setUrlAndDesc(0,1,3);
           break;
         case 3:
           setUrlAndDesc(0,1,2);
           break;
     }
    // mThumbViewInfoList was emptied by the last setBannerData, so it ends with one entry per URL
    // in the combined list.
    for (int i = 0; i < urls.size(); i++) {
      ThumbViewInfo info = new ThumbViewInfo(urls.get(i));
      mThumbViewInfoList.add(info);
    }
  }

  /***
   * 设置除选中图和描述外的其他图和描述
   */
  private void setUrlAndDesc(int urlType1,int urlType2,int urlType3){
    for (int i = 0; i < ImageUrlDescConfig.getUrls(urlType1).size(); i++) {
      urls.add(baseImagPath+"/"+ImageUrlDescConfig.getUrls(urlType1).get(i)+"?x-oss-process=image/resize,h_450");
    }
    for (int i = 0; i < ImageUrlDescConfig.getUrls(urlType2).size(); i++) {
      urls.add(baseImagPath+"/"+ImageUrlDescConfig.getUrls(urlType2).get(i)+"?x-oss-process=image/resize,h_450");
    }
    for (int i = 0; i < ImageUrlDescConfig.getUrls(urlType3).size(); i++) {
      urls.add(baseImagPath+"/"+ImageUrlDescConfig.getUrls(urlType3).get(i)+"?x-oss-process=image/resize,h_450");
    }

    for (int i = 0; i < ImageUrlDescConfig.getDesc(urlType1).size(); i++) {
      titles.add(ImageUrlDescConfig.getDesc(urlType1).get(i));
    }
    for (int i = 0; i < ImageUrlDescConfig.getDesc(urlType2).size(); i++) {
      titles.add(ImageUrlDescConfig.getDesc(urlType2).get(i));
    }
    for (int i = 0; i < ImageUrlDescConfig.getDesc(urlType3).size(); i++) {
      titles.add(ImageUrlDescConfig.getDesc(urlType3).get(i));
    }
  }
}
