/*
 * Toggles a camera's flash between torch and off, and swaps an ImageView icon to match. The
 * constructor takes the camera's Parameters once. Each toggle edits that cached object and writes
 * it back with setParameters, so the cached mode is what the next toggle reads to decide its
 * direction.
 */
package ink.woda.laotie.camera.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.widget.ImageView;

import ink.woda.laotie.R;

/**
 * ControlFlash
 */

public class ControlFlash {

    public Context mContext;
    public Camera mCamera;
    public Camera.Parameters parameters;

    // 手机没有闪光灯时返回 true
    public boolean IsHaveFlash() {
        return !mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public ControlFlash(Context context, Camera mCamera) {
        this.mCamera = mCamera;
        this.mContext = context;
        // Parameters are read only here, so the constructor needs a non-null, open camera.
        parameters = this.mCamera.getParameters();
    }

    // 控制闪光灯的操作
    public void controCameraLight(ImageView iv_light_mode) {
        // Goes on only when the device reports a camera flash, because IsHaveFlash returns true
        // when there is none.
        if (!IsHaveFlash()) {
            if (parameters.getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                iv_light_mode.setImageResource(R.mipmap.icon_lighting);
                mCamera.setParameters(parameters);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
                iv_light_mode.setImageResource(R.mipmap.icon_flashlight);
            }
        }
    }
}
