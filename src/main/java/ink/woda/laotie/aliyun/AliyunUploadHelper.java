/*
 * Uploads local files to an OSS bucket through one helper and one cached client per process.
 * getOss builds an OSSClient lazily for the static endpoint and builds a new one when that value
 * changes. Its credential provider fetches fresh temporary credentials from WoDaSdk each time the
 * SDK asks for a token. Single uploads pass the SDK results straight through. The list upload
 * chains each put from the previous success callback and posts one final answer to the main
 * looper.
 */
package ink.woda.laotie.aliyun;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import ink.woda.laotie.bean.CredentialResBean;
import ink.woda.laotie.bean.PostResponseBean;
import ink.woda.laotie.constant.StatusCode;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Uploads local files to Aliyun OSS. The client is made for the endpoint the server gives
 * (WoDaSdk.getAliEndPoint stores it in endpoint) and signs with the temporary credentials the
 * server hands out (WoDaSdk.getAliSTS, fetched on the OSS worker thread when needed). The results
 * of uploadOSSFile come on that worker thread, as OSS gives them; uploadOSSFileList answers on the
 * main thread, like every WDSDKCallback.
 */
public class AliyunUploadHelper {

    /**
     * OSS endpoint host, also used to build picture URLs as http://bucket.endpoint/key.
     */
    public static String endpoint = "oss-cn-shanghai.aliyuncs.com";

    /**
     * Created on the first getInstance call; the context passed on later calls is ignored.
     */
    private static AliyunUploadHelper instance;
    /**
     * Application context, so the process-wide singleton does not keep the caller's Activity or
     * Service alive.
     */
    private final Context context;
    /**
     * Cached client; read and replaced only inside the synchronized getOss.
     */
    private OSS oss;
    /**
     * Endpoint value that oss was built with; getOss compares it with the static endpoint to
     * notice a change.
     */
    private String ossEndpoint;

    private AliyunUploadHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads calling at once cannot each create a helper.
     */
    public static synchronized AliyunUploadHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AliyunUploadHelper(context);
        }
        return instance;
    }

    /**
     * The client for the current endpoint; made again when the endpoint has changed.
     */
    private synchronized OSS getOss() {
        // A new client is made on the first call, or once endpoint no longer equals ossEndpoint.
        // Uploads already started keep the client they were given.
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            // Recorded before building, so the next call sees a match and reuses this client.
            ossEndpoint = endpoint;
            // The endpoint is a bare host; like the picture URLs built from it, uploads use http.
            String url = ossEndpoint.startsWith("http") ? ossEndpoint : "http://" + ossEndpoint;
            oss = new OSSClient(context, url, new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() throws ClientException {
                    // A blocking server call, made on whatever thread the SDK uses to ask for the
                    // token.
                    PostResponseBean<CredentialResBean> resBean = WoDaSdk.getInstance().getAliSTS();
                    // A missing response, a nonzero Code or an empty Data is turned into a
                    // ClientException, so the upload fails with that error instead of signing.
                    if (resBean == null || resBean.getCode() != 0 || resBean.getData() == null) {
                        throw new ClientException("获取上传凭证失败");
                    }
                    CredentialResBean credential = resBean.getData();
                    // The expiration string is passed unparsed; the token reads it to know when
                    // new credentials are needed.
                    return new OSSFederationToken(credential.getAccessKeyId(), credential.getAccessKeySecret(),
                            credential.getSecurityToken(), credential.getExpiration());
                }
            });
        }
        return oss;
    }

    /**
     * 上传本地文件到 bucket 下的 objectKey，进度和结果交给 callback
     */
    public void uploadOSSFile(String bucketName, String objectKey, String uploadFilePath,
                              final ProgressCallback<PutObjectRequest, PutObjectResult> callback) {
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        // Progress is forwarded unchanged on the SDK's thread; the sizes are byte counts.
        put.setProgressCallback((request, currentSize, totalSize) -> callback.onProgress(request, currentSize, totalSize));
        // Returns at once; the SDK task handle is dropped, so the upload cannot be cancelled from
        // here.
        getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                callback.onSuccess(request, result);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                callback.onFailure(request, clientException, serviceException);
            }
        });
    }

    /**
     * 上传本地文件，只告知成功或失败
     */
    public void uploadOSSFile(String bucketName, String objectKey, String uploadFilePath, final OSSCallBack callBack) {
        // No progress reporting; the request, result and both exceptions are dropped, leaving only
        // success or failure.
        getOss().asyncPutObject(new PutObjectRequest(bucketName, objectKey, uploadFilePath),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        callBack.success();
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        callBack.failed();
                    }
                });
    }

    /**
     * 依次上传多张图片，每张存为 "alioss_" + UUID + 原扩展名。全部成功时回调 0 和这些 objectKey
     * 的列表（顺序同 filePaths），有一张失败即回调网络错误。
     */
    public void uploadOSSFileList(String bucketName, List<String> filePaths, WDSDKCallback callback) {
        // A new empty list collects the keys; its size is also the index of the next file. With no
        // paths, success is posted at once with an empty list.
        uploadNext(bucketName, filePaths, new ArrayList<String>(), callback);
    }

    /**
     * Steps through filePaths recursively from callbacks: a file starts only after the previous
     * one succeeded, so at most one put is in flight.
     */
    private void uploadNext(final String bucketName, final List<String> filePaths, final List<String> objectKeys,
                            final WDSDKCallback callback) {
        // With three paths, this holds after the third success, when three keys have been
        // collected.
        if (objectKeys.size() == filePaths.size()) {
            // Posted to the main looper; the callback receives the same list instance that
            // collected the keys.
            new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(StatusCode.WDSDK_Common_Success, "", objectKeys));
            return;
        }
        String path = filePaths.get(objectKeys.size());
        int dot = path.lastIndexOf('.');
        // The extension is kept only if the last dot comes after the last slash. For
        // "/sdcard/pic.jpg" this gives ".jpg". For "/sdcard/a.b/photo" the dot (9) is before the
        // slash (11), so it gives "". With no dot it gives "".
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        // A random UUID gives each file its own key, e.g. "alioss_" plus the UUID plus ".jpg".
        final String objectKey = "alioss_" + UUID.randomUUID() + extension;
        getOss().asyncPutObject(new PutObjectRequest(bucketName, objectKey, path),
                new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // The key is added before recursing, so the list order matches filePaths.
                        objectKeys.add(objectKey);
                        // Runs on the SDK's callback thread, which then starts the next put.
                        uploadNext(bucketName, filePaths, objectKeys, callback);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // The first failure ends the chain with null data. The keys of files
                        // already uploaded are not reported, and nothing removes those objects.
                        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(StatusCode.WDSDKError_Local_Network, "图片上传失败", null));
                    }
                });
    }

    /**
     * 上传结果
     */
    public interface OSSCallBack {
        /**
         * Both methods are called on the SDK's callback thread, not the main thread.
         */
        void success();

        void failed();
    }
}
