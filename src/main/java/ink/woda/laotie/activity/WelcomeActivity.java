/*
 * Shows a splash image, asks for contacts, phone-state, coarse-location and storage permissions,
 * and after a two-second delay opens either the guide or the main screen and then closes itself.
 * onCreate first drops a duplicate launch, then binds views, starts the SDK and begins the
 * permission step. That step reaches init either directly, when every permission is already held,
 * or through the EasyPermissions callbacks. init posts a delayed message to a handler that stores
 * the last known location before it navigates, so the location read always comes first.
 */
package ink.woda.laotie.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;

import ink.woda.laotie.R;
import ink.woda.laotie.core.sdk.WoDaSdk;
import ink.woda.laotie.utils.AppUtils;
import ink.woda.laotie.utils.BaiDuMapUtil;
import ink.woda.laotie.utils.DataTransferHelper;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends Activity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    private static final int GO_HOME = 100;
    private static final int GO_GUIDE = 200;

    private static final int RERMISSION_REQUESTCODE = 1;

    protected String[] needPermission = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * The handler holds the activity only weakly, so a message still waiting out the two-second
     * delay does not keep a finished activity alive.
     */
    private Handler mHander = new MyHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A duplicate launch has already been finished inside checkIsTaskRoot, so returning early
        // skips the layout, the SDK init and the permission request.
        if (checkIsTaskRoot())
            return;
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        WoDaSdk.getInstance().init();
        ivSplash.setImageResource(R.mipmap.start_app);
        requestCodePermission();
        saveStatusBarHeight();
    }

    private void init() {
        // isFirstIn decides the destination: true posts GO_GUIDE, anything else posts GO_HOME, and
        // both are delayed by 2000 ms.
        if (WoDaSdk.getInstance().isFirstIn(WelcomeActivity.this)) {
            mHander.sendEmptyMessageDelayed(GO_GUIDE, 2000);
        } else {
            mHander.sendEmptyMessageDelayed(GO_HOME, 2000);
        }
    }

    /**
     * 将状态栏高度存起来
     */
    private void saveStatusBarHeight(){
        DataTransferHelper.setStatusBarHeight(AppUtils.getStatusBarHeight(this));
    }


    private void getUserLocation() {
        // Reads whatever location BaiDuMapUtil already holds; on null nothing is written to
        // DataTransferHelper and only a log line is left.
        BDLocation bdLocation = BaiDuMapUtil.getInstance().getBdLocation();
        if (bdLocation != null) {
            double latitude = bdLocation.getLatitude();
            double longitude = bdLocation.getLongitude();
            DataTransferHelper.setLatitude(latitude);
            DataTransferHelper.setLongitude(longitude);
            Log.i("getUserLocation", " latitude:" + latitude + " longitude:" + longitude + "---");
        }else {
            Log.i("getUserLocation", " 定位获取失败");
        }
    }

    static class MyHandler extends Handler{
        WeakReference<WelcomeActivity> mActivity;
        MyHandler(WelcomeActivity activity){
            mActivity = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity theActivity = mActivity.get();
            // If the activity has already been collected, the message is ignored and no screen is
            // opened.
            if (theActivity == null)
                return;
            theActivity.getUserLocation();
            switch (msg.what) {
                case GO_GUIDE:
                    theActivity.goGuide();
                    break;
                case GO_HOME:
                    theActivity.goHome();
                    break;
            }
        }
    }

    private void requestCodePermission() {
        if (!EasyPermissions.hasPermissions(this, needPermission)) {
            // The request is made only when at least one permission is missing; the user's answer
            // comes back through onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, getString(R.string.app_need_this_permission),
                    RERMISSION_REQUESTCODE, needPermission);
        } else {
            init();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions reports the granted and the denied parts of one request through separate
        // callbacks, so this one proceeds only when every permission is held. A partial grant
        // leaves init to onPermissionsDenied, which keeps init to a single call per request.
        if (EasyPermissions.hasPermissions(this, needPermission))
            init();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial does not block startup; the app moves on to the next screen without the missing
        // permissions.
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the raw result so that EasyPermissions can split it into the granted and denied
        // callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void goHome() {
        Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.anim_translate_alpha_one,R.anim.anim_translate_alpha_two);
        // Calling finish right after startActivity takes the splash off the back stack, so Back
        // from the main screen does not return here.
        finish();
    }


    private void goGuide() {
        Intent intent = new Intent(WelcomeActivity.this, GuideActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_translate_alpha_one,R.anim.anim_translate_alpha_two);
        finish();
    }

    /**
     * 应用已在运行时，从桌面图标再次启动则直接结束启动页
     * @return true->finish, false->onCreate
     */
    private boolean checkIsTaskRoot() {
        // Only a non-root launch carrying the launcher's MAIN action and category counts as a
        // duplicate. For example, tapping the home icon while the app's task already exists ends
        // here with finish, while any other intent continues normally.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return true;
                }
            }
        }
        return false;
    }
}
