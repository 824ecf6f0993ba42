/*
 * Base fragment that inflates the layout given by initLayoutId, binds ButterKnife views to it,
 * creates a ProgressDialog, and wires an optional tb_feedback toolbar whose left button finishes
 * the host activity. When attached to a MyDetailActivity, it registers itself as that activity's
 * back listener and calls setInterception(false) there; onbackForward repeats that call. initData
 * runs on every onStart, and switchFragment swaps fragments inside a container with slide
 * animations that depend on direction.
 */
package ink.woda.laotie.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.listener.FragmentBackListener;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WdToolBar;

public abstract class BaseFragment extends Fragment implements FragmentBackListener {
    protected View inflate;
    public ProgressDialog progressDialog;
    protected WdToolBar wdToolBar;
    private Unbinder bind;
    /**
     * Saved in onAttach so onbackForward can reach the host without getActivity, which returns
     * null once the fragment is detached.
     */
    private Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setBackListener(this);
            ((MyDetailActivity) activity).setInterception(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        inflate = inflater.inflate(initLayoutId(), container, false);
        bind = ButterKnife.bind(this, inflate);
        ButterKnife.bind(this, inflate);
        wdToolBar = (WdToolBar) inflate.findViewById(R.id.tb_feedback);
        // A new dialog is created on each view creation; showProgressDialog and
        // closeProgressDialog act on this instance and do nothing while it is null.
        progressDialog = new ProgressDialog(getActivity());
        if (wdToolBar != null) {
            wdToolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseFragment.this.getActivity().finish();
                    BaseFragment.this.getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                }
            });
        }
        return inflate;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, not just the first, so data loading repeats whenever the fragment
        // becomes visible again.
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 根据type 类型，判断是不是进入页面
     *
     * @param mCurrentFragment
     * @param toFragment
     * @param resId
     * @param mFragmentTag
     * @param isGoNext         是否是前进
     */
    public void switchFragment(Fragment mCurrentFragment, Fragment toFragment, int resId, String mFragmentTag,
                               boolean isGoNext) {
        // Does nothing when either fragment or the fragment manager is null; mCurrentFragment is
        // only checked here and is not used otherwise.
        if (mCurrentFragment != null && toFragment != null && getFragmentManager() != null) {
            FragmentTransaction fragmentTrasaction = getFragmentManager().beginTransaction();
            // isGoNext true picks the forward animation pair; false picks the backward pair, which
            // the toolbar back button also uses.
            if (isGoNext) {
                //前进
                fragmentTrasaction.setCustomAnimations(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
            } else {
                //后退
                fragmentTrasaction.setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            }

            // Both branches replace whatever occupies resId with toFragment under mFragmentTag and
            // then commit, so the outcome is the same whether or not it is already added.
            if (!toFragment.isAdded()) {
                fragmentTrasaction.replace(resId, toFragment, mFragmentTag);
                fragmentTrasaction.commit();
            } else {
                fragmentTrasaction.replace(resId, toFragment, mFragmentTag);
                fragmentTrasaction.commit();
            }
        }
    }

    /**
     * 跳转到主页
     */
    public void goToMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }

    /**
     * 显示进度框
     */
    public void showProgressDialog() {
        if (progressDialog != null) progressDialog.show();
    }

    /**
     * 关闭进度窗口
     */
    public void closeProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    /**
     * Valid only after onCreateView has inflated a layout containing tb_feedback; otherwise
     * wdToolBar is null and this throws.
     */
    public void setBackListener(View.OnClickListener backListener) {
        wdToolBar.getmLeftButton().setOnClickListener(backListener);
    }

    public void setRightIconListener(View.OnClickListener backListener) {
        wdToolBar.getmRightButton().setOnClickListener(backListener);
    }

    @Override
    public void onbackForward() {
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setInterception(false);
        }
    }
}
