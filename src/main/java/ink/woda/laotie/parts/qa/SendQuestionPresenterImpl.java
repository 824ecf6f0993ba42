/*
 * Checks a question, uploads its images, then posts the question with the returned image URLs, and
 * reports back through SendQuestionView. sendQuestion first checks the enterprise id and the text;
 * if either is empty it shows a toast and makes no network call. Otherwise it shows the loading
 * dialog and uploads the local paths to the bucket, and only on upload status 0 does it ask the QA
 * module with the returned URLs. A non-zero status from either step ends in onAskQuestion(false,
 * description), and success ends in onAskQuestion(true, description).
 */
package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.text.TextUtils;

import ink.woda.laotie.aliyun.AliyunUploadHelper;
import ink.woda.laotie.core.sdk.WDSDKCallback;
import ink.woda.laotie.core.sdk.WoDaSdk;

import java.util.List;

public class SendQuestionPresenterImpl {

    private Context mContext;
    private SendQuestionView mView;

    public SendQuestionPresenterImpl(SendQuestionView view, Context context) {
        mContext = context;
        mView = view;
    }

    /**
     * Bucket name used for every image upload.
     */
    private String publicBucket="woda-app-public";

    public void sendQuestion(final String EID, final String question, final List<String> imageStr, final int type) {
        if (TextUtils.isEmpty(EID)) {
            mView.toast("企业不存在");
        } else if (TextUtils.isEmpty(question)) {
            mView.toast("请输入提问内容");        }else {
            mView.showDialogLoading("正在发送提问...");
            //先调用上传图片接口 返回图片地址集合
            AliyunUploadHelper.getInstance(mContext).uploadOSSFileList(publicBucket,
                    imageStr, new WDSDKCallback() {
                        @Override
                        public void onResponse(int statusCode, String description, Object responseData) {
                            if (statusCode == 0) {
                                //返回的图片请求地址
                                List<String> OSSFileUrl = (List<String>) responseData;
                                WoDaSdk.getInstance().getQaModule().askQuestion(question, type, OSSFileUrl, EID, new WDSDKCallback() {
                                            @Override
                                            public void onResponse(int statusCode, String description, Object responseData) {
                                                if (statusCode == 0) {
                                                    mView.onAskQuestion(true, description);
                                                } else {
                                                    mView.onAskQuestion(false, description);
                                                }

                                            }
                                        }
                                );
                            } else {
                                mView.onAskQuestion(false, description);
                            }

                        }
                    }
            );

        }


    }

}
