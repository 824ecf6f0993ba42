/*
 * Lets the user recommend one friend by name and 11-digit phone number, or open a contacts-based
 * friend list once READ_CONTACTS is granted. On submit, single quotes are stripped from both
 * fields and the phone is validated. A one-element list is then sent through the SDK's recommend
 * module while a progress dialog shows. The result is reported in a one-button dialog whose button
 * returns to RecommendFragment. Permission results come in through onRequestPermissionsResult,
 * which forwards them to EasyPermissions; EasyPermissions then calls onPermissionsGranted or
 * onPermissionsDenied. Both navigations replace the content of fl_recommend, reusing a fragment
 * already registered under its class-name tag.
 */
package ink.woda.laotie.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import ink.woda.laotie.R;
import ink.woda.laotie.bean.ImportRecommendBean;
import ink.woda.laotie.bean.RecommendUser;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.BtnToTextListenerUtils;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.StringUtils;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WDNormalDialog;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class RecommendFriendFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Passed to requestPermissions and returned to the callbacks, which only log it and do not
     * branch on it.
     */
    private static final int RERMISSION_REQUESTCODE = 233;
    @BindView(R.id.ed_input_friend_name)
    EditText edInputFriendName;
    @BindView(R.id.ed_input_friend_phone)
    EditText edInputFriendPhone;
    @BindView(R.id.btn_add_friend)
    Button btnAddFriend;
    @BindView(R.id.rl_add_book_list)
    RelativeLayout rlAddBookList;

    /**
     * One array serves both the hasPermissions check and the request, so the check and the request
     * always cover the same permissions.
     */
    protected String[] needPermission = {
            Manifest.permission.READ_CONTACTS
    };
    /**
     * Created in initData, shown just before the SDK call and dismissed at the start of its
     * callback.
     */
    ProgressDialog progressDialog;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_recommend_friend;
    }

    @Override
    protected void initData() {
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPre();
            }
        });
        progressDialog = new ProgressDialog(getActivity());
        //按钮和EditText联动
        BtnToTextListenerUtils.getInstance().setBtn(btnAddFriend)
                .addEditView(edInputFriendName)
                .addEditView(edInputFriendPhone)
                .setBtnAbleDrawBG(R.drawable.withdraw_bg).setBtnUnableDrawBG(R.drawable.withdraw_bg_normal).build();
        //正则表达式限制
        StringUtils.CheckLimitRegex(edInputFriendName);
    }

    /**
     * Returns to RecommendFragment with the backward animations, reusing the instance found under
     * its class-name tag so its state is kept. It creates a new instance only when none is
     * registered; either way the tag is set so the next lookup finds it.
     */
    final void goPre() {
        RecommendFragment fragment = (RecommendFragment)getActivity().getSupportFragmentManager().findFragmentByTag(RecommendFragment.class.getName());
        if (fragment != null){
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_translate_left_back,R.anim.anim_translate_right_two)
                    .replace(R.id.fl_recommend,fragment,RecommendFragment.class.getName()).commit();
        }else {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_translate_left_back,R.anim.anim_translate_right_two)
                    .replace(R.id.fl_recommend,new RecommendFragment(),RecommendFragment.class.getName()).commit();
        }
    }

    @OnClick({R.id.btn_add_friend, R.id.rl_add_book_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_friend:
                // The length test below uses this trimmed text before quotes are removed, while
                // the empty check and validatePhoneNumber use the quote-free text.
                String phoneNum = edInputFriendPhone.getText().toString().trim();
                String replacePhone = phoneNum.replaceAll("'","");
                //姓名存在单引号 需要过滤掉
                String commonName = edInputFriendName.getText().toString().trim();
                commonName = commonName.replaceAll("'","");
                // All three tests must pass. For example, "13812345678" is non-empty and 11
                // characters long, so validatePhoneNumber decides; "1381234567" fails the length
                // test and shows the toast.
                if(!TextUtils.isEmpty(replacePhone)
                        && phoneNum.length() == 11
                        && OtherAPPUtils.validatePhoneNumber(replacePhone)){
                    // The SDK call takes a list, so the single friend is wrapped in a one-element
                    // list.
                    ArrayList<RecommendUser> recommendUsers = new ArrayList<>();
                    RecommendUser bean = new RecommendUser(commonName,replacePhone);
                    recommendUsers.add(bean);
                    progressDialog.show();
                    WoDaSdk.getInstance().getRecommendModule().addRecommendsSync(recommendUsers, new WDSDKCallback() {
                        @Override
                        public void onResponse(int code, String errMessage, Object result) {
                            // Dismissed only if still showing, so a dialog already closed is not
                            // dismissed again.
                            if (progressDialog.isShowing()){
                                progressDialog.dismiss();
                            }
                            // A code of 0 counts as success and clears both inputs; any other code
                            // shows the server_error toast and keeps the inputs for a retry.
                            if (code == 0) {
                                edInputFriendName.setText("");
                                edInputFriendPhone.setText("");
                                // A null result gives the "推荐成功" toast. A non-null bean with null
                                // data shows neither a dialog nor a toast.
                                ImportRecommendBean bean = (ImportRecommendBean)result;
                                if (bean != null){
                                    ImportRecommendBean.DataBean data = bean.getData();
                                    if (data != null){
                                        WDNormalDialog dialog = new WDNormalDialog(getActivity());
                                        // Branches are tried in order. imported 3 and success 2
                                        // takes the first, imported 1 and success 2 the second,
                                        // and imported 2 or 1 with success 0 the third. Imported 0
                                        // falls to the last, which reports only the success count,
                                        // e.g. 本次成功导入2位好友.
                                        if (data.getimportedCount() > 1 && data.getimportSuccessCount() > 0){
                                            dialog.content(data.getfirstImportName() + " 等" + data.getimportedCount() + getString(R.string.already_exist) + data.getimportSuccessCount() + "位好友。");
                                        }else if (data.getimportedCount() > 0 && data.getimportSuccessCount() > 0){
                                            dialog.content(data.getfirstImportName() + " 这" + getString(R.string.already_exist) + data.getimportSuccessCount() + "位好友。");
                                        }else if (data.getimportedCount() > 0 && data.getimportSuccessCount() <= 0){
                                            dialog.content(data.getfirstImportName() + " 等" + data.getimportedCount() + "位" + getString(R.string.already_exist_one));
                                        }else {
                                            dialog.content("本次成功导入"+data.getimportSuccessCount()+"位好友");
                                        }
                                        //字体大小以及对齐方式设置
                                        dialog.btnNum(1)                             //按钮默认一个
                                                //圆角角度
                                                .cornerRadius(10)
                                                //设置按钮名称
                                                .btnText(getString(R.string.i_know))
                                                //设置内容字体对齐方式
                                                .contentGravity(Gravity.CENTER)
                                                .contentTextSize(16)
                                                //标题是否显示
                                                .isTitleShow(false)
                                                //设置按钮字体颜色
                                                .btnTextColor(ContextCompat.getColor(getActivity(), R.color.recommend_blue_118))
                                                .setOnBtnClickL(() -> {
                                                    // The dialog is closed before navigating, so it does
                                                    // not stay over the fragment that replaces this one.
                                                    dialog.dismiss();
                                                    goPre();
                                                });
                                        dialog.show();
                                    }
                                }else {
                                    RunUIToastUtils.setToast("推荐成功");
                                }
                            } else {
                                RunUIToastUtils.setToast(R.string.server_error);
                            }
                        }
                    });

                }else {
                    // Shown for an empty, wrongly sized or invalid number; nothing is sent in that
                    // case.
                    RunUIToastUtils.setToast("请输入正确的11位手机号");
                }
                break;
            case R.id.rl_add_book_list:
                // If the permission is already held, it goes straight to the friend list;
                // otherwise the answer arrives asynchronously through onRequestPermissionsResult.
                if (EasyPermissions.hasPermissions(getActivity(), needPermission)) {
                    //已经申请过权限，直接进行相应的操作
                    goNext(10);
                }else{
                    // EasyPermissions 3 takes no support Fragment: the fragment asks itself, so the
                    // result still comes back to onRequestPermissionsResult below.
                    requestPermissions(needPermission, RERMISSION_REQUESTCODE);
                }
                break;
        }
    }

    /**
     * Moves forward to FriendListFragment with the forward animations, reusing the tagged instance
     * when one exists. The int parameter is not read in the body.
     */
    private void goNext(int friendlistFragment) {
        FriendListFragment fragment = (FriendListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(FriendListFragment.class.getName());
        if (fragment != null){
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_translate_left_one,R.anim.anim_translate_right_one)
                    .replace(R.id.fl_recommend,fragment,FriendListFragment.class.getName()).commit();
        }else {
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.anim_translate_left_one,R.anim.anim_translate_right_one)
                    .replace(R.id.fl_recommend,new FriendListFragment(),FriendListFragment.class.getName()).commit();
        }
    }

    /**
     * Reached through EasyPermissions after the system dialog grants the request. It then opens
     * the same friend list as the already-granted path.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        Log.i("RecommendFriendFragment", "Tyranny.onPermissionsGranted: " + perms.toString());
        Log.i("RecommendFriendFragment", "Tyranny.onPermissionsGranted: " + requestCode);
        goNext(10);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.i("RecommendFriendFragment", "Tyranny.onPermissionsDenied: " + perms.toString());
        Log.i("RecommendFriendFragment", "Tyranny.onPermissionsDenied: " + requestCode);
        showPermissionDialog();
    }

    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限\"-打开所需权限");

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                startAppSetting();
            }
        });

        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    // 启动系统设置
    private void startAppSetting() {
        // Opens the top-level system settings screen; the user must still find this app's
        // permission page from there.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding is required: without it EasyPermissions never calls onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
