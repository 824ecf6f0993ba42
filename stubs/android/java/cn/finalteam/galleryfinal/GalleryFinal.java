// Stand-in for GalleryFinal (not served by any registry): opens the system picker for images (many
// at once) from the activity in front and hands back the whole selection: the photos selected
// before, then the picked ones as files (a content Uri is copied to a file), at most the config's
// maximum in all. The activity in front is known once init has been called from
// Application.onCreate.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {
    private static WeakReference<Activity> sFront = new WeakReference<>(null);

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    /**
     * Here init takes the Application and only records which activity is resumed, so it must run
     * before any activity opens the picker; the library's init takes a CoreConfig instead.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                sFront = new WeakReference<>(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sFront.get() == activity) {
                    sFront = new WeakReference<>(null);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        Activity front = sFront.get();
        if (!(front instanceof FragmentActivity)) {
            callback.onHanlderFailure(requestCode, "GalleryFinal 未初始化");
            return;
        }
        PickFragment pick = new PickFragment();
        pick.requestCode = requestCode;
        pick.maxSize = config.getMaxSize();
        pick.selected = config.getSelected();
        pick.callback = callback;
        ((FragmentActivity) front).getSupportFragmentManager().beginTransaction().add(pick, "galleryfinal.pick").commitNow();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        pick.startActivityForResult(intent, 1);
    }

    /** Receives the picker's result for the activity and removes itself. */
    public static class PickFragment extends Fragment {
        private int requestCode;
        private int maxSize;
        private List<String> selected;
        private OnHanlderResultCallback callback;

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onHanlderFailure(requestCode, "没有选择图片");
                return;
            }
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (clip == null && data.getData() != null) {
                uris.add(data.getData());
            }
            List<PhotoInfo> photos = new ArrayList<>();
            for (String path : selected) {
                photos.add(new PhotoInfo(path));
            }
            try {
                // The system picker sets no limit, so picks past the maximum are dropped without
                // notice, where the library's own screen refuses them while picking: with a
                // maximum of 9, 7 photos already selected and 5 picked, only the first 2 picks are
                // kept.
                for (Uri uri : uris.subList(0, Math.max(0, Math.min(maxSize - photos.size(), uris.size())))) {
                    photos.add(new PhotoInfo(toFile(uri)));
                }
            } catch (IOException e) {
                callback.onHanlderFailure(requestCode, "读取图片失败: " + e.getMessage());
                return;
            }
            callback.onHanlderSuccess(requestCode, photos);
        }

        private String toFile(Uri uri) throws IOException {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            File file = new File(getActivity().getCacheDir(), "gallery_" + System.nanoTime() + ".jpg");
            try (InputStream in = getActivity().getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        }
    }
}
