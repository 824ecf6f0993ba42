/*
 * Lets the user bind a bank card from a scanned photo. The scan button checks camera permission
 * and opens CameraScanAcitivy. Its results (bitmap, card number, holder name, image path) come
 * back through static DataTransferHelper fields, which initData reads once and clears. Next step
 * uploads the image file to the private OSS bucket under a random key, then binds the card with
 * the on-screen number and name. A successful bind posts to myHandler, whose dialog leads to the
 * main activity, and back either returns to MyBankcardFragment or closes the activity, depending
 * on the page that opened this one.
 */
package ink.woda.laotie.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.camera.ui.CameraScanAcitivy;
import ink.woda.laotie.common.BaseFragment;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.ProgressDialog;

import java.util.List;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;

/**
 * 添加银行卡
 */
public class AddBankCardFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private static final String APP_KEY = "YOUR_APP_KEY";

    private String[] needPermission = {Manifest.permission.CAMERA};
    public static final int CAMERA = 100;
    private static final int SUCCESS = 1;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    @BindView(R.id.lin_card_info)
    RelativeLayout lin_card_info;
    @BindView(R.id.edt_bank_card_number)
    TextView edt_bank_card_number;
    @BindView(R.id.edt_bank_card_name)
    EditText edt_bank_card_name;
    String privateBucket = "woda-app-private";
    @BindView(R.id.nextStep)
    Button nextStep;
    /**
     * 随机生成文件名
     */
    UUID uuid = UUID.randomUUID();
    /**
     * The key is built once per fragment instance, so a retried upload writes the same object, and
     * the same key is passed twice to bindBankCard.
     */
    String ObjectKey = "BankCard/" + uuid + ".png";
    /**
     * Local path of the trimmed card image from the scanner; it stays null when no capture was
     * waiting at initData, and the upload uses it as it is.
     */
    private String BANKCARD_TRIM_DIR;
    private ProgressDialog progressDialog;
    private Subscription rxSbscription;
    private String banckCardName;
    private String banckCardNumber;

    @Override
    protected int initLayoutId() {
        return R.layout.add_bankcard_fragment;
    }

    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(getActivity());
        // Must run before next step is tapped: it is the only place here that enables the button
        // and loads the path and fields the upload needs.
        updateBankCardPhoto();
        showBankNameFocus();
        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 点击返回时由于 进入这个页面的入口有多个,所以需要判断
                 */
                if (null != DataTransferHelper.getFromPageToAddBank() && DataTransferHelper.getFromPageToAddBank().contains("MyBankcardFragment")) {
                    switchFragment(AddBankCardFragment.this, new MyBankcardFragment(), R.id.my_frament_container, "MyBankcardFragment", false);
                } else {
                    getActivity().finish();
                    getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                }
            }
        });
    }

    /**
     * 光标显示
     */
    private void ChangeCursorPosition(String strBanckCardName) {
        showBankNameFocus();
        edt_bank_card_name.setText(strBanckCardName);
        // The caller must pass a non-null string, since its length sets the cursor position after
        // the last character.
        edt_bank_card_name.setSelection(strBanckCardName.length());  //将光标追踪到内容的最后
    }

    private void showBankNameFocus() {
        edt_bank_card_name.requestFocus();
    }

    void updateBankCardPhoto() {
        if (DataTransferHelper.getCaptureBitmap() != null) {
            updateBanckView(DataTransferHelper.getCaptureBitmap());
            // Clearing the shared bitmap keeps a later visit from showing a stale capture.
            DataTransferHelper.setCaptureBitmap(null);
        }
    }

    private void updateBanckView(Bitmap IDbitmap) {
        lin_card_info.setVisibility(View.VISIBLE);
        if (DataTransferHelper.getBanckCardNumber() != null) {
            // Spaces are stripped and numbers of 15 characters or fewer are blanked: "6222 0211
            // 0000 1234" becomes "6222021100001234" (16 characters, kept), while "6222 0211"
            // becomes "".
            banckCardNumber = DataTransferHelper.getBanckCardNumber().replaceAll(" ", "");
            if (banckCardNumber.length() <= 15) {
                banckCardNumber = "";
            }
            edt_bank_card_number.setText(banckCardNumber);
            // Each DataTransferHelper value is cleared right after it is read, so the next scan
            // starts empty.
            DataTransferHelper.setBanckCardNumber(null);
        } else {
            banckCardNumber = "";
        }
        if (DataTransferHelper.getIdentifyPath() != null) {
            BANKCARD_TRIM_DIR = DataTransferHelper.getIdentifyPath().replaceAll(" ", "");
            DataTransferHelper.setIdentifyPath(null);
        } else {
            BANKCARD_TRIM_DIR = "";
        }
        if (DataTransferHelper.getBanckCardName() != null) {
            banckCardName = DataTransferHelper.getBanckCardName().replaceAll(" ", "");
            edt_bank_card_name.setText(banckCardName);
            DataTransferHelper.setBanckCardName(null);
        } else {
            banckCardName = "";
        }
        iv_bank.setImageBitmap(IDbitmap);
        // The button is enabled here, only after a capture has been shown.
        nextStep.setEnabled(true);
        nextStep.setTextColor(Color.parseColor("#ffffff"));
        nextStep.setBackground(getResources().getDrawable(R.drawable.scan_border_cir_click_bg));
    }

    /**
     * Blocks a second upload while one is in flight; it is reset when the OSS upload finishes
     * either way, before the bind call returns.
     */
    private boolean isClickUpload = false;

    /**
     * 开始上传银行卡
     */
    @OnClick(R.id.nextStep)
    public void goNextStep() {
        if (isClickUpload) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.show();
        }
        isClickUpload = true;
        AliyunUploadHelper.getInstance(getActivity()).uploadOSSFile(
                privateBucket, ObjectKey, BANKCARD_TRIM_DIR, new ProgressCallback<PutObjectRequest, PutObjectResult>() {

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        isClickUpload = false;
                        // The fields are read after the upload so edits made in the text boxes
                        // override the scanned values; an emptied field keeps the scanned value
                        // instead.
                        getBankCardName();
                        getBankCardNumber();
                        WoDaSdk.getInstance().getAccountModule()
                                .bindBankCard(banckCardNumber, banckCardName, true, "06/17", ObjectKey, ObjectKey ,
                                        new WDSDKCallback() {
                                            @Override
                                            public void onResponse(int statusCode, String description, Object responseData) {
                                                if (statusCode == 0) {
                                                    // The dialog is built in myHandler, which runs on
                                                    // the looper of the thread that created it.
                                                    myHandler.sendEmptyMessage(SUCCESS);
                                                } else {
                                                    RunUIToastUtils.setToast("上传失败");
                                                }
                                            }
                                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        isClickUpload = false;
                        RunUIToastUtils.setToast("上传失败，请检查网络");
                    }

                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    }
                });
    }

    private void getBankCardNumber() {
        if (!TextUtils.isEmpty(edt_bank_card_number.getText())) {
            // Same 15-character rule as updateBanckView: a shorter number is sent as an empty
            // string.
            if (edt_bank_card_number.getText().toString().replaceAll(" ", "").length() <= 15) {
                banckCardNumber = "";
            } else {
                banckCardNumber = edt_bank_card_number.getText().toString().replaceAll(" ", "");
            }
        }
    }

    private void getBankCardName() {
        if (!TextUtils.isEmpty(edt_bank_card_name.getText())) {
            // Spaces inside the name are removed too, not only those at the ends.
            banckCardName = edt_bank_card_name.getText().toString().replaceAll(" ", "");
        }
    }

    @OnClick(R.id.tv_scan_bankcard)
    public void goToScann() {
        checkPerm();
    }

    private void goToScan() {
        Intent intentCaptureFragment = new Intent(getContext(), CameraScanAcitivy.class);
        // FRAGMENT_TAG tells the scanner which page launched it.
        intentCaptureFragment.putExtra("FRAGMENT_TAG", "AddBankCardFragment");
        startActivity(intentCaptureFragment);
    }

    private void checkPerm() {
        // If permission is already granted, the scanner opens at once; otherwise EasyPermissions
        // asks and later calls onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getActivity(), needPermission)) {
            goToScan();
        } else {
            EasyPermissions.requestPermissions(getActivity(), getString(R.string.app_need_this_permission), CAMERA, needPermission);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the system result so EasyPermissions can dispatch to the two callbacks below;
        // neither checks requestCode, and CAMERA is the only request made here.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        goToScan();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        showPermissionDialog();
    }


    /**
     * Created with the no-argument constructor, so it binds to the looper of the thread that
     * constructs the fragment.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    final NormalDialog normalDialog = new NormalDialog(getActivity());
                    normalDialog.content(getString(R.string.bankcard_check))
                            .btnNum(1)
                            .cornerRadius(10)
                            .btnText("我知道了")
                            .contentGravity(Gravity.CENTER_HORIZONTAL)
                            .isTitleShow(false)
                            .btnTextColor(ContextCompat.getColor(getContext(), R.color.money_assistant_blue))
                            .setOnBtnClickL(new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                    goToMainActivity();
                                }
                            });
                    // Back presses and outside touches cannot close the dialog, so its button is
                    // the only way on to the main activity.
                    normalDialog.setCancelable(false);
                    normalDialog.setCanceledOnTouchOutside(false);
                    normalDialog.show();
                    break;
            }
        }
    };


    /**
     * 权限提示弹框
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("提示");
        builder.setMessage("当前应用缺少必要权限，请点击\"设置\"-\"权限管理\"-打开所需权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSetting();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 跳转到设置界面
     */
    private void startAppSetting() {
        // Opens the top-level system settings screen, not this app's detail page, which is why the
        // message spells out the path to follow.
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the progress dialog from outliving the view it was shown over.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
