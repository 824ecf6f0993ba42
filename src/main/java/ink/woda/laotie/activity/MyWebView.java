/*
 * Shows the web page named by the "URL" extra in a WebView that keeps link navigation inside
 * itself and loads without caching. An ask button, shown or hidden by the "originPage" extra and
 * the login state, opens AskQuestionInBar with the recruit id and name from the same intent. On
 * each resume the toolbar title is set and the page reloads. The toolbar back control and the back
 * key both close the activity with the same exit animation.
 */
package ink.woda.laotie.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ink.woda.laotie.R;
import ink.woda.laotie.common.BaseActivity;
import ink.woda.laotie.core.sdk.WoDaSdk;

public class MyWebView extends BaseActivity {

    private WebView webView;
    private WebSettings webSettings;
    private int recruitId;
    private String recruitName;
    
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = (WebView) findViewById(R.id.my_webview);
        // Clearing the cache and setting LOAD_NO_CACHE makes each load fetch from the network,
        // including the reload in onResume.
        webView.clearCache(true);
        webSettings = webView.getSettings();

        //support Javascript
        webSettings.setJavaScriptEnabled(true);
        // A wide viewport with overview mode fits the page's width to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setSupportZoom(true); // support zoom
        webSettings.setBuiltInZoomControls(true); // show zoom control.
        webSettings.setDisplayZoomControls(false); //hide zoom.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true); // 支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
                view.loadUrl(url);
                // Returning true after loadUrl tells the WebView the load was handled here, so the
                // link opens in this view.
                return true;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("URL"));

        // Defaults to 0 when the caller gives no recruit id; both values pass unchanged to
        // AskQuestionInBar.
        recruitId = getIntent().getIntExtra("recruitId",0);
        recruitName = getIntent().getStringExtra("recruitName");
        ShowOrDismissAskDialog();
        findViewById(R.id.go_to_ask).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyWebView.this,AskQuestionInBar.class);
                intent.putExtra("recruitId",recruitId);
                intent.putExtra("recruitName",recruitName);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_translate_left_one,R.anim.anim_translate_right_one);
            }
        });

        setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            }
        });
    }

    //根据来源页面显示或隐藏提问按钮
    private void ShowOrDismissAskDialog(){
        // Visibility changes only when auto login succeeds and originPage is non-empty. Any other
        // origin, or a failed login, leaves the button as the layout sets it.
        if (WoDaSdk.getInstance().loginAuto()&&!TextUtils.isEmpty(getIntent().getStringExtra("originPage"))){
            if (getIntent().getStringExtra("originPage").equals("JobDetailActivity")){findViewById(R.id.go_to_ask).setVisibility(View.VISIBLE);}
            else if (getIntent().getStringExtra("originPage").equals("MoneyNewHelperFragment")){findViewById(R.id.go_to_ask).setVisibility(View.GONE);}
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            wdToolBar.setMyTitleContent(title);
        } else {
            wdToolBar.setMyTitleContent("工厂百事通");
        }
        // Reloads on every resume, so returning from AskQuestionInBar shows fresh content.
        webView.reload();
    }

    //处理webview的返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the activity rather than stepping back through the WebView's history;
        // returning false skips the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.anim_translate_left_back, R.anim.anim_translate_right_two);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
