/*
 * A feedback screen that pairs a text box with a hold-to-record voice note and uploads the
 * recording to Aliyun OSS on submit. Pressing clickView starts the recorder and a one-second
 * Timer. Its ticks go through the main-thread Handler, which shows a countdown and ends the
 * recording on its own after 60 ticks. Releasing inside the button's bounds keeps the note, and
 * releasing outside cancels it. startTime, stopTime, timeNow and isTimeOver are shared by the
 * touch listener, the Handler and the delete button. Together they record whether a note exists
 * and whether the timer has already ended the recording.
 */
package ink.woda.laotie.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.flyco.dialog.listener.OnBtnClickL;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.listener.PlayAudioListenerCallBack;
import ink.woda.laotie.utils.BtnToTextListenerUtils;
import ink.woda.laotie.utils.DensityUtil;
import ink.woda.laotie.utils.MyAppAudioRecoderUtils;
import ink.woda.laotie.utils.NoDoubleClickListener;
import ink.woda.laotie.view.WDNormalDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 意见反馈
 */
public class OpinionFeedbackActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, PlayAudioListenerCallBack {
    @Override
    protected void initListener() {
    }

    /**
     * Bucket name used both for the upload call and for the URL logged after a successful upload.
     */
    private final String PUBLIC_BUCKET = "woda-app-public";
    private Button btnFeed;
    private EditText edInput;
    private TextView tvEmsLength;
    private TextView timeCount;
    private TextView audioLength;

    private RelativeLayout allAudioCell;
    private RelativeLayout timeCountDown;
    private RelativeLayout showSound;
    private RelativeLayout relaCancelAudio;
    private RelativeLayout blueCell;
    private ImageView imageSoundWave;
    private ImageView deleteAudio;
    private View clickView;

    private View soundOne;
    private View soundTwo;
    private View soundThree;
    private View soundFour;
    private View soundFive;
    private View soundSix;
    private View soundSeven;

    /**
     * Message and UI-state flags share one int space. SHOW_SOUND, SHOW_CANCEL, HIDE_ALL and
     * SHOW_TIME_COUNT_DOWN drive controlTwoAudioView; 6 to 8 drive setAudioRelaUI; 4, 5 and 9 are
     * Handler message codes. All values are distinct, so a value passed to the wrong switch
     * matches no case and does nothing.
     */
    private final int SHOW_SOUND = 1;
    private final int SHOW_CANCEL = 2;
    private final int SHOW_TIME_COUNT_DOWN = 10;
    private final int HIDE_ALL = 3;
    private final int STOP_PLAY_AUDIO = 4;
    private final int STAR_PLAY_AUDIO = 5;
    private final int SHOW_ALPHA_BLUE_CELL = 6;
    private final int SHOW_BLUE_SELL_AND_CHACHA = 7;
    private final int HIDE_CELL_AND_CHACHA = 8;
    private final int TIMER_FLAG = 9;

    /**
     * Upper bound in seconds, used to compute the countdown text shown during the last ten ticks.
     */
    private final int MAX_AUDIO = 60;

    /**
     * Hit-test size for clickView in pixels, derived from the screen width rather than the view's
     * measured size; set in initAudioTools.
     */
    private int clickViewHeight;
    private int clickViewWidth;
    private int screenWidth;

    /**
     * startTime == 0 means no press has been made since the last delete or first cancel. stopTime
     * is set only by getAudioLength, so stopTime == 0 means no recording has been kept yet.
     */
    private long startTime;
    private long stopTime;


    private MyAppAudioRecoderUtils recoderUtils;
    private AnimationDrawable animationDrawable;
    private List<View> soundViewList;
    private static final int RERMISSION_REQUESTCODE = 1;

    protected String[] needPermission = {
            Manifest.permission.RECORD_AUDIO
    };

