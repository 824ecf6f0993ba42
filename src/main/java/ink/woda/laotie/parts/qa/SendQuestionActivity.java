/*
 * Screen where a logged-in user writes a question about one enterprise, attaches up to six photos,
 * picks one of four categories and submits it through the presenter. startAskQuestionActivity
 * packs the enterprise id and name into the intent extras, and initData reads them back before it
 * builds the presenter, the image grid and the text counter. Photo paths go from the gallery
 * callback into imageStrs, then through CompressImageAsynTask on a background thread, and the
 * compressed paths land in the grid adapter. The adapter's list is what the toolbar's right button
 * submits. Login state lives in isLogin: it is set from cached or fetched user info at start and
 * changed by RxBus login and logout events, whose subscriptions onDestroy releases.
 */
package ink.woda.laotie.parts.qa;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.LoginAcitivity;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.LoginEvent;
import ink.woda.laotie.event.LogoutEvent;
import ink.woda.laotie.event.QuestionAskedEvent;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WdToolBar;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 提问界面
 * 只有登录了才能提问
 */
public class SendQuestionActivity extends BaseActivity implements SendQuestionView, EasyPermissions.PermissionCallbacks {
    /**
     * Extra keys shared by startAskQuestionActivity, which writes them, and getBundleExtras, which
     * reads them; renaming one side alone leaves eid and name null.
     */
    public static final String ENTPERISE_ID = "eid";
    public static final String ENTERPRISE_NAME = "name";
    @BindView(R.id.send_activity_rv)
    GridView send_activity_rv;
    @BindView(R.id.send_activity_root)
    View send_activity_root;
    @BindView(R.id.send_activity_btn)
    TextView send_activity_btn;
    @BindView(R.id.send_activity_tv_type_bg)
    TextView send_activity_tv_type_bg;
    @BindView(R.id.send_activity_tv_type_eat)
    TextView send_activity_tv_type_eat;
    @BindView(R.id.send_activity_tv_type_gz)
    TextView send_activity_tv_type_gz;
    @BindView(R.id.send_activity_tv_type_zmz)
    TextView send_activity_tv_type_zmz;
    @BindView(R.id.send_activity_et_num)
    TextView send_activity_et_num;
    @BindView(R.id.send_activity_et_content)
    EditText send_activity_et_content;
    @BindView(R.id.tb_feedback)
    WdToolBar tbFeedback;
    //企业eid
    private String eid;
    //企业名称
    private String name;

    /**
     * 问答界面的四个类型 1 公司背景 2 餐饮 3 工资待遇 4 招聘综合
     */
    private int quesType = 1;
    /**
     * Holds the compressed image paths shown in the grid; its list, not imageStrs, is what
     * rightClick submits.
     */
    private NineImageAdapter nineImageAdapter;
    private ProgressDialog progressDialog;
    private SendQuestionPresenterImpl mPresenter;

    /**
     * Gate for rightClick: while false, a tap opens the login screen instead of submitting. It is
     * set by initUser, the logout event and the view's isLogin callback.
     */
    private boolean isLogin;
    /**
     * Kept so onDestroy can unsubscribe from the bus; both are assigned in initData, so onDestroy
     * relies on initData having run.
     */
    private Subscription rxSbscriptionLogin;
    private Subscription rxSbscriptionLogout;

    public SendQuestionActivity() {
    }

    /**
     * Bundles the enterprise id and name under ENTPERISE_ID and ENTERPRISE_NAME and starts this
     * activity from the given context.
     */
    public static void startAskQuestionActivity(Context context, String eId, String eName) {
        Bundle bundle = new Bundle();
        bundle.putString(ENTPERISE_ID, eId);
        bundle.putString(ENTERPRISE_NAME, eName);
        Intent i = new Intent(context, SendQuestionActivity.class);
        i.putExtras(bundle);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding looks up every annotated view in
        // it and throws on a missing one.
        setContentView(R.layout.activity_send_question);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Closes a progress dialog that is still showing before the window goes away.
        hideDialogLoading();
        // Unsubscribing stops the bus from calling back into this finished activity on later login
        // or logout events.
        if (!rxSbscriptionLogin.isUnsubscribed()) {
            rxSbscriptionLogin.unsubscribe();
        }
        if (!rxSbscriptionLogout.isUnsubscribed()) {
            rxSbscriptionLogout.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {

        // Extras must be read first, because initViewsAndEvents uses name for the title and
        // creates the presenter that rightClick needs.
        getBundleExtras(getIntent().getExtras());
        progressDialog = new ProgressDialog(this);
        initViewsAndEvents();
        initUser();
        loginEvent();
        logoutEvent();
    }

    @Override
    protected void initListener() {
        tbFeedback.getmRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });

        // Keeps imageStrs in step with the grid when a picture is removed, so the next time the
        // gallery opens only the remaining pictures are preselected; pos is used as an index into
        // imageStrs.
        nineImageAdapter.setOnPicRemovedListener(new NineImageAdapter.OnPicRemovedListener() {
            @Override
            public void onPicRemoved(int pos) {
                imageStrs.remove(pos);
            }
        });
    }

