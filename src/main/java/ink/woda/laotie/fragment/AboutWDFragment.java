/*
 * Runs the about page. It shows the app version in two labels, opens the feedback, detail, privacy
 * and version pages, starts an update check, and hides an environment picker behind rapid taps on
 * one image. A MyDetailActivity host gets this fragment as its back listener on attach, so the
 * back key finishes the activity through onbackForward. Views are bound in onCreateView and
 * unbound in onDestroyView. The tap streak lives in two fields that the image's listener updates
 * on every click.
 */
package ink.woda.laotie.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.activity.OpinionFeedbackActivity;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.utils.AppUtils;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.PreferenceUtils;
import ink.woda.laotie.utils.RunUIToastUtils;

public class AboutWDFragment extends BaseFragment {
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.feed_)
    LinearLayout feed;
    @BindView(R.id.textView4)
    TextView textView;
    @BindView(R.id.lin_about_wd)
    LinearLayout lin_about_wd;

    @BindView(R.id.test_click)
    ImageView testClick;
    /**
     * Tap-streak state: a tap counts only if it comes less than MIN_CLICK_INTERVAL ms after the
     * previous tap, and mSecretNumber counts such taps in a row.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    private long mLastClickTime;
    private int mSecretNumber = 0;

    /**
     * Set in onCreateView; onDestroyView calls unbind on it without a null check.
     */
    Unbinder unbinder;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only a MyDetailActivity host registers this fragment as its back listener and enables
        // interception; any other host is skipped without error.
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setBackListener(this);
            ((MyDetailActivity) activity).setInterception(true);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.about_wd_fragment;
    }

    @Override
    protected void initData() {
        wdToolBar.setTitle(R.string.about_us);

        // Starts OpinionFeedbackActivity and then overrides the transition, which must come right
        // after startActivity to apply to it.
        feed.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(getActivity(), OpinionFeedbackActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.anim_translate_left_one, R.anim.anim_translate_right_one);
            }
        });

        testClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mLastClickTime starts at 0, so unless the device booted under a second ago the
                // first tap resets the count. Five more taps, each within 1000 ms of the last,
                // raise it to 5, so the sixth tap opens the dialog. Further quick taps push the
                // count past 5 without reopening it, until a slow tap resets it.
                long currentClickTime = SystemClock.uptimeMillis();
                long elapsedTime = currentClickTime - mLastClickTime;
                mLastClickTime = currentClickTime;
                // 如果两次点击小于1000毫秒
                if (elapsedTime < MIN_CLICK_INTERVAL) {
                    mSecretNumber++;
                    if (5 == mSecretNumber) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        String[] sportsArray = {"production api.example", "dev 192.168.199.134", "alpha 203.0.113.14", "beta 203.0.113.25"};
                        // A one-element array lets the anonymous listeners update the choice. It
                        // starts at 0 to match the preselected first item, so pressing OK without
                        // touching the list stores 0.
                        final int[] selectedIndex = {0};
                        builder.setSingleChoiceItems(sportsArray, 0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The 'which' argument contains the index position
                                // of the selected item
                                selectedIndex[0] = which;
                            }
                        });
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RunUIToastUtils.setToast("请手动重启");
                                // setInt must follow clear, or the clear would wipe the saved
                                // choice. The process is then killed, so the user has to relaunch
                                // for the choice to be read.
                                PreferenceUtils.clear();
                                PreferenceUtils.setInt("chosen_url_index", selectedIndex[0]);
                                System.exit(0);
                            }
                        });
                        // Cancel does nothing, and setCancelable(false) blocks dismissal by back
                        // or outside touch, so the two buttons are the only way out.
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.setTitle("切换环境");
                        builder.setCancelable(false);
                        builder.show();
                    }
                } else {
                    mSecretNumber = 0;
                }
            }
        });

    }

    @OnClick(R.id.lin_about_wd)
    public void goAboutWD(){
        // Opens the detail page with true as the last argument; the detail page comes back here
        // with false.
        switchFragment(AboutWDFragment.this,new AboutWDDetailFragment(),R.id.my_frament_container,"AboutWDDetailFragment",true);

    }
    @OnClick(R.id.lin_privacy)
    public void goToPrivacy() {
        switchFragment(AboutWDFragment.this,new PrivacyFragment(),R.id.my_frament_container,"PrivacyFragment",true);
    }

    @OnClick(R.id.lin_version)
    public void goToVersion() {
        switchFragment(AboutWDFragment.this,new VersionFragment(),R.id.my_frament_container,"VersionFragment",true);
    }

    @OnClick(R.id.lin_check_update)
    public void checkUpdate() {
        // The progress dialog is shown before the progressDialog field is handed to the update
        // check.
        showProgressDialog();
        AppUtils.checkUpdateStatus(getContext(), progressDialog);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding uses the view returned by super.onCreateView. Both version labels get the same
        // version name, one with a v: prefix.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        versionName.setText(OtherAPPUtils.getAppVersionName(getActivity()));
        textView.setText("v:" + OtherAPPUtils.getAppVersionName(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listeners set by the binding; a second call
        // would throw.
        unbinder.unbind();
    }

    @Override
    public void onbackForward() {
        // overridePendingTransition follows finish so that the reverse slide applies to this exit.
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }
}