    private Timer mTimer;
    /**
     * timeNow counts timer ticks (seconds) of the current press. isTimeOver is set once the
     * Handler has ended the recording at the limit, so the following MOVE and UP events are
     * ignored.
     */
    private int timeNow = 0;
    private boolean isTimeOver = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.opinion_feedback);
        ButterKnife.bind(this);
        // Order matters: views must be looked up before initViewList collects them, and the list
        // must exist before initAudioTools hands it to the recorder.
        initViewId();
        initViewList();
        initAudioTools();
        requestCodePermission();
    }


    private void initAudioTools() {
        recoderUtils = new MyAppAudioRecoderUtils(soundViewList, this);
        screenWidth = getScreenWidth();
        // Example: on a 1080 px wide screen at density 3, the hit box is 1080 - 288 = 792 px wide
        // and 102 px tall.
        clickViewWidth = screenWidth - DensityUtil.dip2px(this, 96);
        clickViewHeight = DensityUtil.dip2px(this, 34);
    }

    private void initViewId() {
        btnFeed = (Button) findViewById(R.id.btn_feed);
        edInput = (EditText) findViewById(R.id.ed_input);
        tvEmsLength = (TextView) findViewById(R.id.tv_ems_length);
        clickView = findViewById(R.id.click_view);

        soundOne = findViewById(R.id.view_one);
        soundTwo = findViewById(R.id.view_two);
        soundThree = findViewById(R.id.view_three);
        soundFour = findViewById(R.id.view_four);
        soundFive = findViewById(R.id.view_five);
        soundSix = findViewById(R.id.view_six);
        soundSeven = findViewById(R.id.view_seven);

        showSound = (RelativeLayout) findViewById(R.id.show_sound);
        relaCancelAudio = (RelativeLayout) findViewById(R.id.rela_cancel_audio);
        allAudioCell = (RelativeLayout) findViewById(R.id.all_audio_cell);
        imageSoundWave = (ImageView) findViewById(R.id.image_sound_wave);
        deleteAudio = (ImageView) findViewById(R.id.delete_audio);
        audioLength = (TextView) findViewById(R.id.audio_length);
        blueCell = (RelativeLayout) findViewById(R.id.blue_cell);

        timeCount = (TextView) findViewById(R.id.time_count);
        timeCountDown = (RelativeLayout) findViewById(R.id.time_count_down);

        // The layout must give imageSoundWave an AnimationDrawable, or this cast throws. Frame 0
        // is the idle wave and frame 1 is used for the faded placeholder.
        animationDrawable = (AnimationDrawable) imageSoundWave.getDrawable();
        setAudioRelaUI(HIDE_CELL_AND_CHACHA);
    }


    private void requestCodePermission() {
        // Prompts only when RECORD_AUDIO is not yet granted.
        if (judgeIsPermissionAllow()) {
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission), RERMISSION_REQUESTCODE, needPermission);
        }
    }

    /**
     * Returns true when the permission is missing, so callers read true as "not allowed".
     */
    private boolean judgeIsPermissionAllow() {
        return !EasyPermissions.hasPermissions(this, needPermission);
    }


    private void initViewList() {
        soundViewList = new ArrayList<>();
        soundViewList.add(soundOne);
        soundViewList.add(soundTwo);
        soundViewList.add(soundThree);
        soundViewList.add(soundFour);
        soundViewList.add(soundFive);
        soundViewList.add(soundSix);
        soundViewList.add(soundSeven);
    }


    @Override
    protected void onResume() {
        super.onResume();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks for the soft keyboard on edInput each time the screen resumes.
        inputMethodManager.showSoftInput(edInput, 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(edInput.getWindowToken(), 0);
        }

        // Cancelling the timer and clearing queued messages stops late TIMER_FLAG or animation
        // messages from touching views after destruction; the recorder is then released.
        stopTimer();
        handler.removeCallbacksAndMessages(null);
        recoderUtils.closeAllWhenExit();
    }

    @Override
    protected void initData() {
        //控制按钮在非空的情况下的状态
        BtnToTextListenerUtils.getInstance().setBtn(btnFeed)
                .setType(1)
                .addEditView(edInput).addTextView(audioLength)
                .setBtnAbleDrawBG(R.drawable.withdraw_bg)
                .setBtnUnableDrawBG(R.drawable.withdraw_bg_normal).build();


        //显示剩余可输入字数（共一百个字符）
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Counter of remaining characters out of 100; for example, 30 typed characters
                    // show 70, and an empty box shows 100.
                    int num = 100 - s.length();
                    tvEmsLength.setText(String.valueOf(num));
                } else {
                    tvEmsLength.setText(String.valueOf(100));
                }
            }
        });

        //上传数据
        btnFeed.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The thanks dialog is shown and the upload starts at once. The dialog's button
                // finishes the activity without waiting for the upload, whose result is only
                // logged.
                final WDNormalDialog wdNormalDialog = new WDNormalDialog(OpinionFeedbackActivity.this);
                wdNormalDialog.content(getString(R.string.thanks_for_feedback_we_will_do_better)).btnNum(1)
                        .isTitleShow(false).cornerRadius(10)
                        .btnText(getString(R.string.i_know)).contentGravity(Gravity.CENTER)
                        .btnText(getString(R.string.i_know))
                        .btnTextColor(ContextCompat.getColor(OpinionFeedbackActivity.this, R.color.broker_help_blue_30))
                        .setOnBtnClickL(new OnBtnClickL() {
                            @Override
                            public void onBtnClick() {
                                wdNormalDialog.dismiss();
                                finish();
                                overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
                            }
                        });
                wdNormalDialog.show();

                uploadSoundToService();
            }
        });

        //语音播放
        allAudioCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays the kept recording; the recorder reports start and stop through
                // starPlaying and stopPlaying, which animate the wave.
                recoderUtils.playAudio();
            }
        });

        //语音删除
        deleteAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zeroing both times makes the next press behave as a first recording: it shows
                // the faded placeholder, and a cancel hides the cell again.
                startTime = 0;
                stopTime = 0;
                audioLength.setText("");
                recoderUtils.stopPlay();
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
                setAudioRelaUI(HIDE_CELL_AND_CHACHA);
            }
        });

        clickView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Bounds are recomputed on every event from clickView's current screen position
                // plus the fixed width and height.
                int[] posLeftTop = getViewLeftTopPos();
                int[] posRightBottom = getViewRightBottomPos(posLeftTop);
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Without the permission, a press only re-asks for it and is consumed, so
                        // no recording or timer starts.
                        if (judgeIsPermissionAllow()) {
                            requestCodePermission();
                            return true;
                        }
                        // On a first press, a faded placeholder cell appears. Once a note exists,
                        // the full cell with its delete icon stays visible during the new
                        // recording.
                        if (startTime == 0) {
                            setAudioRelaUI(SHOW_ALPHA_BLUE_CELL);
                        } else {
                            setAudioRelaUI(SHOW_BLUE_SELL_AND_CHACHA);
                        }
                        // startTime is stamped at press time; getAudioLength and
                        // isAudioLengthAllowed both measure from it.
                        startTime = System.currentTimeMillis();
                        isTimeOver = false;
                        controlTwoAudioView(SHOW_SOUND);
                        clickView.setAlpha(0.5f);
                        setTimerTask();
                        recoderUtils.startRecord();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (judgeIsPermissionAllow()) {
                            return true;
                        }
                        if (isTimeOver) {
                            return true;
                        }
                        if (judgeIsInAudioView(posLeftTop, posRightBottom, motionEvent)) {
                            // Inside the bounds, the countdown view replaces the wave from tick 50
                            // on; dragging outside switches to the cancel prompt.
                            controlTwoAudioView(timeNow > 49 ? SHOW_TIME_COUNT_DOWN : SHOW_SOUND);
                        } else {
                            controlTwoAudioView(SHOW_CANCEL);
                        }

                        break;
                    case MotionEvent.ACTION_UP:
                        if (judgeIsPermissionAllow()) {
                            return true;
                        }
                        // After the timer has already kept the recording at the limit, the release
                        // is ignored so the note is not stopped or cancelled twice.
                        if (isTimeOver) {
                            return true;
                        }
                        clickView.setAlpha(1f);
                        controlTwoAudioView(HIDE_ALL);
                        stopTimer();
                        if (judgeIsInAudioView(posLeftTop, posRightBottom, motionEvent)) {
                            // Released inside: keep the note if it is at least two seconds long,
                            // else toast and cancel. Released outside: always cancel.
                            if (isAudioLengthAllowed()) {
                                recodeAudioSuccess();
                            } else {
                                Toast.makeText(OpinionFeedbackActivity.this, R.string.too_short, Toast.LENGTH_SHORT).show();
                                judgeIsFirstAudioCancel();
                            }
                        } else {
                            judgeIsFirstAudioCancel();
                        }
                        break;
                }
                return true;
            }
        });
    }

    private void recodeAudioSuccess() {
        // Stops the recorder, then stamps stopTime through getAudioLength and shows the full cell
        // sized by duration. Called both on a release and from the timer at the limit.
        recoderUtils.stopRecord();
        audioLength.setText(getAudioLength());
        setAudioRelaUI(SHOW_BLUE_SELL_AND_CHACHA);
    }

    private void judgeIsFirstAudioCancel() {
        recoderUtils.cancelRecord();
        // Only when no earlier note was kept does cancelling clear startTime and hide the cell;
        // otherwise the cell from the earlier recording stays shown.
        if (stopTime == 0) {
            startTime = 0;
            setAudioRelaUI(HIDE_CELL_AND_CHACHA);
        }
    }

    private int[] getViewLeftTopPos() {
        int[] posLeftTop = new int[2];
        clickView.getLocationOnScreen(posLeftTop);
        return posLeftTop;
    }

    private int[] getViewRightBottomPos(int[] posLeftTop) {
        // Right-bottom corner is the left-top position plus the fixed hit size, in screen pixels.
        int[] posRightBottom = {posLeftTop[0] + clickViewWidth, (posLeftTop[1] + clickViewHeight)};
        return posRightBottom;
    }


    private boolean judgeIsInAudioView(int[] posLeftTop, int[] posRightBottom, MotionEvent motionEvent) {
        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();
        // Uses raw screen coordinates with strict comparisons, so a touch exactly on an edge
        // counts as outside.
        return x > posLeftTop[0] && x < posRightBottom[0] && y > posLeftTop[1] && y < posRightBottom[1];
    }

    private void goNext(int recommendFragment) {
        Intent intent = new Intent(this, MyDetailActivity.class);
        intent.putExtra("fragmentkey", recommendFragment);
        startActivity(intent);


    }

    /**
     * Switches which one of the three overlays is visible: the wave, the cancel prompt or the
     * countdown. HIDE_ALL also restores the button's full opacity.
     */
    private void controlTwoAudioView(int flag) {
        switch (flag) {
            case SHOW_CANCEL:
                showSound.setVisibility(View.GONE);
                relaCancelAudio.setVisibility(View.VISIBLE);
                timeCountDown.setVisibility(View.GONE);
                break;
            case SHOW_SOUND:
                showSound.setVisibility(View.VISIBLE);
                relaCancelAudio.setVisibility(View.GONE);
                timeCountDown.setVisibility(View.GONE);
                break;
            case HIDE_ALL:
                showSound.setVisibility(View.GONE);
                relaCancelAudio.setVisibility(View.GONE);
                timeCountDown.setVisibility(View.GONE);
                clickView.setAlpha(1f);
                break;
            case SHOW_TIME_COUNT_DOWN:
                showSound.setVisibility(View.GONE);
                relaCancelAudio.setVisibility(View.GONE);
                timeCountDown.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @Override
    public void starPlaying() {
        // Player callbacks are routed through the Handler so the animation changes run on the
        // thread that owns the Handler.
        handler.sendEmptyMessage(STAR_PLAY_AUDIO);
    }

    @Override
    public void stopPlaying() {
        handler.sendEmptyMessage(STOP_PLAY_AUDIO);
    }

    private String getAudioLength() {
        stopTime = System.currentTimeMillis();
        // Seconds are capped at 60. For example, 12,300 ms gives "12''", and 75,400 ms gives 15
        // seconds plus 1 minute, which shows "60''".
        int result = (int) ((stopTime - startTime) / 1000 % 60);
        int result1 = (int) ((stopTime - startTime) / 1000 / 60);
        if (result1 > 0) {
            result = 60;
        }
        controlAudioCellByLength(result);
        return result + "''";
    }

    private void controlAudioCellByLength(int timeLength) {
        int witdh = DensityUtil.dip2px(this, 90);
        int hight = DensityUtil.dip2px(this, 31);
        // Cell width grows 2 dp per second beyond 20. For example, 35 seconds gives 90 + 15 × 2 =
        // 120 dp, 60 seconds gives 170 dp, and 20 seconds or less stays at 90 dp.
        if (timeLength > 20 && timeLength <= 60) {
            witdh = DensityUtil.dip2px(this, (90 + (timeLength - 20) * 2));
        } else if (timeLength > 60) {
            witdh = DensityUtil.dip2px(this, 170);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(witdh, hight);
        blueCell.setLayoutParams(layoutParams);
    }

    private boolean isAudioLengthAllowed() {
        int length = (int) ((System.currentTimeMillis() - startTime) / 1000 / 60);
        int length1 = (int) ((System.currentTimeMillis() - startTime) / 1000 % 60);
        // True once at least two whole seconds have passed; for example, 1,900 ms gives minutes 0
        // and seconds 1, which returns false.
        return !(length <= 0 && length1 < 2);
    }

    private void setAudioRelaUI(int flag) {
        switch (flag) {
            case SHOW_ALPHA_BLUE_CELL:
                deleteAudio.setVisibility(View.GONE);
                allAudioCell.setVisibility(View.VISIBLE);
                blueCell.setAlpha(0.2f);
                // Frame 1 marks the placeholder state while recording; SHOW_BLUE_SELL_AND_CHACHA
                // returns to frame 0.
                animationDrawable.selectDrawable(1);
                break;
            case SHOW_BLUE_SELL_AND_CHACHA:
                deleteAudio.setVisibility(View.VISIBLE);
                allAudioCell.setVisibility(View.VISIBLE);
                blueCell.setAlpha(1);
                animationDrawable.selectDrawable(0);
                break;
            case HIDE_CELL_AND_CHACHA:
                allAudioCell.setVisibility(View.GONE);
                clickView.setAlpha(1f);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STOP_PLAY_AUDIO:
                    // Selecting frame 0 before stopping leaves the wave at its idle frame rather
                    // than mid-animation.
                    animationDrawable.selectDrawable(0);
                    animationDrawable.stop();
                    break;
                case STAR_PLAY_AUDIO:
                    animationDrawable.start();
                    break;
                case TIMER_FLAG:
                    timeNow += 1;
                    // From tick 50, the countdown is shown with MAX_AUDIO - timeNow, for example
                    // 60 - 50 = 10. After tick 61, the timer is cancelled, the recording is kept
                    // and isTimeOver blocks the pending release.
                    if (timeNow > 49) {
                        controlTwoAudioView(SHOW_TIME_COUNT_DOWN);
                        timeCount.setText(MAX_AUDIO - timeNow + "");
                    }
                    if (timeNow > 60) {
                        timeNow = 0;
                        mTimer.cancel();
                        controlTwoAudioView(HIDE_ALL);
                        recodeAudioSuccess();
                        isTimeOver = true;
                    }
                    break;
            }

        }
    };


    private void setTimerTask() {
        // Resetting the counter and cancelling any previous Timer ensures that only one schedule
        // counts per press.
        timeNow = 0;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        // The first tick fires one second after the press, then every second on the Timer thread;
        // each tick only posts TIMER_FLAG to the Handler.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = TIMER_FLAG;
                handler.sendMessage(message);
            }
        }, 1000, 1000);
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * The key is fixed when the activity is created, so every upload from this instance targets
     * the same "Voice/<uuid>.mp3" object.
     */
    UUID uuid = UUID.randomUUID();
    String objectKey = "Voice/" + uuid + ".mp3";

    private void uploadSoundToService() {
        AliyunUploadHelper.getInstance(this).uploadOSSFile(PUBLIC_BUCKET, objectKey, recoderUtils.getFilePath(), new ProgressCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {

            }

            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult  result) {
                // On success, the request's key is copied back and a public object URL built from
                // the bucket and key is logged.
                objectKey = putObjectRequest.getObjectKey();
                String uploadImgUrl = "http://" + PUBLIC_BUCKET + "." + "oss-cn-shanghai.aliyuncs.com/" + objectKey;
                Log.i("feedback", "Tyranny.onSuccess: " + uploadImgUrl);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // only one of the two exceptions is usually set
                if (clientException != null) {
                    Log.i("feedback", "Tyranny.onFailure: " + clientException.getMessage());
                }
                if (serviceException != null) {
                    Log.i("feedback", "Tyranny.onFailure: " + serviceException.getMessage());
                }
            }
        });
    }
}
