package ink.woda.laotie.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * CPU 位数判断, and unpacking of the recognition library zip (ConfigLoad).
 */
public class JudgeCPU64 {

    /**
     * "64" when the device runs a 64-bit ABI, else "32".
     */
    public static String getArchType(Context context) {
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_64_BIT_ABIS.length > 0) {
            return "64";
        }
        return "32";
    }

    /**
     * Unpacks the zip at zipPath into the folder destDir (e.g. arm64-v8a/libIDCARDDLL.so lands in
     * destDir/arm64-v8a/). Returns false when the zip is missing or cannot be read.
     */
    public static boolean unZip(String zipPath, String destDir) {
        File dest = new File(destDir);
        try (ZipFile zip = new ZipFile(zipPath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            byte[] buffer = new byte[8192];
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(dest, entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream os = new FileOutputStream(out)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
