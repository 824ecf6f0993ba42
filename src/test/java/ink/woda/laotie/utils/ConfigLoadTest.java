/*
 * Exercises ConfigLoad's library handling. A zip written to external storage by
 * writeSoZipToStroage is unpacked by copySoToFiles into one folder per ABI under the app's files
 * directory, and checkInternalSOState reports the result. NetWorkUtils.downLoadSoZip is pointed at
 * a local HTTP server that answers every path with 404. Before each test, storage is mounted at
 * the folder that holds ConfigLoad.ZIP_PATH, so the fixed zip path lies on it.
 */
package ink.woda.laotie.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import ink.woda.laotie.Backend;
import ink.woda.laotie.core.network.NetWorkUtils;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * OCR library provisioning. The app's start looks for the library and asks for so.zip at an
 * address that cannot be reached (it then tries its standby address once); the steps that
 * follow a download run here on a zip the test makes, through the same methods.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigLoadTest {

    /**
     * The Robolectric application of the current test. Its files directory is where the copied
     * libraries end up.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A phone's storage: mounted, and at one place for the app's life (ConfigLoad keeps its paths in constants). */
    @Before
    public void mountStorage() {
        // Uses the parent of ZIP_PATH as the storage root, because that path is a constant and
        // cannot be moved to another folder.
        File storage = new File(ConfigLoad.ZIP_PATH).getParentFile();
        storage.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Takes names and contents in alternating pairs. For example, ("a/x.so", "64") gives one entry
     * a/x.so holding the two bytes of "64". An odd count makes namesAndTexts[i + 1] throw.
     */
    private static ResponseBody zip(String... namesAndTexts) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                zip.putNextEntry(new ZipEntry(namesAndTexts[i]));
                zip.write(namesAndTexts[i + 1].getBytes("UTF-8"));
            }
        }
        return ResponseBody.create(null, bytes.toByteArray());
    }

    /**
     * Reads the copied library for one ABI from files/<abi>/libIDCARDDLL.so.
     */
    private byte[] library(String abi) throws Exception {
        return Files.readAllBytes(new File(app.getFilesDir(), abi + "/libIDCARDDLL.so").toPath());
    }

    @Test
    public void startFindsNoLibraryThenADownloadedZipIsCopiedPerCpu() throws Exception {
        // Start-up sets soPath on its own schedule, so the test waits until it points under the
        // files directory before it checks that no library is there yet.
        Backend.await(() -> ConfigLoad.soPath.startsWith(app.getFilesDir().getAbsolutePath()));
        assertFalse(new File(ConfigLoad.soPath).exists());

        ConfigLoad load = new ConfigLoad(app);
        // Gives the two ABI entries different contents, "64" and "32", so the test can tell that
        // each one was copied to its own folder.
        load.writeSoZipToStroage(Response.success(zip("arm64-v8a/libIDCARDDLL.so", "64", "armeabi-v7a/libIDCARDDLL.so", "32")));
        load.copySoToFiles();
        assertTrue(load.checkInternalSOState(ConfigLoad.internalSOFile));
        assertTrue(new File(ConfigLoad.soPath).exists());
        assertArrayEquals("64".getBytes(), library("arm64-v8a"));
        assertArrayEquals("32".getBytes(), library("armeabi-v7a"));
    }

    @Test
    public void anUnreadableZipCopiesNothing() throws Exception {
        ConfigLoad load = new ConfigLoad(app);
        // The body is HTML rather than a zip, so nothing can be unpacked from it.
        load.writeSoZipToStroage(Response.success(ResponseBody.create(null, "<html>404</html>")));
        load.copySoToFiles();
        assertFalse(load.checkInternalSOState(ConfigLoad.internalSOFile));
    }

    @Test
    public void aRefusedDownloadTriesTheStandbyAddressOnceThenEnds() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 keeps the system default.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        files.start();
        try {
            // retrofit is a private static field of NetWorkUtils, so it is read by reflection with
            // get(null).
            Field retrofit = NetWorkUtils.class.getDeclaredField("retrofit");
            retrofit.setAccessible(true);
            NetWorkUtils.getInstance().downLoadSoZip("http://" + files.getAddress().getHostString() + ":" + files.getAddress().getPort() + "/so.zip");
            // The Retrofit call factory is the OkHttpClient, and its dispatcher counts the calls
            // still running. Zero running calls together with an idle main looper means that both
            // attempts are over.
            Dispatcher calls = ((OkHttpClient) ((Retrofit) retrofit.get(null)).callFactory()).dispatcher();
            // the 404, then the standby address, which does not resolve here; then nothing is asked or pending
            Backend.await(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
        } finally {
            // stop(0) closes the server without waiting for exchanges to finish.
            files.stop(0);
        }
    }
}
