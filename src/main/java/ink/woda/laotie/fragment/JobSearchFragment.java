/*
 * Gives BaseFragment the job search layout; initData loads nothing.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseFragment;

public class JobSearchFragment extends BaseFragment {
    @Override
    protected int initLayoutId() {
        return R.layout.job_search_fragment;
    }

    @Override
    protected void initData() {

    }
}
