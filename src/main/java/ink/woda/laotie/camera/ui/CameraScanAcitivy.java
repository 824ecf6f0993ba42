/*
 * Captures an ID card or bank card image and runs a native OCR engine on it off the main thread.
 * The image comes from a live camera preview or from the photo gallery. The SurfaceHolder
 * callbacks open and configure the camera; the shutter calls takePicture, and onPictureTaken
 * decodes, rotates and crops the JPEG to the on-screen frame. Gallery picks go through
 * onActivityResult, getBitmapFormUri and compressImage. Both paths post a message to MyHandler to
 * switch to the result view, then call OCRForBitMap565, which pushes the recognized fields into
 * DataTransferHelper. The confirm or back button forwards the bitmap to MyDetailActivity under a
 * fragment key chosen by the FRAGMENT_TAG extra.
 */
package ink.woda.laotie.camera.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TStatus;
import com.idcard.TengineID;

import ink.woda.laotie.constant.IConstantManager.FragmentKey;
import ink.woda.laotie.R;
import ink.woda.laotie.activity.MyDetailActivity;
import ink.woda.laotie.camera.util.ControlFlash;
import ink.woda.laotie.camera.util.DisplayUtil;
import ink.woda.laotie.camera.util.ImageUtil;
import ink.woda.laotie.camera.widget.OverlayerView;
import ink.woda.laotie.utils.ConfigLoad;
import ink.woda.laotie.utils.DataTransferHelper;
import ink.woda.laotie.utils.OcrEngine;
import ink.woda.laotie.view.ProgressDialog;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Des: 拍摄页面
 */

