/*
 * Adds progress reports, as a current and a total size, to the success and failure callbacks.
 */
package ink.woda.laotie.aliyun;

public interface ProgressCallback<T1, T2> extends Callback<T1, T2>{
    void onProgress(T1 request, long currentSize, long totalSize);
}
