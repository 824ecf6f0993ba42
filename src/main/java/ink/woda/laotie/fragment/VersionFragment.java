/*
 * Shows the installed version name in the version layout's text view. It formats the
 * version_current string resource with the name OtherAPPUtils reads from the activity. Like the
 * privacy page, it needs MyDetailActivity as host for the interception call.
 */
package ink.woda.laotie.fragment;

import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.utils.OtherAPPUtils;

/**
 * Version page opened from AboutWDFragment: the installed version and what it offers; back
 * returns to AboutWDFragment.
 */
public class VersionFragment extends BaseFragment {

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_version;
    }

    @Override
    protected void initData() {
        ((TextView) inflate.findViewById(R.id.version_current))
                .setText(getString(R.string.version_current, OtherAPPUtils.getAppVersionName(getActivity())));
        // Wired to the same back path as onbackForward.
        wdToolBar.getmLeftButton().setOnClickListener(v -> onbackForward());
        ((MyDetailActivity) getActivity()).setInterception(true);
    }

    @Override
    public void onbackForward() {
        // Each back creates a new AboutWDFragment rather than reusing one.
        switchFragment(VersionFragment.this, new AboutWDFragment(), R.id.my_frament_container, "AboutWDFragment", false);
    }
}
