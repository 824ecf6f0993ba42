/*
 * Shows the privacy policy layout inside the host activity's container. initData requires the host
 * to be MyDetailActivity, since the cast throws otherwise, and sets its interception flag.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.common.BaseFragment;

/**
 * Privacy policy page opened from AboutWDFragment; back returns there.
 */
public class PrivacyFragment extends BaseFragment {

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_privacy;
    }

    @Override
    protected void initData() {
        // The toolbar's left button and onbackForward share one path, swapping in a fresh
        // AboutWDFragment each time.
        wdToolBar.getmLeftButton().setOnClickListener(v -> onbackForward());
        ((MyDetailActivity) getActivity()).setInterception(true);
    }

    @Override
    public void onbackForward() {
        switchFragment(PrivacyFragment.this, new AboutWDFragment(), R.id.my_frament_container, "AboutWDFragment", false);
    }
}
