/*
 * Shows a static activities screen: it only sets the toolbar title, and when attached to
 * MyDetailActivity it registers for back handling and closes that activity with a slide animation.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.common.BaseFragment;

/**
 * 活动模块
 */
public class ActivitiesFragment extends BaseFragment {

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MyDetailActivity){
            ((MyDetailActivity)activity).setBackListener(this);
            ((MyDetailActivity)activity).setInterception(true);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activies_fragment;
    }

    @Override
    protected void initData() {
        wdToolBar.setTitle(R.string.activities);
    }

    @Override
    public void onbackForward() {
        // Same close-and-slide sequence as the other detail fragments.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }
}
