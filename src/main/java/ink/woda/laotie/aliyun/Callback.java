/*
 * A generic listener for a request: success brings the request and its result, while failure
 * brings the request with the OSS SDK's client and service exceptions.
 */
package ink.woda.laotie.aliyun;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface Callback<T1, T2>{
    void onSuccess(T1 request, T2 result);
    void onFailure(T1 request, ClientException clientExcepion, ServiceException serviceException);
}
