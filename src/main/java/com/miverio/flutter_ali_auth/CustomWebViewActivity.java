/*
 * Shows a web page inside an activity, with a title bar styled from the auth UI model. onCreate
 * reads url, name and orientation from the launching intent and sets the title and colours. It
 * then calls setupWebView before loading the URL, so the client and settings are already in place
 * for the first page. The back arrow finishes the activity, and onDestroy releases the WebView.
 */
package com.miverio.flutter_ali_auth;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.miverio.flutter_ali_auth.model.AuthUIModel;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import aliauth.AuthManager;
import aliauth.DrawableResources;
import aliauth.IdResources;
import aliauth.LayoutResources;

public class CustomWebViewActivity extends Activity {

    private WebView webView;
    private TitleBar titleBar;

    /**
     * 配置WebView
     */
    private void setupWebView() {

        // 设置WebViewClient, 处理页面导航
        webView.setWebViewClient(new WebViewClient() {
            // Returning false from both overloads lets the WebView load each link itself instead
            // of passing it elsewhere. The request form is used from API 21, and the string form
            // on older systems.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false; // 允许加载url
            }

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                return false;
            }
        });

        WebSettings webSettings = webView.getSettings();

        webView.getSettings().setBlockNetworkImage(false);// 打开网络图片显示
        webView.getSettings().setBlockNetworkLoads(false);

        // 启用JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 允许JavaScript打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置默认缓存策略
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setUseWideViewPort(true); // 适配手机屏幕
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setDomStorageEnabled(true); // 启用DOM存储
        webSettings.setBuiltInZoomControls(false); // 禁用内置缩放控制
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setAllowFileAccess(false); // 禁止访问本地文件（android_asset/android_res 不受影响）
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDatabaseEnabled(true); // 启用数据库存储

        webView.setVerticalScrollbarOverlay(false); // 禁用垂直滚动条覆盖层

        // These later calls override the earlier zoom settings. The page therefore ends up
        // zoomable by gesture, while the on-screen zoom buttons stay hidden.
        webSettings.setUseWideViewPort(true); //设置加载进来的页面自适应手机屏幕
        webSettings.setBuiltInZoomControls(true); //启用内置缩放
        webSettings.setDisplayZoomControls(false); //禁止显示缩放按钮
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true); //启用DOM存储
        webSettings.setDatabaseEnabled(true);

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResources.activity_custom_web);

        //获取url和title
        String url = getIntent().getStringExtra("url");
        // The name extra is used below without a null check, so callers must pass it.
        String name = getIntent().getStringExtra("name");

        //获取屏幕方向
        int orientation = getIntent().getIntExtra("orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Without an orientation extra, the screen is locked to portrait.
        setRequestedOrientation(orientation);

        webView = findViewById(IdResources.webView);//获取webview
        titleBar = findViewById(IdResources.titleBar);//获取titleBar

        //移除书名号
        if (name.contains("《") && name.contains("》")) {
            // Brackets are removed only when both are present: 《Terms》 becomes Terms, while 《Terms
            // stays as it is.
            name = name.replace("《", "").replace("》", "");
        }
        titleBar.setTitle(name); // 设置自定义标题栏的标题文本

        // Colours come from the UI model held by the AuthManager singleton, so that model must
        // already be set when this screen opens. parseColor throws on any value it cannot parse.
        AuthUIModel authUIModel = AuthManager.getInstance().getAuthModel().getAuthUIModel();

        titleBar.setBackgroundColor(Color.parseColor(authUIModel.navColor)); // 设置自定义标题栏的背景色
        titleBar.setTitleColor(Color.parseColor(authUIModel.navTitleColor)); // 设置自定义标题栏的标题颜色

        // 根据标题栏的文字颜色，设置返回按钮的图标
        if (Color.parseColor(authUIModel.navTitleColor) == Color.WHITE) {
            // Only an exact match with white picks the white arrow. "#FFFFFF" parses to
            // Color.WHITE, but "#80FFFFFF" differs in alpha and gets the dark arrow.
            titleBar.setLeftIcon(DrawableResources.back_w);
        } else {
            titleBar.setLeftIcon(DrawableResources.back_b);
        }

        //设置标题栏点击监听
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        setupWebView();
        JSHookAop.loadUrl(webView, url);
        webView.loadUrl(url); // 加载指定的URL
    }


    @Override
    protected void onDestroy() {
        // Teardown errors are caught and logged so that super.onDestroy still runs.
        try {
            if (webView != null) {
                webView.destroy();
            }
        } catch (Exception e) {
            Log.e("CustomWebViewActivity", "onDestroy: ", e);
        }
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push tracking helper after the framework has handled it.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
