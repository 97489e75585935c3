/*
 * Shows the page named by the intent's "url" extra in the layout's WebView. The base setup runs
 * first. A plain WebViewClient is then set so that links open inside this WebView instead of an
 * outside browser.
 */
package xyz.dorvazo.hby.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import viewbinding.WebBinding;

import xyz.dorvazo.hby.base.BaseBindingActivity;

/**
 * 网页: 显示 extra url 指向的页面
 */
public final class WebViewActivity extends BaseBindingActivity<WebBinding> {

    @Override
    public WebBinding createBinding() {
        return WebBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setupPageView() {
        super.setupPageView();
        WebView webView = getBinding().webView;
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
