/*
 * Lets a user add one work experience: company name, income, an entry date, an optional leave
 * date, a service provider and an optional card photo. Each date row opens a year-month-day picker
 * that writes yyyy-MM-dd text into that row. The photo row opens a gallery-or-camera sheet; the
 * result arrives through takeSuccess and is stored in badgeImages and shown as a preview.
 * saveCaree checks the inputs, then either sends the record straight to the career module or first
 * uploads the photo to the public OSS bucket and sends its object key. A successful save, the
 * toolbar back button and onbackForward all return to CareerFragment.
 */
package ink.woda.laotie.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.BtnToTextListenerUtils;
import ink.woda.laotie.utils.DateUtils;
import ink.woda.laotie.utils.EditUtils;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WdToolBar;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;

/**
 * 添加经历
 */

public class AddCareerFragment extends CapturePhotoFragment {
    /**
     * Filled by AddCareerFragment_ViewBinding when onCreateView calls ButterKnife.bind. After
     * onDestroyView, all of these view fields are null.
     */
    @BindView(R.id.tv_turnovertime)
    TextView tv_turnovertime;
    @BindView(R.id.edt_companyName)
    EditText edt_companyName;
    @BindView(R.id.edt_income)
    EditText edt_income;
    @BindView(R.id.tv_entrytime)
    TextView tv_entrytime;
    @BindView(R.id.edt_serviceProvider)
    EditText edt_serviceProvider;
    @BindView(R.id.lin_turnovertime)
    LinearLayout lin_turnovertime;
    @BindView(R.id.lin_entrytime)
    LinearLayout lin_entrytime;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    //图片
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_optional)
    TextView tv_optional;
    @BindView(R.id.btn_save_caree)
    Button btnSaveCaree;
    @BindView(R.id.tb_feedback)
    WdToolBar wdToolBar;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. Calling unbind a
     * second time throws IllegalStateException.
     */
    Unbinder unbinder;
    //选择时间
    private String[] dateLable = new String[]{"年", "月", "日", "时", "分", "秒"};
    //保存图片的list
    private ArrayList<TImage> badgeImages;
    private ProgressDialog progressDialog;

    /**
     * The bucket that uploadOSSFile writes the card photo into. The object key generated for that
     * upload is what the career record stores.
     */
    String publicBucket = "woda-app-public";

    @Override
    protected int initLayoutId() {
        return R.layout.add_career_fragment;
    }

    /**
     * Creates the progress dialog, which the photo upload path shows. Makes the toolbar's left
     * button go back to CareerFragment. Registers btnSaveCaree with the company-name input, the
     * income input and the entry-date text, plus the backgrounds for its enabled and disabled
     * looks.
     */
    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(getActivity());
        wdToolBar.getmLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchFragment(AddCareerFragment.this, new CareerFragment(), R.id.my_frament_container, "CareerFragment", false);
            }
        });
        //监听服务单位输入框输入
        EditUtils.checkAccountMark(getContext(),edt_serviceProvider);
        BtnToTextListenerUtils.getInstance().setBtn(btnSaveCaree).addEditView(edt_companyName)
                .addEditView(edt_income).addTextView(tv_entrytime).setBtnAbleDrawBG(R.drawable.withdraw_bg)
                .setBtnUnableDrawBG(R.drawable.withdraw_bg_normal).build();
    }


    //选择入职时间
    @OnClick(R.id.lin_entrytime)
    public void selectEntryTime() {
        // Hides the soft keyboard before opening the picker, so the keyboard does not stay over
        // it.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(lin_entrytime.getWindowToken(), 0);
        showTimePicker(tv_entrytime);
    }

    //选择离职时间
    @OnClick(R.id.lin_turnovertime)
    public void selectTurnOverTime() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(lin_turnovertime.getWindowToken(), 0);
        showTimePicker(tv_turnovertime);
    }


    /**
     * Opens a date picker limited to the range from early 1980 to today. When the user confirms,
     * it writes the date as yyyy-MM-dd into tv. Both date rows share this method, so the entry
     * date and leave date always have the format that saveCaree parses.
     */
    private void showTimePicker(final TextView tv) {
        Calendar selectedDate = Calendar.getInstance(); // 系统当前时间


        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so the earliest selectable day is 1 February 1980.
        startDate.set(1980, 1, 1);
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // Sets today's year, month and day back onto the calendar, so the range ends today and
        // future dates cannot be picked.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv.setText(getTime(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel(dateLable[0], dateLable[1], dateLable[2], dateLable[3], dateLable[4], dateLable[5])//设置年月日时分秒标签
                .setDate(selectedDate)//设置当前时间
                .setRangDate(startDate, endDate)//设置时间周期
                .build();
        pvTime.show();
    }


    /**
     * Uses the same yyyy-MM-dd pattern as the default leave date in saveCaree, so DateUtils.get
     * receives both dates in one format.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    //点击保存
    @OnClick(R.id.btn_save_caree)
    public void saveCaree() {
        // Company name, entry date and income are required. Service provider, leave date and photo
        // are optional.
        if (!TextUtils.isEmpty(edt_companyName.getText().toString()) && !TextUtils.isEmpty(tv_entrytime.getText().toString()) && !TextUtils.isEmpty(edt_income.getText().toString())) {
            //上传后台的数据
            String companyName = edt_companyName.getText().toString().trim();
            String entryDate = tv_entrytime.getText().toString().trim();
            String leaveDate;
            // An empty leave date and one containing 至今 are treated the same way: both become
            // today's date in yyyy-MM-dd, so the record always carries a concrete leave date.
            if (TextUtils.isEmpty(tv_turnovertime.getText().toString())) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                leaveDate = formatter.format(curDate);
            } else if (tv_turnovertime.getText().toString().contains("至今")) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                leaveDate = formatter.format(curDate);
            } else {
                leaveDate = this.tv_turnovertime.getText().toString().trim();
            }

            //判断是否入职时间大于离职时间
            long entry = DateUtils.get(entryDate);
            long leave = DateUtils.get(leaveDate);
            // Only an entry date later than the leave date is rejected. Equal values pass, so
            // joining and leaving on the same day is accepted.
            if (entry > leave) {
                Toast.makeText(getActivity(), "入职时间不能大于离职时间", Toast.LENGTH_SHORT).show();
                return;
            }

            // Income is typed in whole units and sent multiplied by 100, so typing 3500 sends
            // 350000.
            int salaryNum = Integer.valueOf(edt_income.getText().toString().trim()) * 100;
            String serviceProvider = edt_serviceProvider.getText().toString().trim();
            // No photo was picked, so the record is sent at once with a null object key and
            // without the progress dialog.
            if (badgeImages == null || badgeImages.get(0) == null || badgeImages.get(0).getCompressPath() == null) {
                WoDaSdk.getInstance().getCareerModule().addWorkExperience(null, companyName, entryDate, leaveDate, salaryNum, serviceProvider, new WDSDKCallback() {

                    @Override
                    public void onResponse(int code, String msg, Object data) {
                        // The reply can arrive after the fragment has left its activity. Returning
                        // here avoids showing a toast or switching fragments with no activity.
                        if (getActivity() == null) {
                            return;
                        }
                        if (code == 0) {
                            switchFragment(AddCareerFragment.this, new CareerFragment(), R.id.my_frament_container, "CareerFragment", false);
                        } else {
                            Toast.makeText(getActivity(), "上传后台失败,请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                // The dialog is shown only for the upload and is dismissed in both upload
                // callbacks, before any record call.
                if (progressDialog != null) {
                    progressDialog.show();
                }

                // A random UUID gives each upload its own key in the form User/<uuid>.png, so
                // photos from separate saves do not overwrite each other.
                UUID uuid = UUID.randomUUID();
                final String ObjectKey = "User/" + uuid + ".png";
                final String leaveDateFinal = leaveDate;
                // Uploads the compressed copy of the first picked image, the same file shown in
                // the preview. The record is sent only from onSuccess and carries the key, so any
                // key that is stored refers to a file that finished uploading.
                AliyunUploadHelper.getInstance(getActivity()).uploadOSSFile(publicBucket, ObjectKey, badgeImages.get(0).getCompressPath(), new ProgressCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        WoDaSdk.getInstance().getCareerModule().addWorkExperience(ObjectKey, companyName, entryDate, leaveDateFinal, salaryNum, serviceProvider, new WDSDKCallback() {
                            @Override
                            public void onResponse(int code, String msg, Object data) {
                                if (getActivity() == null) {
                                    return;
                                }
                                if (code == 0) {
                                    Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                                    switchFragment(AddCareerFragment.this, new CareerFragment(), R.id.my_frament_container, "CareerFragment", false);
                                } else {
                                    Toast.makeText(getActivity(), "上传阿里云成功，上传后台失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // When the upload fails, no record is sent. The form keeps its values, so
                        // the user can press save again.
                        RunUIToastUtils.setToast("上传失败！请检查网络");
                    }
                });
            }
        } else {
            // Reached when any required input is empty; nothing is uploaded or sent.
            Toast.makeText(getActivity(), "请输入完整经历", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.lin_upload_card)
    public void uploadCard() {
        actionSheetDialog();
    }

    /**
     * Shows a sheet without a title, with the gallery at position 0 and the camera at position 1.
     * The tapped position goes straight to onClick, so the order of the items must match its
     * switch.
     */
    private void actionSheetDialog() {
        final String[] stringItems = {"从相册选择照片", "拍照"};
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

    //设置结果为回调ArrayList<TImage>对象
    @Override
    public void takeSuccess(TResult result) {
        // The base class handles the result first. The images are then stored and shown as a
        // preview.
        super.takeSuccess(result);
        showImg(result.getImages());
    }

    /**
     * Replaces any images picked earlier; badgeImages stays null until a photo is picked, and
     * saveCaree uses that to choose between its two paths. Hides the optional hint, shows the
     * preview, and enables the save button if the three required inputs are already filled, the
     * same check saveCaree makes.
     */
    private void showImg(ArrayList<TImage> images) {
        //把图片存入类变量
        badgeImages = images;
        tv_optional.setVisibility(View.GONE);
        iv_card.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(edt_companyName.getText().toString()) && !TextUtils.isEmpty(edt_income.getText().toString()) && !TextUtils.isEmpty(tv_entrytime.getText().toString())) {
            btnSaveCaree.setEnabled(true);
            btnSaveCaree.setTextColor(Color.WHITE);
            btnSaveCaree.setBackgroundResource(R.drawable.withdraw_bg);
        }
        Glide.with(getActivity()).load(images.get(0).getCompressPath()).into(iv_card);
    }

    /**
     * Builds a new file under temp on external storage, named by the current time in milliseconds,
     * and creates the folder if needed. Compression and options are set before either source
     * starts. Position 0 opens the gallery and position 1 captures into that file; any other
     * position does nothing.
     */
    public void onClick(int id, TakePhoto takePhoto) {
        File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
        Uri imageUri = Uri.fromFile(file);
        configCompress(takePhoto);
        configTakePhotoOption(takePhoto);
        switch (id) {//本地相册获取
            case 0:
                takePhoto.onPickFromGallery();
                break;
            //照相获取
            case 1:
                takePhoto.onPickFromCapture(imageUri);
                break;
        }
    }

    //takephoto的参数设置
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // A new builder with no settings changed, so TakePhoto runs with its default options.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        takePhoto.setTakePhotoOptions(builder.create());
    }

    //设置图片的压缩相关参数
    private void configCompress(TakePhoto takePhoto) {
        // Compressed images are limited to 102400 (100 × 1024) for size and 800 on the longer
        // side. Width and height are equal here, so the comparison picks 800. Passing false to
        // enableReserveRaw means the raw file is not kept.
        int maxSize = 102400;
        int width = 800;
        int height = 800;
        boolean showProgressBar = false;
        boolean enableRawFile = false;
        CompressConfig config;

        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(enableRawFile)
                .create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    //绑定ButterKnife
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs against the root view returned by the base class, so every @BindView id
        // must exist in that layout.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed so it does not outlive the view. unbind runs last, and after it
        // the bound view fields are null.
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        unbinder.unbind();
    }

    //布局点击返回事件
    @Override
    public void onbackForward() {
        // System back does the same as the toolbar's back button: it replaces this fragment with a
        // new CareerFragment.
        switchFragment(this, new CareerFragment(), R.id.my_frament_container, "CareerFragment", false);
    }

}
