/*
 * Reports the outcome of an OSS object upload to the fragment's handler. On success,
 * fragment.upload selects the follow-up server call: 1 sends the work card with the uploaded
 * object's key, and any other value sends a check-in record with fragment.ObjectKey. Either server
 * reply posts what = 1 carrying the status code. A failed upload posts what = 2 with no object.
 */
package ink.woda.laotie.fragment;

import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import ink.woda.laotie.aliyun.ProgressCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

class MoneyHelpUploadCallback implements ProgressCallback<PutObjectRequest, PutObjectResult> {
    final MoneyHelpFragment fragment;

    MoneyHelpUploadCallback(MoneyHelpFragment moneyHelpFragment) {
        fragment = moneyHelpFragment;
    }

    /**
     * Upload progress is ignored; only the final result is acted on.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    @Override
    public void onSuccess(final PutObjectRequest request, final PutObjectResult result) {
        if(fragment.upload==1){//发送请求告诉服务器
            // The object key comes from the finished request, together with the fragment's
            // interviewID and userOrderID.
            WoDaSdk.getInstance().getEnrollModule().putWorkCard(request.getObjectKey(), fragment.interviewID, fragment.userOrderID, (code, desc, data) -> {
                Message msg = Message.obtain();
                // what = 1 is sent whatever the server returns. The handler must check the status
                // code carried in obj.
                msg.what = 1;
                msg.obj = code;
                fragment. handler.sendMessage(msg);

            });

        }else{
            // This branch sends fragment.ObjectKey and countdownID, not the request's own key. The
            // fragment must therefore set ObjectKey before this success arrives.
            WoDaSdk.getInstance().getSubsidyModule().putCheckinRecord(fragment.ObjectKey, fragment.countdownID, (code, desc, data) -> {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = code;
                fragment.handler.sendMessage(msg);

            });

        }


    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Message msg = Message.obtain();
        // No status code is attached here, so the handler can tell this case from a server reply
        // by what alone.
        msg.what = 2;
        fragment.handler.sendMessage(msg);
    }
}
