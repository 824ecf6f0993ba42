/*
 * Collects a subsidy reminder (agent, amount, mobile number, work start day and a number of days)
 * and sends it through the SDK's subsidy module, optionally with an uploaded work-card photo.
 * Photos come from the TakePhoto library, by camera or gallery and compressed, and are uploaded to
 * an OSS bucket. The upload callbacks post message 1 or 2 to SubsidyHandler, which updates the
 * preview on the main thread. The picked day in sele and the day count give a claim date, which
 * two text watchers recompute for display and setting_finish checks again on submit. The progress
 * dialog and the normal dialog are shared by the upload path, the submit path, the handler and
 * onDestroy.
 */
package ink.woda.laotie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.BtnToTextListenerUtils;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.utils.OtherAPPUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.StringUtils;
import ink.woda.laotie.utils.VectorDrawableUtils;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WDNormalDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * Implements InvokeListener so TakePhoto's permission checks are routed through invoke(), and
 * TakeResultListener so the picked image arrives in takeSuccess.
 */
public class SettingSubsidyActivity extends BaseActivity implements InvokeListener, TakePhoto.TakeResultListener {

    @BindView(R.id.ed_subsidy_input_name)
    EditText edSubsidyInputName;
    @BindView(R.id.ed_subsidy_input_agent)
    EditText edSubsidyInputAgent;
    @BindView(R.id.ed_subsidy_input_amount)
    EditText edSubsidyInputAmount;
    @BindView(R.id.ed_subsidy_input_mobile)
    EditText edSubsidyInputMobile;
    @BindView(R.id.ed_subsidy_input_subday)
    EditText edSubsidyInputSubday;
    @BindView(R.id.tv_add_work_date)
    TextView tvAddWorkDate;
    private ImageView ivOtherWorkCard;
    @BindView(R.id.btn_setting_finish)
    Button btnSettingFinish;
    private Calendar selectCalendar;
    private WDNormalDialog dialog;
    private ProgressDialog progressDialog;
    private RelativeLayout rlAddWorkDate;
    /**
     * Day chosen in the time picker; both watchers and setting_finish read it, so a claim date can
     * only be worked out after a day has been picked.
     */
    private Date sele;
    //补贴添加的最终期限
    private TextView tvSubsidyFinalDay;
    /**
     * Key of the last successful upload, copied from the upload request; it stays null until an
     * upload succeeds and is then sent as the image key with the reminder.
     */
    private String objectKey;
    private TextView tvShowUpCard;
    private RelativeLayout rlUpLoad;
    /**
     * Bucket used both for the upload and for building the preview URL in onSuccess.
     */
    String testPublicBucket = "sample-public-bucket";
    UUID uuid = UUID.randomUUID();
    /**
     * Built once per activity instance from a random UUID, so every upload made from the same
     * screen targets the same key.
     */
    String ObjectKey = "WorkCheck/" + uuid + ".png";
    /**
     * Kept while a permission request is pending (WAIT) so that onRequestPermissionsResult can
     * resume the same TakePhoto call.
     */
    private InvokeParam invokeParam;
    /**
     * Last action-sheet position picked: 0 for the camera, 1 for the gallery.
     */
    private int pos;
    /**
     * Created in a field initializer, so the Handler binds to the looper of the thread that
     * constructs the activity, which is the main thread; the upload callbacks post here instead of
     * touching views themselves.
     */
    SubsidyHandler subsidyHandler = new SubsidyHandler(this);
    TakePhoto takePhoto;

