/*
 * Shows the signed-in user's work history as a list and lets the user set a leave date or upload a
 * badge photo for each entry. initData builds the adapter and fetches the list. Each successful
 * change fetches it again so the rows redraw. A badge upload runs as a chain: the badge tap stores
 * the entry's careerId in DataTransferHelper and opens a gallery/camera sheet. TakePhoto then
 * calls back takeSuccess, uploadImage sends the file to the public OSS bucket, and the new object
 * key is reported to the server for the stored careerId.
 */
package ink.woda.laotie.fragment;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.bean.CareerInfoListResBean;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.StringDateParseUtils;
import ink.woda.laotie.view.ProgressDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * <p/>
 * <p/>
 * 功能描述:经历列表
 */
public class CareerFragment extends CapturePhotoFragment {

    /**
     * Empty-state panel: shown when the fetch fails or returns no entries, hidden when there is at
     * least one entry.
     */
    @BindView(R.id.lin_nomsg)
    LinearLayout lin_nomsg;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.lv_careerlist)
    ListView lv_careerlist;

    /**
     * Reads careerList on every call, so replacing that field and calling notifyDataSetChanged is
     * how new data reaches the rows.
     */
    MyAdapter adapter;
    /**
     * OSS bucket that uploadImage writes badge photos into; baseImagPath points at the same bucket
     * for reading them back.
     */
    String publicBucket = "woda-app-public";

    private ProgressDialog progressDialog;
    /**
     * Unit labels for the six picker columns (year to second); only the first three columns are
     * switched on in showTimePicker.
     */
    private String[] dateLable = new String[]{"年", "月", "日", "时", "分", "秒"};


    /**
     * Starts empty so getCount returns 0 before the first response arrives;
     * getCareerListFromService replaces it as a whole.
     */
    List<CareerInfoListResBean.DataBean.CareerListBean> careerList = new ArrayList<>();
    /**
     * Public read host for uploaded badges, built from the bucket name and the helper's endpoint;
     * getView adds "/" and the object key after it.
     */
    String baseImagPath = "http://woda-app-public." + AliyunUploadHelper.endpoint;

    /**
     * When hosted by MyDetailActivity, registers itself as the back handler and marks the back
     * press as intercepted, so the activity routes back presses to onbackForward.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof MyDetailActivity) {//判断当前fragment属于哪个Activity
            ((MyDetailActivity) activity).setBackListener(this);//将此实例传递给所在Activity
            ((MyDetailActivity) activity).setInterception(true);//提示Activity，Fragment已处理返回点击，不需要Activity处理了。
        }
    }


    @Override
    protected int initLayoutId() {

        return R.layout.carrer_fragment;
    }

    /**
     * progressDialog and adapter must exist before the fetch, because the fetch callback calls
     * adapter.notifyDataSetChanged and uploadImage shows the dialog.
     */
    @Override
    protected void initData() {
        progressDialog = new ProgressDialog(getActivity());
        adapter = new MyAdapter(getContext());
        lv_careerlist.setAdapter(adapter);
        // Populates the list on first display; the same call is repeated after a leave date change
        // or a badge upload succeeds.
        getCareerListFromService();

        iv_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            }
        });

        // The right-hand add button opens AddCareerFragment in the same container, like the
        // empty-state btn_go.
        iv_right.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                switchFragment(CareerFragment.this, new AddCareerFragment(), R.id.my_frament_container, "AddCareerFragment", true);

            }
        });
    }


    /**
     * Fetches the career list and sets up one of two screen states. A code of 0 with a non-empty
     * list replaces careerList, redraws, hides the empty panel and shows the add button. An empty
     * result or a non-zero code shows the empty panel and hides the add button, and a non-zero
     * code also shows a server error toast.
     */
    private void getCareerListFromService() {

        WoDaSdk.getInstance().getCareerModule().getCareerList(new WDSDKCallback() {
            public void onResponse(int code, String msg, Object result) {

                if (code == 0) {
                    CareerInfoListResBean.DataBean body = (CareerInfoListResBean.DataBean) result;
                    // A null body, a null list and an empty list are all treated the same way, as
                    // "no entries".
                    if (body != null && body.getCareerList() != null && body.getCareerList().size() > 0) {
                        careerList = body.getCareerList();
                        adapter.notifyDataSetChanged();
                        lin_nomsg.setVisibility(View.GONE);
                        iv_right.setVisibility(View.VISIBLE);

                    } else {
                        lin_nomsg.setVisibility(View.VISIBLE);
                        iv_right.setVisibility(View.GONE);
                    }

                } else {
                    RunUIToastUtils.setToast(R.string.server_error);
                    lin_nomsg.setVisibility(View.VISIBLE);
                    iv_right.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * Builds one row per careerList entry, using the outer fragment's list directly rather than a
     * copy.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;//布局装载器对象
        private Context context;

        public MyAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return careerList.size();

        }

        @Override
        public Object getItem(int position) {
            return careerList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a new row on every call and fills it from careerList at that position. Rows
         * flagged isWoda take their name and salary from RecruitInfo. Other rows take them from
         * ThirdpartCareer and also get a badge-upload tap.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The row is inflated with attachToRoot false because ListView adds the returned view
            // itself.
            View view = layoutInflater.inflate(R.layout.career_fragment_item, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_companyname = (TextView) view.findViewById(R.id.txt_companyname);
            viewHolder.txt_wages = (TextView) view.findViewById(R.id.txt_wages);
            viewHolder.txt_date = (TextView) view.findViewById(R.id.txt_date);
            viewHolder.txt_provider = (TextView) view.findViewById(R.id.txt_provider);
            viewHolder.iv_gongpai = (ImageView) view.findViewById(R.id.iv_gongpai);
            viewHolder.iv_woda_log = (ImageView) view.findViewById(R.id.iv_woda_log);
            viewHolder.lin_time_range = (LinearLayout) view.findViewById(R.id.lin_time_range);
            // Tapping the date range opens the leave-date picker with this entry's entry date,
            // used as the lower bound, and its careerId.
            if (careerList.get(position) != null) {
                viewHolder.lin_time_range.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTimePicker(careerList.get(position).getEntryDate(), careerList.get(position).getCareerId());
                    }
                });
            }

            //上传工牌
            if (careerList.get(position) != null && TextUtils.isEmpty(careerList.get(position).getBdge()) && !careerList.get(position).isWoda()) {
                // The badge tap is wired only for entries that have no badge key and are not
                // isWoda. It records the careerId before the photo is chosen, because uploadImage
                // reads it back from DataTransferHelper after TakePhoto returns.
                viewHolder.iv_gongpai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        actionSheetDialog();
                        DataTransferHelper.setCareerId(careerList.get(position).getCareerId());
                    }
                });
            }


            // The holder goes into the tag and is read straight back; viewHolder and viewHolder1
            // are the same object.
            view.setTag(viewHolder);
            ViewHolder viewHolder1 = (ViewHolder) view.getTag();
            if (careerList.get(position).isWoda()) {
                //公司名
                if (careerList.get(position) != null && careerList.get(position).getRecruitInfo() != null) {
                    viewHolder1.txt_companyname.setText(careerList.get(position).getRecruitInfo().getRecruitName());
                }

            } else {
                //公司名
                if (careerList.get(position) != null && careerList.get(position).getThirdpartCareer() != null) {
                    viewHolder1.txt_companyname.setText(careerList.get(position).getThirdpartCareer().getName());
                }


            }

            if (careerList.get(position).isWoda()) {
                //工资待遇
                if (careerList.get(position) != null && careerList.get(position).getRecruitInfo() != null) {
                    viewHolder1.txt_wages.setText(careerList.get(position).getRecruitInfo().getRecruitSalary());
                }

            } else {
                //工资待遇
                if (careerList.get(position) != null && careerList.get(position).getThirdpartCareer() != null) {
                    // The stored salary is divided by 100 before "元" is appended, so a stored
                    // 350000 shows as 3500.
                    viewHolder1.txt_wages.setText(careerList.get(position).getThirdpartCareer().getSalary() / 100 + "元");
                }
            }
            //工作时间
            if (careerList.get(position) != null) {
                // With no leave date, the range reads entry date plus "-至今"; otherwise it reads
                // entry and leave dates joined by "-". Each "-" inside a date becomes "/", so the
                // separator between the two dates stays readable.
                if (TextUtils.isEmpty(careerList.get(position).getLeaveDate())) {
                    if (!TextUtils.isEmpty(careerList.get(position).getEntryDate())) {
                        String fomatEntryDate = careerList.get(position).getEntryDate().replace("-", "/");
                        viewHolder1.txt_date.setText(fomatEntryDate + "-至今");
                    }
                } else {
                    if (!TextUtils.isEmpty(careerList.get(position).getEntryDate())) {
                        String fomatEntryDate = careerList.get(position).getEntryDate().replace("-", "/");
                        String fomatLeaveDate = careerList.get(position).getLeaveDate().replace("-", "/");
                        viewHolder1.txt_date.setText(fomatEntryDate + "-" + fomatLeaveDate);
                    }

                }
            }


            //劳务
            if (careerList.get(position) != null && careerList.get(position).getThirdpartCareer() != null) {
                // The provider field comes only from ThirdpartCareer and is left unset for rows
                // that lack it.
                viewHolder1.txt_provider.setText(careerList.get(position).getThirdpartCareer().getAgent());
            }

            if (careerList.get(position) != null && !TextUtils.isEmpty(careerList.get(position).getBdge())) {
                // Appends the OSS image-processing query, which scales the badge to a height of
                // 150 pixels before it is loaded.
                String imagePath = baseImagPath + "/" + careerList.get(position).getBdge() + "?x-oss-process=image/resize,h_150";
                Glide.with(getActivity()).load(imagePath).asBitmap().into(viewHolder1.iv_gongpai);

                if (careerList.get(position).isWoda()) {
                    viewHolder1.iv_woda_log.setVisibility(View.VISIBLE);
                } else {
                    viewHolder1.iv_woda_log.setVisibility(View.GONE);
                }

            } else {

                // With no badge uploaded, isWoda rows show the work-card icon and other rows show
                // the upload prompt icon, matching where the upload tap was wired.
                if (careerList.get(position).isWoda()) {
                    viewHolder1.iv_woda_log.setVisibility(View.VISIBLE);
                    viewHolder1.iv_gongpai.setImageResource(R.mipmap.icon_workcard);
                } else {
                    viewHolder1.iv_woda_log.setVisibility(View.GONE);
                    viewHolder1.iv_gongpai.setImageResource(R.mipmap.icon_uploading);
                }


            }

            return view;
        }


        class ViewHolder {
            TextView txt_companyname;
            TextView txt_wages;
            TextView txt_date;
            TextView txt_provider;
            ImageView iv_gongpai;
            ImageView iv_woda_log;
            LinearLayout lin_time_range;

        }


    }


    /**
     * Formats a picked date as yyyy-MM-dd, the form sent to modifyLeaveDate.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Shows the gallery/camera sheet. The item position is passed to onClick, where 0 means
     * gallery and 1 means camera, matching the order of stringItems.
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

    /**
     * Opens a date-only picker for one entry's leave date. A pick earlier than the entry date is
     * rejected with a toast. Any other pick is sent to the server, and the list is fetched again
     * when the server returns code 0.
     */
    private void showTimePicker(String entryDate, int careerid) {

        // setType below enables only the year, month and day columns, so the picked Date carries
        // no chosen time of day.
        TimePickerView pvTime = new TimePickerView.Builder(getActivity(), new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Compares epoch milliseconds: a leave date equal to the entry date passes, and
                // only a strictly earlier one is rejected.
                if (StringDateParseUtils.stringToDate(entryDate).getTime() > date.getTime()) {
                    RunUIToastUtils.setToast("离职时间不能早于入职时间");
                } else {
                    WoDaSdk.getInstance().getCareerModule().modifyLeaveDate(getTime(date), careerid, new WDSDKCallback() {
                        @Override
                        public void onResponse(int code, String msg, Object result) {

                            if (code == 0) {
                                getCareerListFromService();

                            }
                        }
                    });
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel(dateLable[0], dateLable[1], dateLable[2], dateLable[3], dateLable[4], dateLable[5])
                .build();
        pvTime.show();

    }

    /**
     * Called by TakePhoto after a gallery pick or a camera capture; its images are passed on for
     * upload.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        uploadImage(result.getImages());


    }


    /**
     * Uploads only the first image, using its compressed path, and returns without showing the
     * dialog when there are no images. The progress dialog is dismissed on both OSS success and
     * failure.
     */
    private void uploadImage(ArrayList<TImage> images) {
        if (images == null || images.size() == 0) return;
        if (progressDialog != null) {
            progressDialog.show();
        }

        // A random UUID under "User/" keeps each upload's key distinct, so a new badge never
        // overwrites an earlier object.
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
                // A second step after the OSS upload links the object key to the careerId stored
                // at badge-tap time. A failure here leaves the file in OSS with a different toast.
                WoDaSdk.getInstance().getCareerModule().uploadThirdPartyBadge(ObjectKey, DataTransferHelper.getCareerId(), new WDSDKCallback() {
                    @Override
                    public void onResponse(int code, String msg, Object result) {
                        // Returns early if the fragment has lost its activity before the server
                        // answers, since the toasts below need it.
                        if (getActivity() == null) {
                            return;
                        }
                        if (code == 0) {
                            Toast.makeText(getActivity(), "上传成功", Toast.LENGTH_SHORT).show();
                            getCareerListFromService();
                        } else {
                            Toast.makeText(getActivity(), "上传阿里云成功，上传后台失败", Toast.LENGTH_SHORT).show();

                        }

                    }
                });


            }

            // Covers both client-side and service-side OSS errors with one network-check toast.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                RunUIToastUtils.setToast("上传失败！请检查网络");

            }
        });
    }


    /**
     * Prepares TakePhoto and starts the chosen source: 0 picks from the gallery and 1 captures to
     * a new timestamped JPEG under external storage /temp/. Any other id only does the setup.
     * Compression and options are set before the pick starts, so the result arrives already
     * compressed.
     */
    public void onClick(int id, TakePhoto takePhoto) {

        // The target file is created for every id but only used for the camera case; its missing
        // parent directories are created first.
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
                takePhoto.onPickFromCapture(imageUri);
                break;
            default:
                break;
        }
    }


    /**
     * 设置TakePhoto选项
     */
    private void configTakePhotoOption(TakePhoto takePhoto) {
        // Applies a default TakePhotoOptions with no extra settings.
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();

        takePhoto.setTakePhotoOptions(builder.create());
    }


    /**
     * 设置压缩
     */
    private void configCompress(TakePhoto takePhoto) {

        // A size limit of 102400 (100 × 1024), and a pixel limit set by the larger of width and
        // height, 800 here.
        int maxSize = 102400;
        int height = 800;
        int width = 800;


        CompressConfig config;

        config = new CompressConfig.Builder()
                .setMaxSize(maxSize)
                .setMaxPixel(width >= height ? width : height)
                .enableReserveRaw(false)
                .create();


        // Turns compression on with this config for the next pick or capture.
        takePhoto.onEnableCompress(config, false);
    }


    /**
     * Bound to btn_go in the empty-state panel; opens the add form in the activity's fragment
     * container.
     */
    @OnClick(R.id.btn_go)
    public void goToAddCareer() {
        switchFragment(this, new AddCareerFragment(), R.id.my_frament_container, "AddCareerFragment", true);
    }


    /**
     * Called by MyDetailActivity on back press; closes the activity with the same slide animation
     * as the left toolbar button.
     */
    @Override
    public void onbackForward() {
        getActivity().finish();
        getActivity().overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
    }

    /**
     * Dismisses the dialog if an upload is still showing it when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
