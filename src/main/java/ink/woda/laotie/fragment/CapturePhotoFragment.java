/*
 * Base for photo-capturing screens built on TakePhotoFragment. It gives subclasses layout
 * inflation, fragment switching and toolbar helpers. A subclass supplies initLayoutId, whose
 * layout is inflated and bound with ButterKnife, and initData, which runs on every onStart. When
 * attached to MyDetailActivity, the fragment registers itself as that activity's back listener and
 * turns interception on; onbackForward turns it off again. A toolbar with id tb_feedback is
 * optional; if present, its left button finishes the activity.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jph.takephoto.app.TakePhotoFragment;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MainActivity;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.listener.FragmentBackListener;
import ink.woda.laotie.view.WdToolBar;

public abstract class CapturePhotoFragment extends TakePhotoFragment implements FragmentBackListener {
    private Unbinder bind;
    protected View inflate;
    protected WdToolBar wdToolBar;
    /**
     * Activity received in onAttach, kept so onbackForward can check its type later.
     */
    private Activity activity;

    public CapturePhotoFragment() {
    }

    /**
     * 绑定activity
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // Only MyDetailActivity gets a back listener; no back listener is registered in any other
        // host.
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setBackListener(this);
            ((MyDetailActivity) activity).setInterception(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(initLayoutId(), container, false);
        bind = ButterKnife.bind(this, inflate);
        // The lookup returns null for layouts without tb_feedback, and the null check below lets
        // such layouts work.
        wdToolBar = (WdToolBar) inflate.findViewById(R.id.tb_feedback);
        if (wdToolBar != null) {
            wdToolBar.getmLeftButton().setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                }

            });
        }
        return inflate;
    }

    protected abstract int initLayoutId();

    @Override
    public void onStart() {
        super.onStart();
        // initData runs on each onStart, not once. It repeats whenever the fragment starts again,
        // so subclasses must tolerate repeated calls.
        initData();
    }

    protected abstract void initData();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Does nothing if either fragment is null or there is no fragment manager. isGoNext true picks
     * the forward animation pair and false the backward pair. The target then replaces whatever
     * occupies resId, under mFragmentTag.
     */
    public void switchFragment(Fragment mCurrentFragment, Fragment toFragment, int resId, String mFragmentTag, boolean isGoNext) {
        if (mCurrentFragment != null && toFragment != null && getFragmentManager() != null) {
            FragmentTransaction fragmentTrasaction = getFragmentManager().beginTransaction();
            if (isGoNext) {
                fragmentTrasaction.setCustomAnimations(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
            } else {
                fragmentTrasaction.setCustomAnimations(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            }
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
     * 重新加载MainActivity
     */
    public void goToMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }

    /**
     * Requires a layout with tb_feedback, because wdToolBar is used without a null check. It
     * replaces the default finish-activity listener; setRightIconListener below has the same
     * requirement.
     */
    public void setBackListener(View.OnClickListener backListener) {
        wdToolBar.getmLeftButton().setOnClickListener(backListener);
    }

    public void setRightIconListener(View.OnClickListener backListener) {
        wdToolBar.getmRightButton().setOnClickListener(backListener);
    }

    /**
     * 设置沉浸式状态栏
     *
     * @param activity
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        // Only API 21 and above can set the status bar color, so older versions are left
        // unchanged. Any exception is printed and ignored.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onbackForward() {
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setInterception(false);
        }
    }
}
