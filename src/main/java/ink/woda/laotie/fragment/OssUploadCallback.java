/*
 * Reacts to an OSS upload finishing by telling the server about the file. It uses the enroll
 * module's work-card call when the fragment's upload flag is 1 and the subsidy module's check-in
 * record call otherwise, then reports the outcome through the fragment.
 */
package ink.woda.laotie.fragment;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

class OssUploadCallback implements ProgressCallback<PutObjectRequest, PutObjectResult> {

    final MoneyNewHelperFragment fragment;

    OssUploadCallback(MoneyNewHelperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if(fragment.upload == 1) {
            // The work card is sent with the key from the finished request plus the fragment's
            // interview and order ids.
            WoDaSdk.getInstance().getEnrollModule().putWorkCard(request.getObjectKey(), fragment.interviewID, fragment.userOrderID, (errorCode, message, data) -> {
                fragment.showUploadResult(errorCode,1);
            });
        }else {
            // The check-in record uses the fragment's ObjectKey field, not the request's key,
            // together with its countdown id.
            WoDaSdk.getInstance().getSubsidyModule().putCheckinRecord(fragment.ObjectKey, fragment.countdownID,(errorCode, message, data) -> {
                fragment.showUploadResult(errorCode ,1);
            });
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // A failed upload reports the fixed values 2 and 2 without calling the server.
        fragment.showUploadResult(2,2);
    }
}
