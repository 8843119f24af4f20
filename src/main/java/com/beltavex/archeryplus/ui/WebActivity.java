/*
 * Opens a URL in a WebView with JavaScript and DOM storage enabled and shows the "title" extra in
 * the bar. The go() overloads differ only in the extras they put. The plain ones start the
 * activity normally, while the two that take a requestCode build their intent with infoIntent()
 * and use startActivityForResult. On back, the WebView first steps through its page history. After
 * that, only an intent that carries "position" sets result code 2 before finishing.
 */
package com.beltavex.archeryplus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;

/**
 * 网页：标题栏 + WebView（规则、协议、活动、资讯链接）。资讯从列表打开时带 id、收藏状态和列表位置，
 * 关闭时以 resultCode 2 把 "collected" 和 "position" 交回列表。
 */
public class WebActivity extends BaseActivity {

    private WebView webView;

    public static void go(Context context, String url) {
        // Empty title and no share option.
        go(context, url, "", false);
    }

    public static void go(Context context, String url, String title) {
        go(context, url, title, false);
    }

    public static void go(Context context, String url, String title, boolean share) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("share", share);
        start(context, intent);
    }

    /**
     * Carries an id and a summary but no position, so closing this page returns no result.
     */
    public static void go(Context context, String url, String id, String title, String summary, boolean share) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("summary", summary);
        intent.putExtra("share", share);
        start(context, intent);
    }

    public static void go(Activity activity, String url, String id, String title, boolean collected, boolean share,
                          int type, int position, String infoId, int requestCode) {
        // Started for a result, so no NEW_TASK flag is added; launching into a new task would
        // deliver a cancelled result at once.
        activity.startActivityForResult(infoIntent(activity, url, id, title, collected, share, type, position, infoId), requestCode);
    }

    public static void go(Fragment fragment, String url, String id, String title, boolean collected, boolean share,
                          int type, int position, String infoId, int requestCode) {
        // Launching through the fragment delivers the result to that fragment's onActivityResult.
        fragment.startActivityForResult(infoIntent(fragment.getContext(), url, id, title, collected, share, type, position, infoId), requestCode);
    }

    /**
     * Builds the intent for an article opened from a list. The "position" extra it sets is what
     * later makes onBackPressed return a result.
     */
    private static Intent infoIntent(Context context, String url, String id, String title, boolean collected, boolean share,
                                     int type, int position, String infoId) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("collected", collected);
        intent.putExtra("share", share);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("infoId", infoId);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-activity context requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        TextView title = findViewById(R.id.web_title);
        String t = getIntent().getStringExtra("title");
        title.setText(TextUtils.isEmpty(t) ? "" : t);
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage and sessionStorage.
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // With no URL nothing is loaded, and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The web_back button also lands here, so it steps back through page history and returns
        // the result just like the system back key.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        // Only intents built by infoIntent() carry "position". "collected" is returned as it
        // arrived: a page opened with collected=true and position=4 gives the list resultCode 2
        // with true and 4.
        if (getIntent().hasExtra("position")) {
            Intent data = new Intent();
            data.putExtra("collected", getIntent().getBooleanExtra("collected", false));
            data.putExtra("position", getIntent().getIntExtra("position", -1));
            // The result has to be set before super.onBackPressed() finishes the activity, or the
            // caller would not receive it.
            setResult(2, data);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
