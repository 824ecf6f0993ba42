/*
 * Lets the user photograph both sides of an identity card, shows the recognized name and number
 * for editing, then uploads both images to a private object-storage bucket and submits the
 * recognized fields to the server. Scanning runs in a separate camera activity, and its results
 * come back through static DataTransferHelper state. updateIDPhoto moves that bitmap, path and
 * text into this fragment's fields and then clears the helper. goNextStep chains the front upload,
 * the back upload and then uploadIDInfoToServer. A zero status from the server is posted to
 * myHandler, which offers a choice between personal info and adding a bank card. Camera permission
 * is checked before every scan.
 */
package ink.woda.laotie.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.camera.ui.CameraScanAcitivy;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.ProgressDialog;

import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements PermissionCallbacks so that EasyPermissions can pass the camera permission result
 * back to onPermissionsGranted or onPermissionsDenied.
 */
public class AddIdIdentifyFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.lin_finish_scan)
    LinearLayout lin_finish_scan;
    @BindView(R.id.lin_start_scan)
    LinearLayout lin_start_scan;
    @BindView(R.id.rel_name)
    RelativeLayout rel_name;
    @BindView(R.id.rel_id)
    RelativeLayout rel_id;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.tv_nation)
    TextView tv_nation;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_signing_organization)
    TextView tv_signing_organization;
    @BindView(R.id.term_of_validity)
    TextView term_of_validity;
    @BindView(R.id.edt_id)
    EditText edt_id;
    @BindView(R.id.iv_id_back)
    ImageView iv_id_back;
    @BindView(R.id.iv_id_font)
    ImageView iv_id_font;
    @BindView(R.id.iv_font)
    ImageView iv_font;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.nextStep)
    Button nextStep;

    private ProgressDialog progressDialog;

    public static final int CAMERA = 100;
    private static final int SUCCESS = 1;
    private static final int RERMISSION_REQUESTCODE = 0x000001;

    /**
     * Only the camera permission is checked and requested before opening the scanner.
     */
    private String[] needPermission = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * Only a MyDetailActivity host gets this fragment as its back listener, with interception
     * turned on; any other host is left unchanged.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MyDetailActivity) {
            ((MyDetailActivity) activity).setBackListener(this);
            ((MyDetailActivity) activity).setInterception(true);
        }
    }

    @Override
    protected int initLayoutId() {
        return R.layout.add_id_fragment;
    }

    /**
     * Both card images go to this bucket, and their object keys are later sent to the server with
     * the card fields.
     */
    String privateBucket = "woda-app-private";
    private String name = "";      // 姓名属性内容
    private String national = ""; // 名族属性内容
    private String address = ""; // 住址属性内容
    private String birthDay = "";      // 生日属性内容
    private String formatBirthDay = "";
    private String validity = "";  // 有效期属性内容
    private String sex = "";       // 性别属性内容
    private String issueauthority = ""; // 签发机关属性内容
    private String id = "";
    private String fontPath = "";   // 身份证正面图片路径
    private String backPath = "";   // 身份证反面图片路径
    private String scannPosition = ""; // 当前扫描位置
    /**
     * Stays 0 unless the recognized sex is exactly 男 (1) or 女 (2); GenerateScanningResults sets
     * it.
     */
    private int gender = 0;
     /**
      * Both flags must be true before nextStep is enabled in updateIDView; nothing in this class
      * sets them back to false.
      */
     private boolean hasFontImage = false; // 判断是否有正面图片
     private boolean hasBackImage = false; // 判断是否有反面图片

     private boolean hasUpLoadFont = false; // 判断正面图片是否上传
     private boolean hasUpLoadBack = false; // 判断反面图片是否上传

     private boolean hasUploadIDInfoToServer = false; // 结束上传

    /**
     * Each key is built once per fragment instance, for example "IdCard/" + a random UUID +
     * ".png". A retry after a failed upload therefore writes to the same object, and the same keys
     * are passed to submitIDCard.
     */
    private UUID uuid2 = UUID.randomUUID();
    private String ObjectKey2 = "IdCard/" + uuid2 + ".png"; // 反面文件路径

    private UUID uuid = UUID.randomUUID();
    private String ObjectKey = "IdCard/" + uuid + ".png"; // 正面文件全路径

    @Override
    protected void initData() {
        // Created before any upload can start; the upload callbacks and onDestroyView dismiss it.
        progressDialog = new ProgressDialog(getActivity());
        // Applies any capture left by the camera activity, so returning from a scan fills in the
        // image and fields.
        updateIDPhoto();
        showEditNameFocus();
        // Same routing as onbackForward. An "add" argument of 14 finishes the activity with a
        // slide animation. Any other value, a missing key (getInt returns 0) or no arguments at
        // all switches to PersonalInfoFragment.
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = getArguments();
                if (bundle != null) {
                    int add = getArguments().getInt("add");
                    if (add == 14) {
                        getActivity().finish();
                        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                    } else {
                        PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();
                        switchFragment(AddIdIdentifyFragment.this, personalInfoFragment, R.id.my_frament_container, "PersonalInfoFragment", false);
                    }

                } else {
                    PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();
                    switchFragment(AddIdIdentifyFragment.this, personalInfoFragment, R.id.my_frament_container, "PersonalInfoFragment", false);
                }
            }
        });
    }


    /**
     * @Description : 编辑框焦点变化
     * @param : [content]
     * @return : void
     */
    private void ChangeCursorPosition(String content) {
        // Takes focus first, then replaces the text and puts the cursor after the last character.
        // A three-character name leaves the selection at index 3.
        showEditNameFocus();
        edt_name.setText(content);
        edt_name.setSelection(content.length());  //光标定位末尾

    }


    /**
     * @Description :  edittext 获取焦点
     */
    private void showEditNameFocus() {
        edt_name.requestFocus();
    }

    @OnClick(R.id.nextStep) // 下一步事件
    public void goNextStep() {
        // isClickUpload blocks repeated taps while an upload is in progress. Every success or
        // failure callback sets it back to false, so the user can tap again afterwards.
        if (!isClickUpload) {
            if (progressDialog != null) {
                progressDialog.show();
            }
            isClickUpload = true;
            // Gender is captured at tap time, and the nested callbacks submit this value even if a
            // later scan changes the field.
            final int genderFinal = gender;
            AliyunUploadHelper.getInstance(getActivity()).uploadOSSFile(privateBucket, ObjectKey, fontPath, new ProgressCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }

                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // The back upload starts only inside the front upload's success callback, so a
                    // failed front upload never sends the back image.
                    AliyunUploadHelper.getInstance(getActivity()).uploadOSSFile(privateBucket, ObjectKey2, backPath, new ProgressCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }

                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            isClickUpload = false;
                            // The server submission runs only after both images are stored, so the
                            // object keys it sends point to existing files.
                            uploadIDInfoToServer(genderFinal);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                            isClickUpload = false;
                            // A failure in either step produces the same toast and resets the
                            // guard; the front image may already be stored under ObjectKey.
                            RunUIToastUtils.setToast("上传失败，请检查网络");
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    isClickUpload = false;
                    RunUIToastUtils.setToast("上传失败，请检查网络");
                }
            });
        }
    }

    /**
     * @Description : 更新身份证图片
     * @param : []
     * @return : void
     */
    void updateIDPhoto() {
        // A null bitmap means no new capture, and nothing changes. If a bitmap exists without a
        // position, the method returns early and leaves the helper state in place.
        Bitmap bmp = DataTransferHelper.getCaptureBitmap();
        if (null != bmp) {
            String IDposition = DataTransferHelper.getImagePosition();
            if (IDposition == null) {
                return;
            }
            updateIDView(IDposition, bmp);
            // Clearing both values keeps a later call from applying the same capture again.
            DataTransferHelper.setImagePosition(null);
            DataTransferHelper.setCaptureBitmap(null);
        }
    }

    /**
     * @Description : 按扫描位置显示身份证图片
     * @param : [IDposition, IDbitmap]
     * @return : void
     */
    private void updateIDView(String IDposition, Bitmap IDbitmap) {
        // The front image is applied only when the helper also has a file path. That path is what
        // gets uploaded, so a bitmap alone is not enough.
        if (IDposition.equals("iv_font")) {  // 身份证正面
            if (DataTransferHelper.getIdentifyPath() != null) {
                hasFontImage = true;
                iv_font.setImageBitmap(IDbitmap);
                fontPath = DataTransferHelper.getIdentifyPath();   // 身份证正面图片路径
                rel_name.setVisibility(View.VISIBLE);
                rel_id.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                // The name is not cleared here. GenerateScanningResults reads it next into the
                // name field and clears it there.
                if (DataTransferHelper.getIDname() != null) {
                    edt_name.setText(DataTransferHelper.getIDname());
                    ChangeCursorPosition(DataTransferHelper.getIDname());
                }
                if (DataTransferHelper.getNum() != null) {
                    id = DataTransferHelper.getNum().trim();
                    edt_id.setText(id);
                    // The number is cleared here after filling edt_id, so the later check in
                    // GenerateScanningResults finds null and keeps this id.
                    DataTransferHelper.setNum(null);
                }
                DataTransferHelper.setIdentifyPath(null);
            }
        } else if (IDposition.equals("iv_back") && DataTransferHelper.getIdentifyPath() != null) { // 身份证反面
            hasBackImage = true;
            iv_back.setImageBitmap(IDbitmap);
            backPath = DataTransferHelper.getIdentifyPath();
            DataTransferHelper.setIdentifyPath(null);
        }
        // Stays enabled once both sides have been captured, because neither flag is ever reset.
        if (hasFontImage && hasBackImage) {
            nextStep.setEnabled(true);
            nextStep.setTextColor(Color.parseColor("#ffffff"));
            nextStep.setBackground(getResources().getDrawable(R.drawable.scan_border_cir_click_bg));
        }
        GenerateScanningResults();
    }


    /**
     * @Description : 解析扫描结果
     * @param : []
     * @return : void
     */
    private void GenerateScanningResults() {
        // 姓名
        if (DataTransferHelper.getIDname() != null) {
            // Each field is copied, trimmed and cleared only if the helper holds a value. A later
            // scan that lacks a field keeps the value from an earlier scan.
            name = DataTransferHelper.getIDname().trim();
            DataTransferHelper.setIDname(null);
        }
        // 名族
        if (DataTransferHelper.getFolk() != null) {
            national = DataTransferHelper.getFolk().trim();
            DataTransferHelper.setFolk(null);
        }
        // 住址
        if (DataTransferHelper.getIDaddress() != null) {
            address = DataTransferHelper.getIDaddress().trim();
            DataTransferHelper.setIDaddress(null);
        }

        // 生日
        if (DataTransferHelper.getBirthday() != null) {
            birthDay = DataTransferHelper.getBirthday().trim();
            DataTransferHelper.setBirthday(null);
        }

        // 有效期
        if (DataTransferHelper.getPeriod() != null) {
            validity = DataTransferHelper.getPeriod().trim();
            DataTransferHelper.setPeriod(null);
        }

        // 性别
        if (DataTransferHelper.getIDsex() != null) {
            sex = DataTransferHelper.getIDsex().trim();
            DataTransferHelper.setIDsex(null);
        }

        // 签发机构
        if (DataTransferHelper.getIssue() != null) {
            issueauthority = DataTransferHelper.getIssue().trim();
            DataTransferHelper.setIssue(null);
        }

        // 身份证号码
        if (DataTransferHelper.getNum() != null) {
            id = DataTransferHelper.getNum().trim();
            DataTransferHelper.setNum(null);
        }
        if (sex != null) {
            // Any other text, including an empty string, leaves gender as it was.
            if (sex.equals("男")) {
                gender = 1;
            } else if (sex.equals("女")) {
                gender = 2;
            }
        }

    }

    private void uploadIDInfoToServer(int genderFinal) {
        // An empty birthday leaves formatBirthDay as "", and that value is submitted.
        if (!TextUtils.isEmpty(birthDay)) {
            formatBirthDay = DateUtils.strDateToFomatstrDate(birthDay).trim();
        }
        // Text in the edit boxes replaces the scanned name and number only when it is not empty.
        // User corrections win, and a cleared box falls back to the scanned value.
        if (!TextUtils.isEmpty(edt_name.getText())) {
            name = edt_name.getText().toString();
        }
        if (!TextUtils.isEmpty(edt_id.getText())) {
            id = edt_id.getText().toString();
        }

        // 身份证信息上传到服务
        WoDaSdk.getInstance().getCertModule().submitIDCard(address,
                ObjectKey2,
                formatBirthDay,
                issueauthority,
                national,
                ObjectKey,
                genderFinal,
                name,
                id,
                validity, new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String errorMsg, Object resultData) {
                        // Only status 0 counts as success. Any other code shows its number and
                        // message in the toast, for example status 5 with message m shows
                        // "上传失败5:m".
                        if (statusCode == 0) {
                            // The success dialog is built in myHandler, on the looper of the
                            // thread that created it, not directly inside this callback.
                            myHandler.sendEmptyMessage(SUCCESS);
                        } else {
                            RunUIToastUtils.setToast("上传失败" + statusCode + ":" + errorMsg);
                        }
                    }
                });
    }

    @OnClick(R.id.iv_font) // 去扫描正面
    public void goToScannFont() {
        // The side is stored in a field so that onPermissionsGranted can open the scanner for the
        // same side after the permission prompt.
        scannPosition = "iv_font";
        checkPerm(scannPosition);
    }

    /**
     * @Description : 进入扫描页面
     * @param : [Type]
     * @return : void
     */
    private void goToScan(String Type) {
        // The position extra tells the camera activity which side is being scanned. It comes back
        // through DataTransferHelper.getImagePosition and is matched against "iv_font" and
        // "iv_back" in updateIDView.
        Intent i = new Intent(getContext(), CameraScanAcitivy.class);
        i.putExtra("FRAGMENT_TAG", "AddIdIdentifyFragment");
        i.putExtra("IMAGE_POSITION", Type);
        startActivity(i);
    }

    @OnClick(R.id.iv_back) // 去扫描反面
    public void goToScannBack() {
        scannPosition = "iv_back";
        checkPerm(scannPosition);
    }

    private void checkPerm(String Type) {
        // With the permission already granted, the scanner opens right away. Otherwise the request
        // goes out with code CAMERA (100), and the result arrives through the callbacks below.
        if (EasyPermissions.hasPermissions(getActivity(), needPermission)) {
            goToScan(Type);
        } else {
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.app_need_this_permission), CAMERA, needPermission);
        }
    }

    /**
     * 1.权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 2.获取权限成功
     *
     * @param requestCode
     * @param list
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // requestCode is not checked; the scanner opens for the side that was saved last.
        goToScan(scannPosition);

    }

    /**
     * 3.获取权限失败，提示跳转到权限设置
     *
     * @param requestCode
     * @param list
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        showPermissionDialog();
    }

    /**
     * 返回键处理
     */
    @Override
    public void onbackForward() {

        // Same rule as the back click listener set in initData: 14 finishes the activity, and
        // anything else returns to PersonalInfoFragment.
        Bundle bundle = getArguments();
        if (bundle != null) {
            int add = getArguments().getInt("add");
            if (add == 14) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            } else {
                PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();
                switchFragment(AddIdIdentifyFragment.this, personalInfoFragment, R.id.my_frament_container, "PersonalInfoFragment", false);
            }

        } else {
            PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();
            switchFragment(AddIdIdentifyFragment.this, personalInfoFragment, R.id.my_frament_container, "PersonalInfoFragment", false);
        }
    }

    /**
     * 禁止后显示提示信息
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限管理\"-打开所需权限");

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton("设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSetting();
                    }
                });

        // The dialog cannot be cancelled, so the user must choose Cancel or Settings.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    private void startAppSetting() {
        // ACTION_SETTINGS opens the system settings main screen, and the user then finds the
        // permission there.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }


    private boolean isClickUpload = false;

    /**
     * Turns the SUCCESS message from the server callback into the follow-up dialog.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // If the fragment has already left its activity, there is no context for the
                    // dialog, and the message is dropped.
                    if (getActivity() == null) {
                        break;
                    }
                    // 上传成功提示
                    final NormalDialog normalDialog = new NormalDialog(getActivity());
                    normalDialog
                            .content(getString(R.string.id_check))
                            .btnNum(2)
                            .cornerRadius(10)
                            .btnText("稍后上传", "立即上传")
                            .contentGravity(Gravity.CENTER_HORIZONTAL)
                            .isTitleShow(false)
                            .btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue),
                                    ContextCompat.getColor(getActivity(),R.color.money_assistant_blue))
                            .setOnBtnClickL(
                                    new OnBtnClickL() {
                                        // The first button (later) goes back to personal info; the
                                        // second (now) goes on to adding a bank card.
                                        @Override
                                        public void onBtnClick() {
                                            normalDialog.dismiss();
                                            PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();
                                            switchFragment(AddIdIdentifyFragment.this, personalInfoFragment, R.id.my_frament_container, "PersonalInfoFragment", true);
                                        }
                                    },
                                    new OnBtnClickL() {
                                        @Override
                                        public void onBtnClick() {
                                            normalDialog.dismiss();
                                            // Records where the bank card page was opened from,
                                            // for AddBankCardFragment to read through the helper.
                                            DataTransferHelper.setFromPageToAddBank("AddIdIdentifyFragment");
                                            AddBankCardFragment addBankCardFragment = new AddBankCardFragment();
                                            switchFragment(AddIdIdentifyFragment.this, addBankCardFragment, R.id.my_frament_container, "AddBankCardFragment", true);
                                        }
                                    });
                    // The dialog cannot be closed without choosing, so the user always ends up on
                    // one of the two pages.
                    normalDialog.setCancelable(false);
                    normalDialog.setCanceledOnTouchOutside(false);
                    normalDialog.show();
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog that is still showing for an unfinished upload, so it does not stay
        // up once the view is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
