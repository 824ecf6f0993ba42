/*
 * Hosts FindJobContainBannerView as the job-search home page. One view instance is kept across
 * view re-creations, and its data is reloaded when it is reused. While the view exists, each
 * ShowMessageEvent on RxBus shows the view's message tip; the subscription is made in onCreateView
 * and released in onDestroyView. Page start and end are reported to MobclickAgent in onResume and
 * onPause, and the static ifNeedFlush flag triggers one refresh on the next resume.
 */
package ink.woda.laotie.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;

import ink.woda.laotie.event.ShowMessageEvent;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.view.FindJobContainBannerView;

import rx.Subscription;
import rx.functions.Action1;

public class FindJobContFragment extends Fragment {
    private FindJobContainBannerView view;
    private Subscription rxSbscription;

    /**
     * Static, so it is shared by every instance. onResume consumes it by refreshing and then
     * resetting it to false.
     */
    public static  boolean ifNeedFlush=false;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The field outlives onDestroyView, so a returning fragment reuses the old view and calls
        // initAllData instead of building a new one.
        if(view==null){
            view = new FindJobContainBannerView(getActivity());
        }
        else{
            view.initAllData();
        }
        showMessageEvent();
        return view;
    }

    void showMessageEvent(){
        // Each onCreateView subscribes anew, and onDestroyView unsubscribes, so there is one live
        // subscription per view lifetime.
        rxSbscription = RxBus.getInstance()
                .toObserverable(ShowMessageEvent.class)
                .subscribe(new Action1<ShowMessageEvent>() {
                    @Override
                    public void call(ShowMessageEvent showMessageEvent) {
                        view.showOrDismissMsgTip(true);
                    }
                });
    }


    @Override
    public void onResume() {
      super.onResume();
        MobclickAgent.onPageStart("找工作首页"); //统计页面
        // The refresh runs at most once per setting of the flag, because the flag is cleared right
        // after.
        if(ifNeedFlush){
            flushList();
            ifNeedFlush=false;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("找工作首页");

    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (rxSbscription != null && !rxSbscription.isUnsubscribed()) {
            rxSbscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * autoRefresh is skipped while the view or its refreshLayout has not been created yet.
     */
    public void flushList(){
        if(view!=null&&view.refreshLayout!=null){
            view.refreshLayout.autoRefresh();
        }
    }
}