public class CameraScanAcitivy extends Activity implements Camera.PictureCallback,
        SurfaceHolder.Callback, View.OnClickListener {
    private static final String TAG = CameraScanAcitivy.class.getSimpleName();
    /**
     * Shared decode options for captured JPEGs. The static block below sets RGB_565 (2 bytes per
     * pixel) and a sample size of 2, so a 4000x3000 photo decodes as 2000x1500.
     */
    public static BitmapFactory.Options opt = new BitmapFactory.Options();
    private Camera mCamera;
    private SurfaceView mPreView;
    private SurfaceHolder mHolder;
    /**
     * True once startPreview has been issued on mCamera. initCamera, onPause and releaseCamera
     * check it so the camera is not configured twice and stopPreview is only called on a running
     * preview.
     */
    private boolean isPreview = false;
    /**
     * Starts false, so openCamera takes the back-camera path. It also decides whether flash mode
     * is set in initCamera and whether the 270-degree rotation applies in onPictureTaken.
     */
    private boolean isFrontCamera = false; //是否前置还是后置
    /**
     * Frame built in onCreate and shared by the overlay, which draws it, and by
     * ImageUtil.getRectBmp, which crops to it. When it is null, onPictureTaken skips cropping,
     * saving and OCR.
     */
    private Rect rect;
    private ImageView z_take_pictrue_img;
    private OverlayerView mLayer;
    private LinearLayout lin_flash_mode;
    private ControlFlash controlFlash;
    private ImageView iv_icon_light;
    private Point displayPx;
    private FrameLayout frm_reCapture, frm_reSelect, frm_sure;
    private RelativeLayout rel_capture;
    private ImageView img_result;
    private TextView tv_title_name;
    private ImageView iv_left;
    private LinearLayout lin_setting;
    /**
     * 是否可以安全拍照的开关
     */
    private boolean safeToTakePicture = false;
    private ProgressDialog progressDialog;
    private LinearLayout lin_picture;
    private TextView tv_tip;
    /**
     * Expected card side, "iv_font" or "iv_back", from the intent. It picks the tip text and, in
     * handler case 2, which detected card type counts as a match.
     */
    private String image_position;
    /**
     * Set by handler case 0 to the cropped photo, or by onActivityResult to the rotated gallery
     * image. goToIdIdentifyFragment hands it to DataTransferHelper, so it is null if confirm is
     * tapped before any image exists.
     */
    private Bitmap mResultBitmap;
    private LinearLayout lin_tip;
    private TextView tv_position_tip;
    /**
     * Request code passed to startActivityForResult in openAlbum and matched again in
     * onActivityResult.
     */
    private static int PICK_IMAGE = 1;
    /**
     * The fields from here to banckCardNumber hold the last recognized values. They are written on
     * the OCR worker thread and also pushed into DataTransferHelper.
     */
    private String name;
    private String sex;
    private String folk;
    private String birthday;
    private String address;
    private String num;
    private String issue;
    private String period;
    private String banckCardName;
    private String banckCardNumber;
    private String mFragmentTag;
    /**
     * Card type reported by the engine. It is written on the OCR thread before message 2 is sent,
     * so handler case 2 reads the value from the same run.
     */
    private TengineID tengineID;

    static {
        // RGB_565 halves memory against ARGB_8888. A sample size of 2 halves each dimension, which
        // quarters the pixel count.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inSampleSize = 2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, otherwise Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_camera_scan);

        Intent intent=getIntent();

        //检查识别动态库是否就绪
        ConfigLoad ocrConfiger = new ConfigLoad(this);
        // If the native library is not ready, a dialog is shown whose only button finishes the
        // activity. onCreate still continues below, so the views and camera are set up behind the
        // dialog.
        if (!ocrConfiger.checkInternalSOState("libIDCARDDLL.so")) {
            final NormalDialog normalDialog = new NormalDialog(this);
            normalDialog.setTitle(R.string.waring);
            normalDialog.content("智能识别系统正在初始化中,请稍候再试").contentGravity(Gravity.CENTER).cornerRadius(10)
                    .btnNum(1).btnText("知道了").isTitleShow(false).btnTextColor(android.support.v4.content.ContextCompat.getColor(this, R.color.money_assistant_blue));
            normalDialog.setOnBtnClickL(
                    new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            normalDialog.dismiss();
                            finish();
                        }
                    });
            normalDialog.show();
        }
        // OCRForBitMap565 and handler case 2 call equals on these values without a null check, so
        // callers are expected to supply both extras.
        image_position = intent.getStringExtra("IMAGE_POSITION");
        mFragmentTag = intent.getStringExtra("FRAGMENT_TAG");

        displayPx = DisplayUtil.getScreenMetrics(this);
        mPreView = (SurfaceView) findViewById(R.id.z_base_camera_preview);
        z_take_pictrue_img = (ImageView) findViewById(R.id.z_take_pictrue_img);
        img_result = (ImageView) findViewById(R.id.img_result);
        tv_title_name = findViewById(R.id.tv_title_name);
        iv_left = findViewById(R.id.iv_left);


        mLayer = (OverlayerView) findViewById(R.id.z_base_camera_over_img);
        lin_flash_mode = findViewById(R.id.lin_flash_mode);
        lin_picture = findViewById(R.id.lin_picture);

        frm_reCapture = (FrameLayout) findViewById(R.id.frm_reCapture);
        frm_reSelect = findViewById(R.id.frm_reSelect);
        iv_icon_light = (ImageView) findViewById(R.id.iv_icon_light);
        frm_sure = (FrameLayout) findViewById(R.id.frm_sure);

        lin_setting = (LinearLayout) findViewById(R.id.lin_setting);
        rel_capture = (RelativeLayout) findViewById(R.id.rel_capture);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        lin_tip = findViewById(R.id.lin_tip);
        tv_position_tip = findViewById(R.id.tv_position_tip);

        lin_flash_mode.setOnClickListener(this);
        frm_reCapture.setOnClickListener(this);
        frm_reSelect.setOnClickListener(this);
        frm_sure.setOnClickListener(this);
        iv_left.setOnClickListener(this);

        // The result of createCenterScreenRect is given to the overlay here and kept in rect for
        // cropping. Drawing and cropping therefore use the same frame.
        rect = DisplayUtil.createCenterScreenRect(this,
                new Rect(43, 144, 43, 306));
        mLayer.setmCenterRect(rect);

        // Must run after image_position, mFragmentTag and the text views are assigned, since it
        // reads all of them.
        setCameraUIMsg();
        z_take_pictrue_img.setOnClickListener(this);
        lin_picture.setOnClickListener(this);

        mHolder = mPreView.getHolder();
        mHolder.addCallback(this);
        // Required for camera preview on pre-Honeycomb devices; later versions set this type
        // automatically and ignore the call.
        mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        progressDialog = new ProgressDialog(this);
    }

    /**
     * Values that match none of the listed strings leave the layout's default tip and title text
     * untouched.
     */
    private void setCameraUIMsg() {
        if (image_position != null) {
            if (image_position.equals("iv_font")) {
                tv_tip.setText("请将身份证正面放在框中");
            } else if (image_position.equals("iv_back")) {
                tv_tip.setText("请将身份证背面放在框中");
            }
        }

        if (mFragmentTag != null) {
            if (mFragmentTag.equals("AddIdIdentifyFragment")) {
                tv_title_name.setText("身份证识别");
            } else if (mFragmentTag.equals("AddBankCardFragment")) {
                tv_title_name.setText("银行卡识别");
            }
        }
    }

    /**
     * SurfaceView 创建
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only opens the camera here. surfaceChanged follows and calls initCamera, which finds
        // mCamera already set and configures and starts it.
        openCamera();
    }

    /**
     * 暂停时释放相机
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Releases only when a preview is running. A camera that was opened but never previewed
        // stays held until surfaceDestroyed calls releaseCamera.
        if (mCamera != null && isPreview) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
            isPreview = false;
        }
    }

    /**
     * SurfaceView 改变
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        //surfaceChanged一创建就会被调用一次 做相机初始化操作
        initCamera();

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The surface is gone, so the camera cannot keep drawing into it and must be given up for
        // other apps.
        releaseCamera();
    }

    /**
     * Stops the preview only if one is running, then releases. Calling it again with mCamera
     * already null just clears isPreview.
     */
    void releaseCamera() {
        if (mCamera != null) {
            if (isPreview) {
                mCamera.stopPreview();
            }
            mCamera.release();
            mCamera = null;
        }
        isPreview = false;
    }

    @TargetApi(9)
    void openCamera() {
        if (!isFrontCamera) {
            mCamera = Camera.open();
            controlFlash = new ControlFlash(this, mCamera);

        } else {
            CameraInfo info = new CameraInfo();
            // Walks the camera indices looking for a front-facing camera and opens it by index.
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
                    mCamera = Camera.open(i);
                    isFrontCamera = true;
                }
            }
        }

    }

    /**
     * 初始化相机
     */
    public void initCamera() {
        // Opens the camera lazily when surfaceCreated did not, for example after onPause released
        // it.
        if (mCamera == null && !isPreview) {
            openCamera();
        }
        if (mCamera != null && !isPreview) {
            try {
                Camera.Parameters parameters = mCamera.getParameters();

                // Flash is only configured for the back camera; front cameras often report no
                // flash modes.
                if (!isFrontCamera) {
                    parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                }
                List<String> focusModes = parameters.getSupportedFocusModes();
                // Continuous-picture focus is set only when listed as supported, since an
                // unsupported mode makes setParameters throw.
                if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                // Mutates parameters in place, so it must come before setParameters. It also sets
                // the display orientation itself.
                resetCameraSize(parameters);

                mCamera.setParameters(parameters);
                mCamera.setPreviewDisplay(mHolder);
                // Rotates the sensor's landscape frames upright for the portrait orientation
                // locked in onCreate.
                mCamera.setDisplayOrientation(90);
                mCamera.startPreview();

                // takePicture is only valid after startPreview. The shutter handler in onClick
                // checks this flag, and the flag is set only once startPreview has returned.
                safeToTakePicture = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            isPreview = true;
        }
    }

    /**
     * 重设拍摄大小
     */
    public void resetCameraSize(Camera.Parameters parameters) {
        // The activity is locked to portrait, so this normally takes the 90-degree branch.
        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mCamera.setDisplayOrientation(90);
        } else {
            mCamera.setDisplayOrientation(0);
        }
        // After sorting widest-first, the first entry has the largest width. For supported widths
        // 1280, 1920 and 640, the preview gets 1920. Preview and picture sizes are chosen
        // independently from their own lists.
        List<Camera.Size> sizeList = parameters.getSupportedPreviewSizes();
        compareCameraSupportedSize(sizeList);
        // An empty list leaves the camera's default size in parameters.
        if (sizeList.size() > 0) {
            Camera.Size cameraSize = sizeList.get(0);
            parameters.setPreviewSize(cameraSize.width, cameraSize.height);

        }

        sizeList = parameters.getSupportedPictureSizes();
        compareCameraSupportedSize(sizeList);
        if (sizeList.size() > 0) {

            Camera.Size cameraSize = sizeList.get(0);
            parameters.setPictureSize(cameraSize.width, cameraSize.height);

        }

    }

    /**
     * Sorts the given list in place, so the caller reads the reordered list afterwards.
     */
    private void compareCameraSupportedSize(List<Camera.Size> psizelist) {
        SortCameraSupportedSize mS = new SortCameraSupportedSize();
        Collections.sort(psizelist, mS);
    }

    // 对PictureSize排序
    class SortCameraSupportedSize implements Comparator {
        /**
         * Orders sizes by descending width and ignores height. Collections.sort is stable, so
         * sizes with equal widths keep the driver's order.
         */
        public int compare(Object arg0, Object arg1) {
            Camera.Size cameraSize1 = (Camera.Size) arg0;
            Camera.Size cameraSize2 = (Camera.Size) arg1;
            return cameraSize2.width - cameraSize1.width;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.z_take_pictrue_img://照相

                // Clears the flag right after takePicture so repeated taps are ignored. The worker
                // thread in onPictureTaken sets it back when processing ends.
                if (safeToTakePicture && mCamera != null) {
                    mCamera.takePicture(null, null, this);
                    safeToTakePicture = false;
                }

                break;
            // The back arrow uses the same hand-off as the confirm button and does not finish this
            // activity.
            case R.id.iv_left:
                goToIdIdentifyFragment();
                break;

            case R.id.lin_picture:
                openAlbum();
                break;

            case R.id.lin_flash_mode:
                // controlFlash is only created on the back-camera path of openCamera.
                controlFlash.controCameraLight(iv_icon_light);
                break;

            case R.id.frm_reCapture://重新拍摄
                // Restores the capture controls and hides the result buttons. The preview is not
                // restarted here because onPictureTaken already restarted it.
                img_result.setImageBitmap(null);
                z_take_pictrue_img.setVisibility(View.VISIBLE);
                lin_picture.setVisibility(View.VISIBLE);
                lin_flash_mode.setVisibility(View.VISIBLE);
                frm_sure.setVisibility(View.GONE);
                frm_reCapture.setVisibility(View.GONE);
                rel_capture.setVisibility(View.VISIBLE);
                lin_setting.setVisibility(View.VISIBLE);
                break;

            case R.id.frm_reSelect://重新选取
                openAlbum();
                break;

            case R.id.frm_sure:
                goToIdIdentifyFragment();
                break;
        }
    }

    /**
     * Passes the image through DataTransferHelper rather than intent extras; only the ID card path
     * also stores image_position. A tag matching neither string does nothing.
     */
    private void goToIdIdentifyFragment() {
        if (mFragmentTag != null) {
            if (mFragmentTag.equals("AddIdIdentifyFragment")) {
                DataTransferHelper.setImagePosition(image_position);
                DataTransferHelper.setCaptureBitmap(mResultBitmap);
                Intent intent = new Intent(CameraScanAcitivy.this, MyDetailActivity.class);
                intent.putExtra("fragmentkey", FragmentKey.AddIdIdentifyFragment);
                startActivity(intent);
            } else if (mFragmentTag.equals("AddBankCardFragment")) {
                DataTransferHelper.setCaptureBitmap(mResultBitmap);
                Intent intent = new Intent(CameraScanAcitivy.this, MyDetailActivity.class);
                intent.putExtra("fragmentkey", FragmentKey.AddBankCardFragment);
                startActivity(intent);
            }
        }
    }

    private void openAlbum() {
        // Asks a gallery app for an image from external MediaStore storage. The chosen Uri arrives
        // in onActivityResult under PICK_IMAGE.
        Intent openIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openIntent, PICK_IMAGE);
    }


    /**
     * 相机回调
     */
    @Override
    public void onPictureTaken(final byte[] data, Camera camera) {
        //获取解析Bitmap
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Decoding, rotating, cropping and the file write run on a worker thread to keep
                // the UI responsive. With opt, each dimension is halved during decode.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
                Bitmap bm;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    Matrix matrix = new Matrix();
                    // createBitmap places the rotated result at the origin, so a 2000x1500 decode
                    // becomes a 1500x2000 portrait bitmap.
                    matrix.setRotate(90, 0.1f, 0.1f);
                    bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    // For a front camera, bm is rebuilt from the unrotated bitmap with a
                    // 270-degree rotation, replacing the 90-degree copy.
                    if (isFrontCamera) {
                        matrix.setRotate(270);
                        bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                } else {
                    bm = bitmap;
                }
                // getRectBmp receives the frame, the rotated photo and the screen size. Its result
                // is saved to a file, shown through handler message 0, and recognized on another
                // thread.
                if (rect != null) {
                    Bitmap rectBmp = ImageUtil.getRectBmp(rect, bm, displayPx);
                    saveBitmapFile(rectBmp);
                    final Message msg = Message.obtain();
                    msg.obj = rectBmp;
                    msg.what = 0;
                    // mHander was created on the main thread, so case 0 runs there and can touch
                    // views.
                    mHander.sendMessage(msg);

                    // OCR runs on its own thread so this worker can finish, recycle bm and
                    // re-enable the shutter without waiting for recognition.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            OCRForBitMap565(((Bitmap) msg.obj), TimeKey);
                        }
                    }).start();
                }

                // Recycles the full rotated photo; only the cropped rectBmp is kept. In landscape,
                // bm is the decoded bitmap itself.
                ImageUtil.recycleBitmap(bm);

                //允许再次拍照
                safeToTakePicture = true;

            }

        }).start();

        // The camera stops its preview after takePicture, so it is restarted here on the callback
        // thread. This keeps the live view running while the worker processes the shot.
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.startPreview();
            isPreview = true;
        }

    }

    /**
     * Authorization time code passed to TR_StartUP; both OCR threads read this field.
     */
    public String TimeKey = "YOUR_OCR_TIME_KEY"; //授权时间码

    /**
     * 利用Bitmap进行识别
     */
    void OCRForBitMap565(Bitmap bitmap565, String TimeKey) {
        // A new engine is created for each call. Every path after a successful startup ends in
        // TR_ClearUP and dismisses progressDialog.
        OcrEngine trecapiImpl = new OcrEngine();

        //设置授权模式
        TStatus anStatus = TStatus.TR_FAIL;
        // Assigns and tests in one step; only a TR_TIME_OUT status stops recognition here.
        if ((anStatus = trecapiImpl.TR_StartUP(null, TimeKey)) == TStatus.TR_TIME_OUT) {
            System.out.print("引擎过期\n");
        } else {
            // Any tag other than "AddIdIdentifyFragment" selects the bank card engine with
            // recognition mode 1.
            if (mFragmentTag.equals("AddIdIdentifyFragment")) {
                anStatus = trecapiImpl.TR_SetSupportEngine(TengineID.TIDCARD2);
                trecapiImpl.TR_SetParam(TParam.T_SET_RECMODE, 0);
            } else {
                anStatus = trecapiImpl.TR_SetSupportEngine(TengineID.TIDBANK);
                trecapiImpl.TR_SetParam(TParam.T_SET_RECMODE, 1);
            }
            if (anStatus != TStatus.TR_OK) {
                System.out.print("引擎不支持\n");
                trecapiImpl.TR_ClearUP();
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            } else {
                // Loading can fail independently of engine selection, so its status is checked
                // before recognition.
                anStatus = trecapiImpl.TR_LoadMemBitMap(bitmap565);
                if (anStatus != TStatus.TR_OK) {
                    System.out.print("引擎加载图片失败\n");
                    trecapiImpl.TR_ClearUP();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } else {
                    // Recognition runs first and the image is then freed. The card type and field
                    // strings are still read afterwards, so the engine keeps results apart from
                    // the image.
                    trecapiImpl.TR_RECOCR();  //识别模式为0或1OCR

                    anStatus = trecapiImpl.TR_FreeImage();  //释放内部内存

                    tengineID = trecapiImpl.TR_GetCardType();
                    // Stored before message 2 is sent, so the handler's side check sees this run's
                    // type.
                    DataTransferHelper.setTengineID(tengineID);

                    trecapiImpl.TR_GetOCRStringBuf();

                    if (mFragmentTag.equals("AddIdIdentifyFragment")) {
                        // Sent before the fields are read. The handler only compares tengineID
                        // with the expected side, so it does not wait for the fields.
                        Message msg = Message.obtain();
                        msg.what = 2;
                        mHander.sendMessage(msg);
                        //取得姓名
                        name = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.NAME);
                        // Each ID field's setter is called only for non-empty text. A field the
                        // engine could not read leaves the setter uncalled.
                        if (!TextUtils.isEmpty(name)) {
                            DataTransferHelper.setIDname(name);
                        }

                        //取得性别
                        sex = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.SEX);
                        if (!TextUtils.isEmpty(sex)) {
                            DataTransferHelper.setSex(sex);
                        }

                        //取得民族
                        folk = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.FOLK);
                        if (!TextUtils.isEmpty(folk)) {
                            DataTransferHelper.setFolk(folk);
                        }

                        //取得出生年月
                        birthday = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.BIRTHDAY);
                        if (!TextUtils.isEmpty(birthday)) {
                            DataTransferHelper.setBirthday(birthday);
                        }

                        //取得地址
                        address = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.ADDRESS);
                        if (!TextUtils.isEmpty(address)) {
                            DataTransferHelper.setIDaddress(address);
                        }

                        //取得身份证号
                        num = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.NUM);
                        if (!TextUtils.isEmpty(num)) {
                            DataTransferHelper.setNum(num);
                        }

                        //取得签发机关
                        issue = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.ISSUE);
                        if (!TextUtils.isEmpty(issue)) {
                            DataTransferHelper.setIssue(issue);
                        }

                        //取得有效期
                        period = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.PERIOD);
                        if (!TextUtils.isEmpty(period)) {
                            DataTransferHelper.setPeriod(period);
                        }
                    } else {
                        //获得银行卡名称
                        banckCardName = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NAME);
                        // Unlike the ID fields, bank fields are passed to DataTransferHelper even
                        // when empty or null.
                        DataTransferHelper.setBanckCardName(banckCardName);

                        //获得ocr银行卡号
                        banckCardNumber = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.TBANK_NUM);
                        DataTransferHelper.setBanckCardNumber(banckCardNumber);
                    }

                    //获取头象图片数据
                    byte[] hdata = trecapiImpl.TR_GetHeadImgBuf();
                    int iDataLen = trecapiImpl.TR_GetHeadImgBufSize();
                    if (iDataLen > 0 && hdata != null && hdata.length > 0) {
                        BitmapFactory.decodeByteArray(hdata, 0, iDataLen);
                    }
                    // Shuts the engine down only after every result has been read from it.
                    anStatus = trecapiImpl.TR_ClearUP();

                    // As in the two failure branches above, the dialog is dismissed here.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }


                }

            }
        }

    }

    /**
     * 利用URI分析Bitmap和抽样并压缩返回Bitmap
     */
    public Bitmap getBitmapFormUri(Activity ac, Uri uri) throws FileNotFoundException, IOException {
        // Uses two passes: the first reads only the bounds, the second decodes with a sample size.
        // The stream is reopened because the first pass consumes it.
        InputStream input = ac.getContentResolver().openInputStream(uri);
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);
        input.close();
        int originalWidth = onlyBoundsOptions.outWidth;
        int originalHeight = onlyBoundsOptions.outHeight;
        // A -1 bound means the stream could not be decoded. Returning null makes rotateBitmap
        // throw in onActivityResult, and that catch swallows it, so nothing is shown.
        if ((originalWidth == -1) || (originalHeight == -1))
            return null;
        //图片分辨率以800x600为标准
        float hh = 600f;//这里设置高度为600f
        float ww = 800f;//这里设置宽度为800f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        // Integer sample factor from the longer side. 4000x3000 gives (int)(4000/800) = 5, about
        // 800x600; 3000x4000 gives (int)(4000/600) = 6, about 500x666. A square image uses the
        // width branch.
        if (originalWidth >= originalHeight && originalWidth > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (originalWidth / ww);
        } else if (originalWidth < originalHeight && originalHeight > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (originalHeight / hh);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        // The decoder rounds inSampleSize down to a power of two. A be of 5 therefore acts as 4,
        // decoding 4000x3000 as 1000x750.
        bitmapOptions.inSampleSize = be;//设置缩放比例
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565;//optional
        input = ac.getContentResolver().openInputStream(uri);
        Bitmap bitmap2 = BitmapFactory.decodeStream(input, null, bitmapOptions);
        input.close();
        // compressImage also writes the result to a file through saveBitmapFile.
        return compressImage(bitmap2);//再进行质量压缩
    }

    /**
     * 质量压缩方法
     *
     * @param image
     * @return
     */
    public Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encode is at quality 100. The loop re-encodes at 100 again, then 90, 80 and so
        // on, until the size check passes.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int options = 100;
        // Integer division: the loop stops once the JPEG is under 101 x 1024 = 103,424 bytes, or
        // once quality 0 has been tried.
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {  //循环判断如果压缩后图片是否大于100kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            //第一个参数 ：图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;//每次都减少10
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        // Decoding the JPEG bytes back gives the same dimensions with the lower-quality pixels.
        // saveBitmapFile then re-encodes this bitmap at quality 100.
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        saveBitmapFile(bitmap);
        return bitmap;
    }

    /**
     * 保存编辑图片
     */
    public void saveBitmapFile(Bitmap bitmap) {
        // A millisecond timestamp in the name makes each save a new file in the app's private
        // files directory. The path is published only when the write succeeds, so the latest
        // successful save wins.
        long randomNum = System.currentTimeMillis();
        File tempFile = new File(getFilesDir(), randomNum + "identify.png");
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            DataTransferHelper.setIdentifyPath(tempFile.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Static, with a WeakReference to the activity, so queued messages do not keep it alive. Once
     * the activity is collected, messages are dropped.
     */
    static class MyHandler extends Handler {
        WeakReference<CameraScanAcitivy> mActivity;

        MyHandler(CameraScanAcitivy activity) {
            mActivity = new WeakReference<CameraScanAcitivy>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final CameraScanAcitivy theActivity = mActivity.get();
            if (theActivity == null)
                return;
            switch (msg.what) {
                // After a camera capture: shows progress until OCRForBitMap565 dismisses it, swaps
                // the capture controls for re-capture and confirm, and displays the crop.
                case 0:
                    if (theActivity.progressDialog != null) {
                        theActivity.progressDialog.show();
                    }
                    theActivity.rel_capture.setVisibility(View.GONE);
                    theActivity.lin_setting.setVisibility(View.GONE);
                    theActivity.frm_reCapture.setVisibility(View.VISIBLE);
                    theActivity.frm_sure.setVisibility(View.VISIBLE);
                    //拍照
                    theActivity.mResultBitmap = ((Bitmap) msg.obj);
                    theActivity.img_result.setImageBitmap(((Bitmap) msg.obj));
                    break;
                // After a gallery pick: mResultBitmap was set in onActivityResult before this
                // message was sent, so the handler displays it directly.
                case 1:
                    if (theActivity.progressDialog != null) {
                        theActivity.progressDialog.show();
                    }
                    theActivity.rel_capture.setVisibility(View.GONE);
                    theActivity.lin_setting.setVisibility(View.GONE);
                    theActivity.frm_reSelect.setVisibility(View.VISIBLE);
                    theActivity.frm_sure.setVisibility(View.VISIBLE);
                    //相册选择
                    theActivity.img_result.setImageBitmap(theActivity.mResultBitmap);
                    break;
                // The front side expects TIDCARD2 and the back side expects TIDCARDBACK. A
                // mismatch hides the plain tip and shows lin_tip naming the side the user should
                // capture.
                case 2:
                    if (theActivity.image_position.equals("iv_font")) {
                        if (theActivity.tengineID != TengineID.TIDCARD2) {
                            theActivity.tv_tip.setVisibility(View.GONE);
                            theActivity.lin_tip.setVisibility(View.VISIBLE);
                            theActivity.tv_position_tip.setText("正面");
                        }
                    } else if (theActivity.image_position.equals("iv_back")) {
                        if (theActivity.tengineID != TengineID.TIDCARDBACK) {
                            theActivity.tv_tip.setVisibility(View.GONE);
                            theActivity.lin_tip.setVisibility(View.VISIBLE);
                            theActivity.tv_position_tip.setText("背面");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Field initializers run during construction on the main thread, so the handler binds to the
     * main looper before onCreate.
     */
    private Handler mHander = new MyHandler(this);


    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled picks and results without data.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            //图像Uri
            Uri selectedImageUri = data.getData();
            try {
                //对图片进行压缩
                final Bitmap bitmap = getBitmapFormUri(this, selectedImageUri);
                // The rotated copy is shown and forwarded. The OCR thread receives bitmap exactly
                // as returned by getBitmapFormUri.
                mResultBitmap = rotateBitmap(bitmap);

                Message msg = Message.obtain();
                msg.what = 1;
                mHander.sendMessage(msg);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        OCRForBitMap565(bitmap, TimeKey);
                    }
                }).start();
            } catch (Exception e) {
                // Any failure, including a null bitmap or an unreadable Uri, is only printed, and
                // the view stays on the capture screen.
                e.printStackTrace();
            }

        }
    }

    /**
     * Turns portrait images to landscape with a filtered 90-degree rotation, so 600x800 becomes
     * 800x600. Landscape or square bitmaps are returned unchanged.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap) {

        Bitmap returnBm = bitmap;
        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();
        if (bitmapHeight > bitmapWidth) {
            // 创建操作图片用的 Matrix 对象
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // 执行图片的旋转
            returnBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            if (returnBm != bitmap && bitmap != null && !bitmap.isRecycled()) {

            }
        }
        return returnBm;
    }


}
