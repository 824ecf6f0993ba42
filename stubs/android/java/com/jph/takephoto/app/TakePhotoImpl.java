// Stand-in for jph TakePhoto (not served by any registry): starts the system camera or picker for a
// result, and on that result hands the picture's file (a picked content Uri is copied to a file)
// and its compressed copy to the TakeResultListener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_CAPTURE = 0x3301;
    private static final int RC_GALLERY = 0x3302;
    private static final String KEY_CAPTURE_URI = "takephoto.captureUri";
    private final TContextWrap mContext;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private Uri mCaptureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mContext = TContextWrap.of(activity);
        mListener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        mContext = TContextWrap.of(fragment);
        mListener = listener;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        mCaptureUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        mContext.startActivityForResult(intent, RC_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        mContext.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), RC_GALLERY);
    }

    /** showCompressDialog: callers pass false; compressing runs without a dialog. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
    }

    /** The options callers build set nothing (no cropping, the system picker as is). */
    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mCaptureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_CAPTURE_URI, mCaptureUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_CAPTURE && requestCode != RC_GALLERY) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            mListener.takeCancel();
            return;
        }
        try {
            boolean captured = requestCode == RC_CAPTURE;
            String path = captured ? mCaptureUri.getPath() : toFile(data.getData());
            mListener.takeSuccess(new TResult(new TImage(path, compress(path, captured))));
        } catch (IOException | RuntimeException e) {
            mListener.takeFail(new TResult(null), "获取图片失败: " + e.getMessage());
        }
    }

    private String toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File file = new File(mContext.getActivity().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = mContext.getActivity().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    /**
     * Scales the picture so its longer side is at most maxPixel and lowers the JPEG quality until
     * it is at most maxSize bytes; a picture within both limits is used as it is. Without
     * reserveRaw a captured original is deleted (a picked one belongs to the gallery).
     */
    private String compress(String path, boolean captured) throws IOException {
        if (mCompressConfig == null) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int maxPixel = mCompressConfig.getMaxPixel();
        if (longer <= maxPixel && new File(path).length() <= mCompressConfig.getMaxSize()) {
            return path;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (longer / (options.inSampleSize * 2) >= maxPixel) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        float scale = Math.min(1f, maxPixel / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > mCompressConfig.getMaxSize() && quality > 0);
        File out = new File(mContext.getActivity().getCacheDir(), "compress_" + new File(path).getName());
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        if (captured && !mCompressConfig.isEnableReserveRaw()) {
            new File(path).delete();
        }
        return out.getPath();
    }
}
