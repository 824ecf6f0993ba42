/*
 * Shows the subsidy reminder layout as a fragment and loads no data into it.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseFragment;

public class SettingSubsidyFragment extends BaseFragment {
    @Override
    protected int initLayoutId() {
        return R.layout.activity_subsidy_remind;
    }

    @Override
    protected void initData() {
    }
}
