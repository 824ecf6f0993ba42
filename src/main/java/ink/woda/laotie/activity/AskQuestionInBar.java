/*
 * Keeps the chosen question type and an ordered list of local picture paths, and redraws the tag
 * row and the six picture slots from them after every change through showType and showPics. A tap
 * on the add slot checks camera and storage permissions, then opens the multi-picker, whose result
 * is merged into the list. Sending checks the text and the login, shows a progress dialog, uploads
 * any pictures, and calls ask only after the upload succeeds. Every path out of send after the
 * dialog is shown dismisses it.
 */
package ink.woda.laotie.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;

import ink.woda.laotie.R;
import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.event.QuestionAskedEvent;
import ink.woda.laotie.utils.RunUIToastUtils;
import ink.woda.laotie.utils.RxBus;
import ink.woda.laotie.view.ProgressDialog;
import ink.woda.laotie.view.WdToolBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Ask a question about the recruit of MyWebView (extras "recruitId", "recruitName"): one of four
 * question types, up to 200 characters and up to six pictures. The pictures go to OSS first, then
 * the question is sent with their keys through WoDaSdk.userAsk.
 */
public class AskQuestionInBar extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Number of picture slots and the picker's selection cap; the images, closes and picRelas
     * arrays built in onCreate must each hold exactly this many views, since the loops index them
     * up to it.
     */
    private static final int MAX_PICS = 6;
    /**
     * Request code handed to GalleryFinal; the result callback does not check it.
     */
    private static final int PHOTO_CODE = 321;
    /**
     * Permission request code; onPermissionsGranted opens the gallery only for this code.
     */
    private static final int RC_CAMERA_AND_EXSTROE = 100;

    WdToolBar tbFeedback;
    EditText qusetionEdit;
    ImageView imageOne;
    ImageView imageTwo;
    ImageView imageThree;
    ImageView imageFour;
    ImageView imageFive;
    ImageView imageSix;
    TextView writeNumUp;
    TextView writeNumDown;
    TextView tagOne;
    TextView tagTwo;
    TextView tagThree;
    TextView tagFour;
    RelativeLayout closeOne;
    RelativeLayout closeTwo;
    RelativeLayout closeThree;
    RelativeLayout closeFour;
    RelativeLayout closeFive;
    RelativeLayout closeSix;
    RelativeLayout picRelaOne;
    RelativeLayout picRelaTwo;
    RelativeLayout picRelaThree;
    RelativeLayout picRelaFour;
    RelativeLayout picRelaFive;
    RelativeLayout picRelaSix;

    /**
     * Sent with each question; 0 when the extra is missing.
     */
    private int recruitId;
    /**
     * Question type 1 to 4, one per tag.
     */
    private int askType = 1;
    /**
     * Local file paths of the chosen pictures in slot order: index i is shown in slot i, so
     * removing one shifts the later ones down a slot. It never holds more than MAX_PICS paths or a
     * duplicate path.
     */
    private final ArrayList<String> picPaths = new ArrayList<>();
    private ImageView[] images;
    private RelativeLayout[] closes;
    private RelativeLayout[] picRelas;
    private TextView[] tags;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question_in_bar);
        ButterKnife.bind(this);
        recruitId = getIntent().getIntExtra("recruitId", 0);
        String recruitName = getIntent().getStringExtra("recruitName");
        if (!TextUtils.isEmpty(recruitName)) {
            tbFeedback.setMyTitleContent(recruitName);
        }
        // The arrays let the slot and tag code work by index; their order here is the slot order
        // that picPaths indexes into.
        images = new ImageView[]{imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix};
        closes = new RelativeLayout[]{closeOne, closeTwo, closeThree, closeFour, closeFive, closeSix};
        picRelas = new RelativeLayout[]{picRelaOne, picRelaTwo, picRelaThree, picRelaFour, picRelaFive, picRelaSix};
        tags = new TextView[]{tagOne, tagTwo, tagThree, tagFour};
        progressDialog = new ProgressDialog(this);
        // Draws the starting state: the first tag highlighted and only the add slot visible, since
        // askType starts at 1 and picPaths is empty.
        showType();
        showPics();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        // Needs tags, images and closes to be filled in onCreate before the listeners are
        // attached.
        tbFeedback.getmRightButton().setOnClickListener(v -> send());
        qusetionEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the running length of the raw text, spaces included, while send trims the
                // text before checking it.
                writeNumUp.setText(String.valueOf(s.length()));
            }
        });
        for (int i = 0; i < tags.length; i++) {
            // Tag i stands for type i + 1, so the third tag sets askType to 3; the copy into a
            // final local lets the lambda capture it.
            final int type = i + 1;
            tags[i].setOnClickListener(v -> {
                askType = type;
                showType();
            });
        }
        for (int i = 0; i < MAX_PICS; i++) {
            final int index = i;
            images[i].setOnClickListener(v -> {
                // Only the add slot, the one at index picPaths.size(), reacts; taps on filled
                // pictures do nothing.
                if (index == picPaths.size()) {
                    selectPics();
                }
            });
            closes[i].setOnClickListener(v -> {
                // This is remove(int), by slot position; the close button is visible only on
                // filled slots, so index is below picPaths.size() when it fires.
                picPaths.remove(index);
                showPics();
            });
        }
    }

    private void showType() {
        for (int i = 0; i < tags.length; i++) {
            // askType is 1-based and tags are 0-based, so askType 2 highlights tags[1].
            boolean selected = i == askType - 1;
            tags[i].setTextColor(getResources().getColor(selected ? R.color.colorAccent : R.color.colorText666));
            tags[i].setBackgroundResource(selected ? R.drawable.common_button_transparent_meihong_draw
                    : R.drawable.common_button_transparent_q666666_draw);
        }
    }

    /**
     * Filled slots show their picture and a close button; the slot after them adds pictures; the
     * rest stay hidden.
     */
    private void showPics() {
        // For example, with two paths slots 0 and 1 show pictures, slot 2 is the add button and
        // slots 3 to 5 are hidden; with six paths there is no add slot.
        for (int i = 0; i < MAX_PICS; i++) {
            if (i < picPaths.size()) {
                picRelas[i].setVisibility(View.VISIBLE);
                closes[i].setVisibility(View.VISIBLE);
                Glide.with(this).load(new File(picPaths.get(i))).into(images[i]);
            } else if (i == picPaths.size()) {
                picRelas[i].setVisibility(View.VISIBLE);
                closes[i].setVisibility(View.GONE);
                // Cancels any Glide load still bound to this view, so a picture from before a
                // removal cannot land on the add button.
                Glide.clear(images[i]);
                images[i].setImageResource(android.R.drawable.ic_input_add);
            } else {
                // INVISIBLE rather than GONE keeps the hidden slots' space in the layout.
                picRelas[i].setVisibility(View.INVISIBLE);
            }
        }
    }

    private void selectPics() {
        // Both are requested because the picker offers the camera and reads the gallery; without
        // them the answer arrives later through onRequestPermissionsResult.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openGallery();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.ask_question_permission), RC_CAMERA_AND_EXSTROE, perms);
        }
    }

    private void openGallery() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnableEdit(false)
                .setEnablePreview(true)
                .setMutiSelectMaxSize(MAX_PICS)
                .setSelected(picPaths)
                .build();
        GalleryFinal.openGalleryMuti(PHOTO_CODE, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null) {
                    for (PhotoInfo p : resultList) {
                        // Merges rather than replaces: paths already in the list are skipped and
                        // additions stop at the cap. With four chosen and three new results, only
                        // the first two new ones are added.
                        if (!picPaths.contains(p.getPhotoPath()) && picPaths.size() < MAX_PICS) {
                            picPaths.add(p.getPhotoPath());
                        }
                    }
                    // Redraws only when a list came back; a null result leaves the slots as they
                    // were.
                    showPics();
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    private void send() {
        // Trimmed, so text made only of spaces counts as empty.
        final String content = qusetionEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            RunUIToastUtils.setToast(R.string.ask_question_empty);
            return;
        }
        // When not logged in, the login screen opens and nothing is sent; the text and pictures
        // stay on this screen for another try.
        if (!WoDaSdk.getInstance().loginAuto()) {
            startActivity(new Intent(this, LoginAcitivity.class));
            overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
            return;
        }
        // Shown before the upload so that it covers both requests; each later branch dismisses it.
        progressDialog.show();
        if (picPaths.isEmpty()) {
            // Without pictures the upload is skipped and an empty key list is sent.
            ask(content, new ArrayList<>());
            return;
        }
        // A copy of the paths is uploaded, so removing a picture while the upload runs does not
        // change what is sent.
        AliyunUploadHelper.getInstance(this).uploadOSSFileList("woda-app-public", new ArrayList<>(picPaths), new WDSDKCallback() {
            @Override
            public void onResponse(int statusCode, String description, Object responseData) {
                if (statusCode == 0) {
                    // On success, responseData is taken as the list of uploaded keys and the
                    // question is sent with it; the dialog stays up until ask's callback.
                    ask(content, (List<String>) responseData);
                } else {
                    progressDialog.dismiss();
                    // Shows the server's description when given, otherwise a generic server error,
                    // and the question is not sent.
                    RunUIToastUtils.setToast(TextUtils.isEmpty(description) ? getString(R.string.server_error) : description);
                }
            }
        });
    }

    private void ask(String content, List<String> picKeys) {
        // Sends the text, the current askType, the picture keys and recruitId in one request.
        WoDaSdk.getInstance().userAsk(content, askType, picKeys, recruitId, (statusCode, description, responseData) -> {
            progressDialog.dismiss();
            if (statusCode == 0) {
                RunUIToastUtils.setToast(R.string.ask_question_success);
                // Tells other screens that a question was added, before this one closes.
                RxBus.getInstance().post(new QuestionAskedEvent());
                finish();
                overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            } else {
                // The screen stays open with its text and pictures so the user can send again.
                RunUIToastUtils.setToast(TextUtils.isEmpty(description) ? getString(R.string.server_error) : description);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == RC_CAMERA_AND_EXSTROE) {
            // Opens the picker right after the grant, so the user need not tap the add slot again.
            openGallery();
        }
    }

    /**
     * A denial does nothing; the next tap on the add slot calls requestPermissions again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops a dialog that is still showing from leaking its window once the
        // activity is gone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