    @Override
    public void takeSuccess(TResult result) {
        // The progress dialog swallows key presses, so only the handler (on message 1 or 2) or
        // onDestroy closes it.
        progressDialog.show();
        // The variable originalPath holds the compressed path, because configCompress enables
        // compression before every pick; that compressed file is the one uploaded.
        TImage image = result.getImage();
        String originalPath = image.getCompressPath();
        //压缩前的图片地址
        image.getOriginalPath();
        //压缩的图片裁剪地址
        String compress = Environment.getExternalStorageDirectory() + originalPath;
        //压缩的图片地址
        String compressLog = Environment.getExternalStorageDirectory() + originalPath;
        Log.i("SettingSubsidyActivity", "Tyranny.takeSuccess: " + compressLog);
        Log.i("SettingSubsidyActivity", "Tyranny.takeSuccess: " + compress);
        // Uploads the local file to testPublicBucket under ObjectKey; neither callback touches a
        // view, both only hand the outcome to subsidyHandler.
        AliyunUploadHelper.getInstance(this).uploadOSSFile(testPublicBucket, ObjectKey, originalPath,
                new ProgressCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
//                       上传进度
                    }

                    @Override
                    public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                        objectKey = request.getObjectKey();
                        // The preview URL uses the bucket name as the host prefix on the Shanghai
                        // OSS endpoint, followed by the object key as the path.
                        String url = "http://" + testPublicBucket + ".oss-cn-shanghai.aliyuncs.com/" + objectKey;
                        Log.i("SettingSubsidyActivity", "Tyranny.onSuccess: " + url);
                        // Message 1 carries the URL in obj for Glide to load; message 2 carries
                        // nothing.
                        Message msg = Message.obtain();
                        msg.what = 1;
                        msg.obj = url;
                        subsidyHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        Log.i("SettingSubsidyActivity", "Tyranny.onFailure: " + (clientException != null ? clientException.getMessage() : null));
                        Log.i("SettingSubsidyActivity", "Tyranny.onFailure: " + (serviceException != null ? serviceException.getMessage() : null));
                        Message msg = Message.obtain();
                        msg.what = 2;
                        subsidyHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * A failed or cancelled pick leaves the screen unchanged; the progress dialog is only shown in
     * takeSuccess, so there is nothing to dismiss here.
     */
    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Forwarded so that TakePhoto can keep its pending capture state when the activity is
        // recreated; onCreate hands the same bundle back to it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here and must reach TakePhoto, which then calls
        // takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 隐藏键盘
     *
     * @param context 上下文
     * @param view    需要隐藏键盘输入法的View 即当前获得焦点的输入框对应的View(或者用所在布局的根节点换取键盘)
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subsidy_remind);
        // TakePhoto's onCreate receives the saved bundle and restores the state written in
        // onSaveInstanceState.
        getTakePhoto().onCreate(savedInstanceState);
        // Binding must come after setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);