    /**
     * One handler serves the photo button and the four category chips; each chip sets quesType to
     * its code and redraws the chips so that only the chosen one is highlighted.
     */
    @OnClick({R.id.send_activity_btn, R.id.send_activity_tv_type_bg, R.id.send_activity_tv_type_eat, R.id.send_activity_tv_type_gz, R.id.send_activity_tv_type_zmz})
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.send_activity_btn:
                selectPics();
                break;
            case R.id.send_activity_tv_type_bg:
                quesType = 1;
                initType();
                break;
            case R.id.send_activity_tv_type_eat:
                quesType = 2;
                initType();

                break;
            case R.id.send_activity_tv_type_gz:
                quesType = 3;
                initType();
                break;
            case R.id.send_activity_tv_type_zmz:
                quesType = 4;
                initType();
                break;
        }
    }

    /**
     * Resets all four chips to grey text and outline, then highlights the one that matches
     * quesType; any value other than 1, 2 or 3 highlights the fourth chip.
     */
    private void initType() {
        send_activity_tv_type_bg.setTextColor(getMyColor(R.color.colorText666));
        send_activity_tv_type_eat.setTextColor(getMyColor(R.color.colorText666));
        send_activity_tv_type_gz.setTextColor(getMyColor(R.color.colorText666));
        send_activity_tv_type_zmz.setTextColor(getMyColor(R.color.colorText666));

        send_activity_tv_type_bg.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        send_activity_tv_type_eat.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        send_activity_tv_type_gz.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);
        send_activity_tv_type_zmz.setBackgroundResource(R.drawable.common_button_transparent_q666666_draw);

        if (quesType == 1) {
            send_activity_tv_type_bg.setTextColor(getMyColor(R.color.colorAccent));
            send_activity_tv_type_bg.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);

        } else if (quesType == 2) {
            send_activity_tv_type_eat.setTextColor(getMyColor(R.color.colorAccent));
            send_activity_tv_type_eat.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else if (quesType == 3) {
            send_activity_tv_type_gz.setTextColor(getMyColor(R.color.colorAccent));
            send_activity_tv_type_gz.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        } else {
            send_activity_tv_type_zmz.setTextColor(getMyColor(R.color.colorAccent));
            send_activity_tv_type_zmz.setBackgroundResource(R.drawable.common_button_transparent_meihong_draw);
        }
    }

    /**
     * Request code for the camera and storage permission request; onPermissionsGranted opens the
     * gallery only for this code.
     */
    public static final int RC_CAMERA_AND_EXSTROE = 100;

    /**
     * 选择图片
     */
    private final int PHOTO_CODE = 321;
    /**
     * Photo paths as the gallery returns them, before compression; they are also passed as the
     * preselected set when the gallery is reopened.
     */
    private ArrayList<String> imageStrs = new ArrayList<>();

    /**
     * Both camera and storage-read permission are needed; if both are held the gallery opens at
     * once, otherwise a system request is made and onPermissionsGranted opens the gallery
     * afterwards.
     */
    private void selectPics() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openGallery();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "需要摄像头权限和读取图片权限", RC_CAMERA_AND_EXSTROE, perms);

        }
    }

    private void openGallery() {
        // Multi-select is capped at six pictures, with camera capture and preview on and editing
        // off; passing imageStrs makes earlier choices start out selected.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(6)
                .setSelected(imageStrs)
                .build();
        GalleryFinal.openGalleryMuti(PHOTO_CODE, functionConfig, mOnHanlderResultCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions must receive the result so that it can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Replaces imageStrs with the returned selection and skips duplicate paths. An empty or null
     * result changes nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
            if (resultList != null && resultList.size() > 0) {
                imageStrs.clear();
                for (PhotoInfo p : resultList) {
                    if (!imageStrs.contains(p.getPhotoPath())) {
                        imageStrs.add(p.getPhotoPath());
                    }
                }
                // The task gets a copy, so later edits to imageStrs, such as a removal, do not
                // change the list being compressed; the grid updates only when compression
                // finishes.
                new CompressImageAsynTask().execute(new ArrayList<String>(imageStrs));
            }
        }


        // A failure is ignored, so the previous selection and grid stay as they were.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Turns a color resource id into the color value that setTextColor expects.
     */
    private int getMyColor(int color) {
        return getResources().getColor(color);
    }

    /**
     * Throws if the intent has no extras bundle, so the screen has to be started with extras, as
     * startAskQuestionActivity does.
     */
    protected void getBundleExtras(Bundle extras) {
        eid = extras.getString(ENTPERISE_ID);
        name = extras.getString(ENTERPRISE_NAME);
    }

    protected void initViewsAndEvents() {
        // The activity serves as both the view and the context the presenter uploads with.
        mPresenter = new SendQuestionPresenterImpl(this, this);

        nineImageAdapter = new NineImageAdapter(this, false);
        send_activity_rv.setAdapter(nineImageAdapter);

        // The title shows the enterprise name taken from the extras.
        tbFeedback.setMyTitleContent(name);
        tbFeedback.getTvTitleRight().setTextColor(Color.WHITE);
        send_activity_et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 250; for example, 12 characters gives
                // "12/250字". This listener only displays the count.
                send_activity_et_num.setText(s.length() + "/250字");
            }
        });

    }

    /**
     * 登录
     */
    void loginEvent() {
        // Each login event refetches user info; on success the info is cached and initUser runs
        // again to set isLogin.
        rxSbscriptionLogin = RxBus.getInstance().toObserverable(LoginEvent.class).subscribe(new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                getUserInfoFromNetWork();
            }
        });
    }

    /**
     * 退出登录
     */
    void logoutEvent() {
        rxSbscriptionLogout = RxBus.getInstance().toObserverable(LogoutEvent.class).subscribe(new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                // Logout clears the shown user and blocks submission until the next login.
                setUserInfo(null, null);
                isLogin = false;
            }
        });
    }

    private void initUser() {

        // Acts only when automatic login succeeds: cached user info is used directly, otherwise it
        // is fetched and this method runs again once it arrives. If automatic login fails, isLogin
        // keeps its current value.
        if (WoDaSdk.getInstance().loginAuto()) {
            if (AppDataInstance.getAppDataInstance().getUserInfoResBean() != null) {
                UserInfoResBean userInfoResBean = AppDataInstance.getAppDataInstance().getUserInfoResBean();
                // The numeric user id is turned into a string by concatenation.
                setUserInfo(userInfoResBean.getData().getUserId() + "", userInfoResBean.getData().getName());
                isLogin = true;
            } else {
                getUserInfoFromNetWork();
            }
        }
    }

    public void setUserInfo(String userId, String userName) {
    }


    /**
     * 从网络获取用户信息，成功后重新初始化用户
     */
    private void getUserInfoFromNetWork() {
        // Caches the info only for status 0 with a non-null bean and data; any other response
        // leaves isLogin unchanged and tells the user nothing.
        WoDaSdk.getInstance().getUserModule().getUserInfo(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    UserInfoResBean userInfoResBean = (UserInfoResBean) responseData;
                    if (userInfoResBean != null && userInfoResBean.getData() != null) {
                        AppDataInstance.getAppDataInstance().setUserInfoResBean(userInfoResBean);
                        // The second pass finds the cached bean, so it does not fetch again.
                        initUser();
                    }
                }

            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == RC_CAMERA_AND_EXSTROE) {
            openGallery();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the dialog that leads to the app settings; after an
        // ordinary denial nothing happens and the user can tap the button again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Toolbar right button: a fast repeat tap is skipped, a tap while logged out goes to login,
     * and otherwise eid, the trimmed text, the grid's compressed paths and quesType are submitted.
     * The presenter checks for empty fields.
     */
    public void rightClick() {
        // 忽略快速重复点击
        if (PhoneUtil.isFastDoubleClick()) {
            return;
        }
        if (!isLogin) {
            showLogin();
        } else {
            mPresenter.sendQuestion(eid, send_activity_et_content.getText().toString().trim(), nineImageAdapter.getDatas(), quesType);
        }
    }


    public void showLogin() {
        Intent intent = new Intent(this, LoginAcitivity.class);
        startActivity(intent);
        // Custom enter and exit animations replace the default transition to the login screen.
        overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
    }

    @Override
    public void isLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public void exitActivity() {
        finish();
    }

    @Override
    public void toast(String msg) {
        RunUIToastUtils.setToast(msg);
    }

    @Override
    public void showDialogLoading(String msg) {
        // The message argument is not displayed; only the dialog appears.
        progressDialog.show();
    }

    @Override
    public void hideDialogLoading() {
        // Checks for null and for a showing dialog, so it can be called from onDestroy and after
        // every result without failing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAskQuestion(boolean isSuccess, String msg) {
        hideDialogLoading();
        toast(msg);
        if (isSuccess) {
            setResult(RESULT_OK);
            RxBus.getInstance().post(new QuestionAskedEvent());
            finish();
        }
    }

    /**
     * Compresses the selected photos off the main thread and hands the resulting paths to the
     * grid.
     */
    class CompressImageAsynTask extends AsyncTask<ArrayList<String>, Void, ArrayList<String>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ArrayList<String> strings) {
            super.onPostExecute(strings);
            // Replaces the grid's contents with the compressed paths on the main thread.
            nineImageAdapter.setDatas(strings);
        }

        /**
         * 压缩选中的图片，返回压缩后的路径
         */
        @Override
        protected ArrayList<String> doInBackground(ArrayList<String>... params) {
            // Holds one compressed path per input, in the same order. If compressing one throws a
            // NullPointerException, its original path is kept in its place.
            ArrayList<String> oldList = new ArrayList<>();

            // A null input gives an empty result, which empties the grid.
            if (params[0] != null) {
                for (String p : params[0]) {
                    String path = p;
                    try {
                        path = BitmapUtil.compressImage(p);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                    oldList.add(path);
                }
            }
            return oldList;
        }
    }

}
