/*
 * Installs a native library for the device's CPU architecture. writeSoZipToStroage saves a
 * downloaded zip at the external storage root. copySoToFiles unpacks it there and copies each
 * architecture's library into a matching subfolder of the app's private files directory, through
 * copySO2PrivatePath and fileChannelCopy. checkInternalSOState reports whether the copy for this
 * device exists and records its path in the static soPath, which OcrEngine loads.
 * checkInternalSOState must therefore run before OcrEngine is first initialized, or soPath is
 * still empty.
 */
package ink.woda.laotie.utils;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class ConfigLoad {
    public static final String DOWNLOAD_SO_ZIP = "http://app-files.example/android-release/so.zip";
    public static final String STANDBY_SO_ZIP = "http://downloads.example/android-release/so.zip";
    public static final String ZIP_NAME = "so.zip";
    public static final String CPU_64_DIR = "arm64-v8a";
    public static final String CPU_32_DIR = "armeabi-v7a";
    public static final String internalSOFile = "libIDCARDDLL.so";
    public static final String externalSOFile = "libIDCARDDLL.so";

    /**
     * Same location that writeSoZipToStroage writes to, so copySoToFiles unzips exactly the file
     * saved from the response.
     */
    public static final String ZIP_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ZIP_NAME;
    /**
     * Where copySoToFiles expects the unzip to leave the 64-bit library: <external
     * root>/arm64-v8a/libIDCARDDLL.so. CPU_32_PATH follows the same layout under armeabi-v7a.
     */
    public static final String CPU_64_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + CPU_64_DIR + "/" + externalSOFile;
    public static final String CPU_32_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + CPU_32_DIR + "/" + externalSOFile;
    /**
     * Static and shared by all instances; it stays "" until checkInternalSOState is called with
     * internalSOFile.
     */
    public static String soPath = "";
    /**
     * The three flags are overwritten together by checkExternal; copySO2PrivatePath reads the
     * writeable one right after refreshing them.
     */
    boolean mExternalStorageAvailable = false;
    boolean mExternalStorageWriteable = false;
    boolean mExternalStorageReadable = false;
    Context context;

    public ConfigLoad(Context context) {
        this.context = context;
    }

    private boolean is64Cpu() {
        // Any value other than "64" selects the 32-bit folder armeabi-v7a.
        return JudgeCPU64.getArchType(context).equals("64");
    }

    public boolean checkInternalSOState(String filename) {
        String dist = context.getFilesDir().getAbsolutePath();
        String packname = is64Cpu() ? CPU_64_DIR : CPU_32_DIR;
        // Example: on a 64-bit device with filename libIDCARDDLL.so, dist becomes
        // <filesDir>/arm64-v8a/libIDCARDDLL.so.
        dist = dist + File.separator + packname + File.separator + filename;
        // soPath is set before the existence check, so it holds the path even when the file is
        // absent; other file names only probe existence.
        if (internalSOFile.equals(filename))
            soPath = context.getFilesDir().getAbsolutePath() + File.separator + packname + File.separator + internalSOFile;
        File distFile = new File(dist);
        return distFile.exists();
    }

    /**
     * Fixed armeabi-v7a path regardless of the device, which OcrEngine falls back to when loading
     * soPath fails.
     */
    public static String get32Path(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + CPU_32_DIR + File.separator + internalSOFile;
    }

    /**
     * 拷贝外部存储中的so文件到app私有目录
     *
     * @param CPUDIR      私有目录下存放so文件的CPU架构子目录
     * @param external_SO 外部存储中的so文件路径
     * @return true为copy成功，false为copy失败
     */
    public boolean copySO2PrivatePath(String CPUDIR, String external_SO) {
        boolean ret = false;
        String dist = context.getFilesDir().getAbsolutePath();
        // The destination name is always externalSOFile, whatever the source file is called.
        dist = dist + File.separator + CPUDIR + File.separator + externalSOFile;
        File path = new File(context.getFilesDir().getAbsolutePath() + File.separator + CPUDIR);
        // mkdir creates one level, which is enough because the files directory itself already
        // exists.
        if (!path.exists()) {
            path.mkdir();
        }
        File distFile = new File(dist);
        checkExternal();
        // Copying goes ahead only in the MEDIA_MOUNTED state. Read-only or unmounted storage, or a
        // missing source file, leaves ret false.
        if (mExternalStorageWriteable) {
            File file = new File(external_SO);
            if (file.exists()) {
                ret = fileChannelCopy(file, distFile);
            }
        }
        return ret;
    }

    /**
     * 通过inChannel和outChannel来处理文件的跨盘copy
     */
    public boolean fileChannelCopy(File source, File dest) {
        boolean result = false;
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel fileInChannel = null;
        FileChannel fileOutChannel = null;
        try {
            inputStream = new FileInputStream(source);
            outputStream = new FileOutputStream(dest);
            fileInChannel = inputStream.getChannel();
            fileOutChannel = outputStream.getChannel();
            // The whole source is passed in one transferTo call; result becomes true once it
            // returns without an IOException. FileOutputStream has already created or truncated
            // dest.
            fileInChannel.transferTo(0, fileInChannel.size(), fileOutChannel);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Errors while closing are only logged and do not change result.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileInChannel != null) {
                    fileInChannel.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (fileOutChannel != null) {
                    fileOutChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void checkExternal() {
        String state = Environment.getExternalStorageState();

        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // 外部存储是可用的
            mExternalStorageAvailable = mExternalStorageWriteable = true;
            mExternalStorageReadable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            // 只读
            mExternalStorageAvailable = true;
            mExternalStorageWriteable = false;
            mExternalStorageReadable = true;
        } else {
            // 其他情况下，不具有读写的权限
            mExternalStorageAvailable = mExternalStorageWriteable = false;
            mExternalStorageReadable = false;
        }

    }

    /**
     * Both architectures are copied whatever the device is, so either folder can be loaded later.
     * Copy results are not checked; a failed copy shows up only through checkInternalSOState.
     */
    public void copySoToFiles() {
        try {
            // The unzip target ends with a separator and is the same root that CPU_64_PATH and
            // CPU_32_PATH are built on.
            boolean unzip = JudgeCPU64.unZip(ZIP_PATH, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator);
            if (unzip) {
                copySO2PrivatePath(CPU_64_DIR, CPU_64_PATH);
                copySO2PrivatePath(CPU_32_DIR, CPU_32_PATH);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void writeSoZipToStroage(Response<ResponseBody> response) {
        InputStream is = null;
        byte[] buf = new byte[1024];
        int len = 0;
        FileOutputStream fos = null;
        // Overwrites any earlier so.zip at the storage root.
        File file = new File(Environment.getExternalStorageDirectory(), ZIP_NAME);
        try {
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            // Streams the body 1024 bytes at a time until read returns -1.
            while ((len = bis.read(buf)) != -1) {
                fos.write(buf, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
            // A partly written zip is deleted, so copySoToFiles does not later unpack a truncated
            // file.
            file.delete();
        } finally {
            // Covers an IOException thrown before the explicit closes; on success the streams are
            // closed a second time.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