        dialog = new WDNormalDialog(this);
        progressDialog = new ProgressDialog(this);
        // Returning true consumes every key, including back, so the user cannot close the progress
        // dialog during an upload or a submit.
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });

        //检查表情符号
        StringUtils.CheckEmojiChar(edSubsidyInputName);
        StringUtils.CheckEmojiChar(edSubsidyInputAgent);


        // These views are looked up by hand rather than bound; rlAddWorkDate is also the click
        // target that @OnClick wires to addWorkDate.
        rlAddWorkDate = (RelativeLayout) findViewById(R.id.rl_add_work_date);
        tvSubsidyFinalDay = (TextView) findViewById(R.id.tv_subsidy_final_day);
        tvShowUpCard = (TextView) findViewById(R.id.tv_show_up_card);
        rlUpLoad = (RelativeLayout) findViewById(R.id.rl_up_load);
        ivOtherWorkCard = (ImageView) findViewById(R.id.iv_other_work_card);

        //设置监听类
        BtnToTextListenerUtils.getInstance()
                .setBtn(btnSettingFinish)
                .addEditView(edSubsidyInputAmount)
                .addEditView(edSubsidyInputMobile)
                .addEditView(edSubsidyInputSubday)
                .addTextView(tvAddWorkDate)
                .setBtnAbleDrawBG(R.drawable.withdraw_bg)
                .setBtnUnableDrawBG(R.drawable.withdraw_bg_normal)
                .build();

        //上传图片
        rlUpLoad.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {

                // The item order fixes the positions passed to onPhotoClick: index 0 opens the
                // camera and index 1 the gallery.
                final String[] item = new String[]{"拍照", "图片上传"};
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(SettingSubsidyActivity.this, item, null);
                actionSheetDialog.title("上传图片").titleHeight(VectorDrawableUtils.dp2px(SettingSubsidyActivity.this, 15))
                        .titleTextSize_SP(10).show();
                actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, final int position, long id) {
                        // The sheet is dismissed before the pick starts, and the chosen position
                        // is kept in pos.
                        actionSheetDialog.dismiss();
                        pos = position;
                        onPhotoClick(position, getTakePhoto());
                    }
                });
            }
        });

        edSubsidyInputSubday.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label needs both the day count and the work date; if either is empty it is
                // blanked with a single space. For example, picked day D with a count of 30 shows
                // D plus 31 days in yyyy.MM.dd form.
                if (s.length() <= 0 || (TextUtils.isEmpty(tvAddWorkDate.getText().toString().trim()))) {
                    tvSubsidyFinalDay.setText(" ");
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sele);
                    calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(edSubsidyInputSubday.getText().toString()) + 1);
                    SimpleDateFormat simpl = new SimpleDateFormat("yyyy.MM.dd");
                    String finalDay = simpl.format(calendar.getTime());
                    tvSubsidyFinalDay.setText(String.format("领取补贴日期: %s", finalDay));
                }
            }
        });

        edSubsidyInputMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvAddWorkDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the day-count watcher, so the label also updates when the date changes.
                // The picker assigns sele before setting this text, so sele already holds the new
                // day here.
                if (s.length() <= 0 || (TextUtils.isEmpty(edSubsidyInputSubday.getText().toString().trim()))) {
                    tvSubsidyFinalDay.setText(" ");
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(sele);
                    calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(edSubsidyInputSubday.getText().toString()) + 1);
                    SimpleDateFormat simpl = new SimpleDateFormat("yyyy.MM.dd");
                    String finalDay = simpl.format(calendar.getTime());
                    tvSubsidyFinalDay.setText(String.format("领取补贴日期: %s", finalDay));
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Created lazily and cached, so one instance sees onCreate, onSaveInstanceState,
     * onActivityResult and every pick. The invocation handler wraps it so that calls pass their
     * permission check through invoke() first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 图片选择圈
     *
     * @param takePhoto 选择图片
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // An empty builder applies TakePhoto's default options.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        takePhoto.setTakePhotoOptions(builder.create());
    }

    /**
     * 压缩配置
     */
    private void configCompress(TakePhoto takePhoto) {
        // 102400 is the size limit given to setMaxSize. Width and height are both 800, so
        // setMaxPixel receives 800 as the limit for the longer side.
        int maxSize = 102400;
        int width = 800;
        int height = 800;
        CompressConfig config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(false)
                .create();
        takePhoto.onEnableCompress(config, false);
    }

    private void onPhotoClick(int position, TakePhoto takePhoto) {
        // The millisecond timestamp gives each capture its own file in a temp folder on external
        // storage; the folder is created when it is absent.
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        // Compression and options are applied again before every pick, so the result read in
        // takeSuccess carries a compressed path.
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        // Positions other than 0 and 1 start nothing; the gallery branch does not use imageUri.
        switch (position) {
            case 0:
                takePhoto.onPickFromCapture(imageUri);
                break;
            case 1:
                takePhoto.onPickFromGallery();
                break;
        }
    }

    //发布
    @OnClick(R.id.btn_setting_finish)
    public void setting_finish() {

        // The claim date is the picked day plus the day count plus one. For example, day D with a
        // count of 10 gives D+11, which must be later than the current moment to pass the check
        // below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(sele);
        calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(edSubsidyInputSubday.getText().toString()) + 1);

        String moblieString = edSubsidyInputMobile.getText().toString().trim();
        Log.i("SettingSubsidyActivity", "Tyranny.setting_finish: " + moblieString.length());
        // Checks run in order: the day count is present, the claim date is in the future, then the
        // mobile number has 11 characters and passes validatePhoneNumber. Each failure shows one
        // toast and stops the submit.
        if (TextUtils.isEmpty(edSubsidyInputSubday.getText().toString().trim())) {
            RunUIToastUtils.setToast("请设定补贴工作时长");
        } else {
            Calendar cal = Calendar.getInstance();
            // 领取日期须在当前时间之后
            if (calendar.after(cal)) {
                if (!TextUtils.isEmpty(moblieString) && moblieString.length() == 11 && OtherAPPUtils.validatePhoneNumber(moblieString)) {

                    String agent = edSubsidyInputAgent.getText().toString().trim();
                    String amount = edSubsidyInputAmount.getText().toString().trim();
                    String mobile = edSubsidyInputMobile.getText().toString().trim();
                    String subday = edSubsidyInputSubday.getText().toString().trim();
                    String enterdate = tvAddWorkDate.getText().toString().trim();
                    // An empty key is sent when no photo upload has succeeded.
                    String objKey = "";
                    if (TextUtils.isEmpty(objectKey)) {
                        objKey = "";
                    } else {
                        objKey = objectKey;
                    }

                    if (progressDialog != null) {
                        progressDialog.show();
                    }

                    // The amount is parsed as a whole number and multiplied by 100, so "15" is
                    // sent as 1500. The day count is sent as an int, and the work date is sent as
                    // the yyyy-MM-dd text produced by getTime.
                    WoDaSdk.getInstance().getSubsidyModule().addSubsidyReminder(agent,
                            Integer.parseInt(amount) * 100,
                            objKey, enterdate, mobile,
                            Integer.parseInt(subday), new WDSDKCallback() {
                                @Override
                                public void onResponse(int state, String message, Object data) {
                                    // The finish button is disabled on every response, whether it
                                    // succeeded or not.
                                    btnSettingFinish.setEnabled(false);
                                    // A new dialog replaces the one created in onCreate and
                                    // consumes every key, so only its button can close it.
                                    dialog = new WDNormalDialog(SettingSubsidyActivity.this);
                                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                                        @Override
                                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                            return true;
                                        }
                                    });
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    // State 0 counts as success: the dialog's button closes it and
                                    // finishes the screen with the back slide animation. Any other
                                    // state only shows the server-error toast.
                                    if (state == 0) {
                                        dialog.content("设置成功").btnNum(1).cornerRadius(10).btnText(getString(R.string.i_know)).contentGravity(Gravity.CENTER)
                                                .isTitleShow(false).btnTextColor(ContextCompat.getColor(SettingSubsidyActivity.this, R.color.money_assistant_blue))
                                                .setOnBtnClickL(new OnBtnClickL() {
                                                    @Override
                                                    public void onBtnClick() {
                                                        dialog.dismiss();
                                                        finish();
                                                        overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                                                    }
                                                });
                                        dialog.show();
                                    } else {
                                        RunUIToastUtils.setToast(R.string.server_error);
                                    }
                                }
                            });


                } else {
                    RunUIToastUtils.setToast("请输入11位正确手机号");
                }
            } else {
                RunUIToastUtils.setToast("请设置今日之后可领取的补贴");
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the screen with the same slide animation used after a successful
            // submit; super still receives the key afterwards.
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    //选择工作日期
    @OnClick(R.id.rl_add_work_date)
    public void addWorkDate() {
        // The keyboard is hidden first so it does not cover the picker.
        hideInput(this, rlAddWorkDate);
        selectCalendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.setTime(new Date(System.currentTimeMillis()));
        // The pickable range runs from 180 days ago up to now, with today preselected; only the
        // year, month and day columns are shown.
        startDate.add(Calendar.DAY_OF_MONTH, -180);
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // sele must be set before setText, because setText fires the work-date watcher,
                // which reads sele.
                sele = date;
                String time = getTime(date);
                tvAddWorkDate.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(20)
                .setDate(selectCalendar)
                .setRangDate(startDate, endDate)
                .setBackgroundId(0xffffff)
                .setDecorView(null)
                .build();
        pvTime.show();
    }

    /**
     * 转化时间
     */
    private String getTime(Date date) {
        // This dashed form is sent as enterdate; it differs from the dotted form used in the
        // claim-date label.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing dialog makes SubsidyHandler return early for any message that is already being
        // handled; pending messages are removed just below.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (subsidyHandler != null) {
            subsidyHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Holds the activity through a weak reference so that queued upload results do not keep a
     * destroyed activity in memory.
     */
    private static class SubsidyHandler extends Handler {

        private WeakReference<SettingSubsidyActivity> reference;

        SubsidyHandler(SettingSubsidyActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            final SettingSubsidyActivity activity = reference.get();
            // Returns when the activity has been collected, or when onDestroy has already cleared
            // dialog.
            if (activity == null || activity.dialog == null) {
                return;
            }
            // Closes the progress dialog opened in takeSuccess, for either outcome.
            if (activity.progressDialog.isShowing()){
                activity.progressDialog.dismiss();
            }
            switch (msg.what) {
                // Message 1 loads the image from the URL in obj and hides the placeholder text.
                // Message 2 shows the placeholder again. Any other code gets the success toast and
                // the same views as message 1, but no image is loaded.
                case 1:
                    RunUIToastUtils.setToast(R.string.up_load_success);
                    String obj = (String) msg.obj;
                    activity.ivOtherWorkCard.setVisibility(View.VISIBLE);
                    activity.tvShowUpCard.setVisibility(View.GONE);
                    //Glide加载图片
                    Glide.with(activity).load(obj).into(activity.ivOtherWorkCard);

                    break;

                case 2:
                    RunUIToastUtils.setToast(R.string.up_load_failed);
                    activity.ivOtherWorkCard.setVisibility(View.GONE);
                    activity.tvShowUpCard.setVisibility(View.VISIBLE);
                    break;
                default:
                    RunUIToastUtils.setToast(R.string.up_load_success);
                    activity.ivOtherWorkCard.setVisibility(View.VISIBLE);
                    activity.tvShowUpCard.setVisibility(View.GONE);
                    break;
            }
            // After every handled message, shows a one-button dialog that closes itself when
            // tapped.
            activity.dialog.btnNum(1).cornerRadius(10).btnText(activity.getString(R.string.i_know))
                    .btnTextColor(ContextCompat.getColor(activity, R.color.money_assistant_blue))
                    .isTitleShow(false).setOnBtnClickL(new OnBtnClickL() {
                @Override
                public void onBtnClick() {
                    activity.dialog.dismiss();
                }
            });

            activity.dialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw result is turned into a permission type and passed back with the stored
        // invokeParam, so PermissionManager can resume the pending TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // WAIT means a permission request is still pending; the param is kept so that
        // onRequestPermissionsResult can resume it.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }
        return type;
    }
}
