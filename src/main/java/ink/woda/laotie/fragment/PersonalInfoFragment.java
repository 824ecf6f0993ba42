/*
 * Shows the signed-in user's profile: name, mobile number, a QR code of that number, gender,
 * verification state and avatar. The same screen lets the user change the name, gender, phone or
 * avatar. initData wires the toolbar, paints from the UserInfoResBean cached in AppDataInstance,
 * then requests fresh info. A successful reply replaces the cache and repaints through
 * setPersonInfoUI, which also sets the isAthun and athuning flags that decide what each row click
 * does. A new avatar is picked through TakePhoto in onClick, uploaded in showImg, redrawn through
 * myHandler and then registered with the server.
 */
package ink.woda.laotie.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.bean.UserInfoResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.AppDataInstance;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.utils.QRCodeUtil;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.GlideCricleTransform;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WdToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

public class PersonalInfoFragment extends CapturePhotoFragment {

    /**
     * Message code the upload callback posts to myHandler to reload the avatar view.
     */
    private static final int SUCCESS = 1;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.iv_qrcode_head)
    ImageView iv_qrcode_head;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_phone)
    TextView txt_phone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.txt_modify)
    TextView txt_modify;
    @BindView(R.id.tv_authentication)
    TextView tv_authentication;
    @BindView(R.id.tb_feedback)
    WdToolBar wdToolBar;

    //头像 男女V章     认证
    private ImageView ivCentificate, ivName, ivSex;
    /**
     * imagePath is the avatar URL last loaded, with a resize-to-150-px-height query appended;
     * userName is the name last displayed, which goChangeName hands to DataTransferHelper.
     */
    String imagePath, userName;

    /**
     * isAthun becomes true only on audit status 1, and athuning only on status 3; statuses 0 and 2
     * reset both to false. Together they gate the name, gender, ID and phone handlers.
     */
    boolean isAthun = false;
    boolean athuning = false;
    /**
     * Prefix of public avatar URLs, built from the same bucket name as publicBucket plus the
     * upload helper's endpoint; an object key is appended after a slash.
     */
    String baseImagPath = "http://woda-app-public." + AliyunUploadHelper.endpoint;

    /**
     * Shown while an avatar uploads; dismissed on upload success or failure, and in onDestroyView
     * if it is still up.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int initLayoutId() {
        return R.layout.personal_info_fragment;
    }


    @Override
    protected void initData() {

        // These three marker views are found directly on the inflated layout rather than through
        // annotations, so they are not cleared by unbind.
        progressDialog = new ProgressDialog(getActivity());
        ivCentificate = (ImageView) inflate.findViewById(R.id.iv_centificate);
        ivName = (ImageView) inflate.findViewById(R.id.iv_name);
        ivSex = (ImageView) inflate.findViewById(R.id.iv_sex);

        // Closes the host activity with the same slide transition that onbackForward uses.
        wdToolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            }
        });

        wdToolBar.getmRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings opens in the shared container under the tag "SettingFragment"; the
                // final true is passed to switchFragment as for every other screen opened here.
                switchFragment(PersonalInfoFragment.this, new SettingFragment(), R.id.my_frament_container, "SettingFragment", true);
            }
        });
        // Cached data is painted first so the screen has content while the request runs; the
        // network reply then repaints over it.
        loadCacheData();
        getUserInfoFromNetWork();
    }

    /**
     * Status 0 with a non-null body and data refreshes the shared cache and repaints. Any other
     * outcome falls back to the cache, and a non-zero status also shows a server-error toast. Also
     * called again after a gender change succeeds.
     */
    private void getUserInfoFromNetWork() {
        WoDaSdk.getInstance().getUserModule().getUserInfo(new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    UserInfoResBean userInfoResBean = (UserInfoResBean)responseData;
                    if(userInfoResBean != null && userInfoResBean.getData() != null){
                        AppDataInstance.getAppDataInstance().setUserInfoResBean(userInfoResBean);
                        setPersonInfoUI(userInfoResBean);
                    }else {
                        loadCacheData();
                    }

                } else {
                    RunUIToastUtils.setToast(R.string.server_error);
                    loadCacheData();
                }
            }
        });
    }

    /**
     * Does nothing when AppDataInstance holds no UserInfoResBean, leaving the views as laid out.
     */
    private void loadCacheData() {
        if(isHasCacheData()){
            UserInfoResBean userInfoResBean =  AppDataInstance.getAppDataInstance().getUserInfoResBean();
            setPersonInfoUI(userInfoResBean);
        }
    }

    private boolean isHasCacheData(){
        return (AppDataInstance.getAppDataInstance().getUserInfoResBean() != null);
    }

    /**
     * Skipped once the fragment is detached, because Glide and dip2px need the activity as
     * context. Every branch reads getData(), so the bean passed in must carry data.
     */
    private void setPersonInfoUI(UserInfoResBean userInfoResBean){
        if (getActivity() != null) {
            txt_name.setText(userInfoResBean.getData().getName()); //姓名赋值
            userName = userInfoResBean.getData().getName();
            txt_phone.setText(userInfoResBean.getData().getMobile());   //手机号赋值
            //生成二维码
            Bitmap qrBitmap = QRCodeUtil.createQRImage(userInfoResBean.getData().getMobile(),
                    DensityUtil.dip2px(getActivity(), 203), DensityUtil.dip2px(getActivity(), 203));
            // The QR bitmap encodes the mobile number in a 203 dp square converted to pixels; at a
            // density of 3 that is 609 by 609 px.
            iv_qrcode.setImageBitmap(qrBitmap);

            // Gender 1 shows the male label and image, and 2 shows the female ones. Any other
            // value shows the not-filled label with the male image as a placeholder.
            if (userInfoResBean.getData().getGender() == 1) {
                tv_sex.setText("男");
                Glide.with(getActivity()).load(R.mipmap.img_man).transform(new GlideCricleTransform(getActivity())).into(iv_qrcode_head);
                Glide.with(getActivity()).load(R.mipmap.img_man).transform(new GlideCricleTransform(getActivity())).into(iv_head);
            } else if (userInfoResBean.getData().getGender() == 2) {
                tv_sex.setText("女");
                Glide.with(getActivity()).load(R.mipmap.img_woman).transform(new GlideCricleTransform(getActivity())).into(iv_qrcode_head);
                Glide.with(getActivity()).load(R.mipmap.img_woman).transform(new GlideCricleTransform(getActivity())).into(iv_head);
            } else {
                tv_sex.setText("未填写");
                Glide.with(getActivity()).load(R.mipmap.img_man).transform(new GlideCricleTransform(getActivity())).into(iv_qrcode_head);
                Glide.with(getActivity()).load(R.mipmap.img_man).transform(new GlideCricleTransform(getActivity())).into(iv_head);
            }
            // Because && binds tighter than ||, each side checks for a null AuthenInfo on its own;
            // statuses 0 and 2 both lead to the not-verified state. A null AuthenInfo, or a status
            // outside 0 to 3, matches no branch and leaves the markers, labels and flags as they
            // were.
            if (userInfoResBean.getData().getAuthenInfo() != null && userInfoResBean.getData().getAuthenInfo().getAuditStatus() == 0 ||
                    userInfoResBean.getData().getAuthenInfo() != null && userInfoResBean.getData().getAuthenInfo().getAuditStatus() == 2) { //去认证
                tv_authentication.setText("去认证");
                ivName.setVisibility(View.VISIBLE);
                ivSex.setVisibility(View.VISIBLE);
                ivCentificate.setVisibility(View.VISIBLE);
                txt_modify.setVisibility(View.INVISIBLE);
                tv_authentication.setTextColor(Color.parseColor("#1e87ff"));
                isAthun = false;
                athuning = false;
            } else if (userInfoResBean.getData().getAuthenInfo() != null && userInfoResBean.getData().getAuthenInfo().getAuditStatus() == 1) { //已认证
                isAthun = true;
                ivName.setVisibility(View.INVISIBLE);
                ivSex.setVisibility(View.INVISIBLE);
                tv_authentication.setText("已认证");
                ivCentificate.setVisibility(View.INVISIBLE);
                txt_modify.setVisibility(View.VISIBLE);
                tv_authentication.setTextColor(Color.parseColor("#1e87ff"));
            } else if (userInfoResBean.getData().getAuthenInfo() != null && userInfoResBean.getData().getAuthenInfo().getAuditStatus() == 3) { //认证中
                athuning = true;
                tv_authentication.setText("认证中");
                ivCentificate.setVisibility(View.INVISIBLE);
                txt_modify.setVisibility(View.INVISIBLE);
                tv_authentication.setTextColor(Color.parseColor("#1e87ff"));
            }
            // This runs after the gender images are loaded, so a stored avatar replaces the
            // placeholder in both views. For example, the key User/a.png becomes the base URL plus
            // /User/a.png and the 150 px resize query.
            if (!TextUtils.isEmpty(userInfoResBean.getData().getAvataPath())) {
                imagePath = baseImagPath + "/" + userInfoResBean.getData().getAvataPath() + "?x-oss-process=image/resize,h_150";
                Glide.with(getActivity()).load(imagePath).transform(new GlideCricleTransform(getActivity())).into(iv_head);
                Glide.with(getActivity()).load(imagePath).transform(new GlideCricleTransform(getActivity())).into(iv_qrcode_head);
            }
        }

    }


    /**
     * Opens the name editor only while unverified, and stores the displayed name in
     * DataTransferHelper unless it is empty.
     */
    @OnClick(R.id.rel_name)
    public void goChangeName() {
        if (!isAthun) {
            switchFragment(this, new ChangeNameFragment(), R.id.my_frament_container, "ChangeNameFragment", true);
            if (!TextUtils.isEmpty(userName)) {
                DataTransferHelper.setName(userName);
            }
        }
    }

    /**
     * Items are listed female first, so position 0 maps to gender 2 and position 1 to gender 1.
     */
    @OnClick(R.id.rel_sex)
    public void popSelectSexDialog() {
        if (!isAthun) {
            final String[] stringItems = {"女", "男"};
            final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
            dialog.isTitleShow(false).show();
            dialog.setOnOperItemClickL(new OnOperItemClickL() {
                @Override
                public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The label and DataTransferHelper change as soon as an item is picked. Only a
                    // successful server reply triggers a refetch; a failure only shows a toast.
                    tv_sex.setText(stringItems[position]);
                    DataTransferHelper.setSex(stringItems[position]);
                    int gender;
                    if (stringItems[position].equals("男")) {
                        gender = 1;
                    } else {
                        gender = 2;
                    }
                    WoDaSdk.getInstance().getUserModule().modifyGender(gender, new WDSDKCallback() {
                        @Override
                        public void onResponse(int statusCode, String description, Object responseData) {
                            if (statusCode == 0) {
                                RunUIToastUtils.setToast("修改成功");
                                getUserInfoFromNetWork();
                            } else {
                                RunUIToastUtils.setToast(R.string.server_error);
                            }
                        }
                    });

                    // The sheet closes right after the request is sent, without waiting for the
                    // reply.
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * The ID verification screen opens only when the user is neither verified nor in review;
     * otherwise the tap is ignored.
     */
    @OnClick(R.id.rel_sanid)
    public void goScanId() {
        if (!isAthun) {
            if (!athuning) {
                switchFragment(this, new AddIdIdentifyFragment(), R.id.my_frament_container, "AddIdIdentifyFragment", true);
            }
        }
    }

    /**
     * Three cases. Unverified and not in review gets a two-button prompt that can go to ID
     * verification. In review gets a one-button notice. Verified opens the phone change screen.
     */
    @OnClick(R.id.rel_modify_phone)
    public void goChangePhone() {
        if (!isAthun && !athuning) {
            final NormalDialog normalDialog = new NormalDialog(getActivity());
            normalDialog.content(getString(R.string.please_uploade_id))
                    .btnNum(2).cornerRadius(10).btnText("取消", "立即认证").contentGravity(Gravity.CENTER)
                    .isTitleShow(false).btnTextColor(ContextCompat.getColor(getActivity(), R.color.cancle_grey), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)).
                    setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                    switchFragment(PersonalInfoFragment.this, new AddIdIdentifyFragment(), R.id.my_frament_container, "AddIdIdentifyFragment", true);
                                }
                            });
            normalDialog.show();
        } else if (!isAthun && athuning) {
            final NormalDialog normalDialog = new NormalDialog(getActivity());
            normalDialog.content(getString(R.string.real_name_authening))
                    .btnNum(1).cornerRadius(10).btnText("我知道了").contentGravity(Gravity.CENTER_HORIZONTAL)
                    .isTitleShow(false).btnTextColor(ContextCompat.getColor(getActivity(), R.color.money_assistant_blue), ContextCompat.getColor(getActivity(), R.color.money_assistant_blue)).
                    setOnBtnClickL(
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                }
                            },
                            new OnBtnClickL() {
                                @Override
                                public void onBtnClick() {
                                    normalDialog.dismiss();
                                    switchFragment(PersonalInfoFragment.this, new AddIdIdentifyFragment(), R.id.my_frament_container, "AddIdIdentifyFragment", true);
                                }
                            });
            normalDialog.show();
        } else {
            switchFragment(this, new ChangePhoneFragment(), R.id.my_frament_container, "ChangePhoneFragment", true);
        }
    }

    @OnClick(R.id.rel_select_head)
    public void selectHead() {
        actionSheetDialog();
    }

    /**
     * Position 0 picks from the gallery and position 1 opens the camera, matching the cases in
     * onClick.
     */
    private void actionSheetDialog() {
        final String[] stringItems = new String[]{"从相册选择照片", "拍照"};

        final ActionSheetDialog dialog = new ActionSheetDialog(getActivity(), stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClick(position, getTakePhoto());
                dialog.dismiss();
            }
        });
    }

    /**
     * Handler created in a field initializer, so it is bound to the looper of the thread that
     * constructs the fragment. The upload success callback posts SUCCESS here so the Glide load
     * runs on that thread.
     */
    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SUCCESS:
                    // The fragment may have been detached while the upload ran; Glide needs a live
                    // activity.
                    if (getActivity() == null) {
                        break;
                    }
                    Glide.with(getActivity()).load(imagePath).transform(new GlideCricleTransform(getActivity())).into(iv_head);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Bucket that receives avatar uploads; its name matches the host prefix in baseImagPath.
     */
    String publicBucket = "woda-app-public";

    /**
     * After the base class handles the result, the picked images go to showImg for upload.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Only the first image's compressed file is uploaded, so an empty result list would throw at
     * get(0). The key is User/ plus a random UUID plus .png, giving each upload a distinct object.
     */
    private void showImg(ArrayList<TImage> images) {
        if (progressDialog != null) {
            progressDialog.show();
        }
        //生成唯一id
        UUID uuid = UUID.randomUUID();
        final String ObjectKey = "User/" + uuid + ".png";
        AliyunUploadHelper.getInstance(getActivity()).uploadOSSFile(publicBucket, ObjectKey, images.get(0).getCompressPath(), new ProgressCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // imagePath must be set before SUCCESS is posted, since handleMessage reads it to
                // load the new avatar.
                imagePath = baseImagPath + "/" + ObjectKey + "?x-oss-process=image/resize,h_150";
                myHandler.sendEmptyMessage(SUCCESS);

                // The server is told the bare object key, not the full URL; the toasts separate a
                // storage failure from a failed server update.
                WoDaSdk.getInstance().getUserModule().modifyHeadPortrait(ObjectKey, new WDSDKCallback() {
                    @Override
                    public void onResponse(int statusCode, String description, Object responseData) {
                        if (statusCode == 0) {
                            RunUIToastUtils.setToast("上传成功");
                        } else {
                            RunUIToastUtils.setToast("上传阿里云成功，上传后台失败");
                        }
                    }
                });


            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Reached when the storage upload itself fails; the server is not contacted in
                // this case.
                RunUIToastUtils.setToast("上传失败！请检查网络");
            }
        });

    }

    /**
     * Builds a timestamped .jpg path under temp on external storage and creates the folder if
     * needed. Compression and options are set before picking. id 0 opens the gallery, id 1 the
     * camera with that save path, and any other id picks nothing.
     */
    public void onClick(int id, TakePhoto takePhoto) {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        switch (id) {
            case 0:
                takePhoto.onPickFromGallery();
                break;
            case 1:
                takePhoto.onPickFromCapture(imageUri); //拍照时传入照片保存路径
                break;
        }
    }

    /**
     * Applies TakePhotoOptions built with the builder's defaults.
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 压缩配置
     *
     * @param takePhoto
     */
    private void configCompress(TakePhoto takePhoto) {
        // The size limit is 100 × 1024 = 102400 bytes. The pixel limit is the larger of width and
        // height, 800 here since both are 800; the raw file is not kept.
        int maxSize = 100 * 1024;
        int width = 800;
        int height = 800;
        CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(false).create();
        takePhoto.onEnableCompress(compressConfig, false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Same exit and transition as the toolbar's left button.
     */
    @Override
    public void onbackForward() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }

    /**
     * Dismisses the upload dialog if the view is torn down while it is still showing, such as
     * during an upload.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
