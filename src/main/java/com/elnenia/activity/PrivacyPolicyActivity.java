/*
 * Shows the privacy policy page in a WebView under a title bar whose back button closes the
 * activity. onCreate inflates the layout and sets the title. It configures the WebView, picks the
 * page variant from the install channel and loads it, then styles the status bar.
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

public class PrivacyPolicyActivity extends BaseActivity {

  public static final int DEFAULT_MODE = 0;
  public PageBinding binding;

  // The views and the back handler that PrivacyPolicyActivity_ViewBinding binds.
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


    ((TextView) binding.titleView).setText(getResources().getString(R.string.privacy_policy_str));

    //返回按钮
    ((ImageButton) binding.backButton).setOnClickListener(new ClickDispatcher(4, this));


    // All settings, and the removal of the three named JavaScript interfaces, happen before
    // loadUrl, so the first page load already runs under them.
    WebSettings webSettings = ((ProgressWebView) binding.webView).getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setSupportZoom(false);
    webSettings.setUseWideViewPort(true);


    webSettings.setDefaultFontSize(15);
    // 设置文字的编码方式
    webSettings.setDefaultTextEncodingName("UTF-8");

    // 启用DOM
    webSettings.setDomStorageEnabled(true);

    ((ProgressWebView) binding.webView).removeJavascriptInterface("searchBoxJavaBridge_");
    ((ProgressWebView) binding.webView).removeJavascriptInterface("accessibility");
    ((ProgressWebView) binding.webView).removeJavascriptInterface("accessibilityTraversal");
    webSettings.setAllowFileAccessFromFileURLs(false);

    //隐私政策超链接跳转
    ((ProgressWebView) binding.webView).setWebViewClient(new MailLinkWebViewClient(PrivacyPolicyActivity.this, 0));

    String channelStr = SplashActivity.getChannel(this);
    String url = "https://data.poemapp.example/common/privacy_policy.html";

    // Five channel values load the store variant of the page. The three empty branches and any
    // other value, including a null channel, keep the default page.
    if ("huawei".equals(channelStr) || "xiaomi".equals(channelStr)
        || "samsung".equals(channelStr) || "baidu".equals(channelStr)
        || "vivo".equals(channelStr)) {
      url = "https://data.poemapp.example/common/privacy_policy_store.html";
    } else if ("pp".equals(channelStr)) {
    } else if ("lenovo".equals(channelStr)) {
    } else if ("honor".equals(channelStr)) {
    }

    ((ProgressWebView) binding.webView).loadUrl(url);

    StatusBarUtil.setRootViewFitsSystemWindows(this, true);
    StatusBarUtil.setTranslucentStatus(this);

    // Dark status bar icons if supported, otherwise a semi-transparent dark bar color.
    if (!StatusBarUtil.setStatusBarDarkTheme(this, true)){
      StatusBarUtil.setStatusBarColor(this,0x55000000);
    }
  }
}
