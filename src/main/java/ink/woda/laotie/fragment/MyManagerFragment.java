/*
 * Extends BaseFragment with a layout id hook returning 0 and an empty data hook.
 */
package ink.woda.laotie.fragment;

import ink.woda.laotie.common.BaseFragment;

public class MyManagerFragment extends BaseFragment {

    @Override
    protected int initLayoutId() {
        return 0;
    }

    @Override
    protected void initData() {

    }

}
