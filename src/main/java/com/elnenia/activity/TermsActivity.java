/*
 * Shows the usage terms page in a WebView under a title bar whose back button closes the activity.
 * onCreate inflates the layout and sets the title. It configures the WebView, chooses the page
 * variant from the install channel and loads it, then styles the status bar.
 */
package com.elnenia.activity;

import app.ui.BaseActivity;
import app.ui.MailLinkWebViewClient;

import app.listener.ClickDispatcher;

import font.PageBinding;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.widget.ProgressWebView;
import com.elnenia.widget.StatusBarUtil;

public class TermsActivity extends BaseActivity {

  public static final int DEFAULT_MODE = 0;
  public PageBinding binding;

  // The views and the back handler that TermsActivity_ViewBinding binds.
  public ImageButton backBtn;
  public TextView titleName;
  public ProgressWebView mWebView;

  /**
   * Closes the screen whichever view was clicked.
   */
  public void onViewClicked(View view) {
    finish();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = PageBinding.inflate(getLayoutInflater());
    setContentView(binding.root);


    ((TextView) binding.titleView).setText(getResources().getString(R.string.usage_terms_str));

    //返回按钮
    ((ImageButton) binding.backButton).setOnClickListener(new ClickDispatcher(5, this));


    // All settings, and the removal of the three named JavaScript interfaces, happen before
    // loadUrl, so the first load already runs under them.
    WebSettings webSettings = ((com.elnenia.widget.ProgressWebView) binding.webView).getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setSupportZoom(false);
    webSettings.setUseWideViewPort(true);


    webSettings.setDefaultFontSize(15);
    // 设置文字的编码方式
    webSettings.setDefaultTextEncodingName("UTF-8");

    // 启用DOM
    webSettings.setDomStorageEnabled(true);

    ((com.elnenia.widget.ProgressWebView) binding.webView).removeJavascriptInterface("searchBoxJavaBridge_");
    ((com.elnenia.widget.ProgressWebView) binding.webView).removeJavascriptInterface("accessibility");
    ((com.elnenia.widget.ProgressWebView) binding.webView).removeJavascriptInterface("accessibilityTraversal");
    webSettings.setAllowFileAccessFromFileURLs(false);

    //用户协议超链接跳转
    ((com.elnenia.widget.ProgressWebView) binding.webView).setWebViewClient(new MailLinkWebViewClient(TermsActivity.this, 1));

    String channelStr = SplashActivity.getChannel(this);
    String url;
    // Only one channel value loads the store variant of the agreement. Every other value,
    // including null when no channel is found, loads the default.
    if ("coolapk".equals(channelStr)) {
      url = "https://data.poemapp.example/common/eula_store.html";
    } else {
      url = "https://data.poemapp.example/common/eula.html";
    }

    ((com.elnenia.widget.ProgressWebView) binding.webView).loadUrl(url);

    StatusBarUtil.setRootViewFitsSystemWindows(this, true);
    StatusBarUtil.setTranslucentStatus(this);

    // Dark status bar icons if supported, otherwise a semi-transparent dark bar color.
    if (!StatusBarUtil.setStatusBarDarkTheme(this, true)){
      StatusBarUtil.setStatusBarColor(this,0x55000000);
    }
  }
}
