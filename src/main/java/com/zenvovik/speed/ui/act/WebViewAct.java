/*
 * Opens one web page in an in-app WebView, titled by the caller. actionStart puts the title and
 * url into the launching intent under the keys "title" and "url", and initView reads them back
 * under the same keys. initView then shows the title, makes the top bar's left button close the
 * screen and sets up the WebView, and initData loads the url. Renaming a key on only one side
 * leaves that value null.
 */
package com.zenvovik.speed.ui.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;
import com.zenvovik.speed.utils.StringUtils;

/**
 * Shows one web page: the caller gives the title and the url.
 */
public class WebViewAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.webView)
    WebView webView;

    private String title = "";
    private String url = "";

    /**
     * Callers start this screen through here, so the extra keys stay in step with those read in
     * initView.
     */
    public static void actionStart(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewAct.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_webview;
    }

    @Override
    protected void initView() {
        // getStringExtra returns null when an extra is absent, so both fields can become null
        // here; each use below passes them through StringUtils.notNull first.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        topBar.setTitle(StringUtils.notNull(title));
        topBar.getLeftButton().setOnClickListener(v -> finish());

        WebSettings settings = webView.getSettings();
        // JavaScript stays on for every page this view loads, including links followed inside it.
        settings.setJavaScriptEnabled(true);
        // Links open inside this view instead of handing the page to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView this navigation was handled here, so its
                // default handling for the link does not run.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(StringUtils.notNull(url));
    }

    @Override
    protected void initListener() {

    }
}
