/*
 * Runs the splash screen. It records the first install time and counts launches in a preferences
 * file, goes full screen, then posts message 100 or a delayed message 1 to SplashHandler,
 * depending on channel and AppUtils.canShowAd. loadSplashAd, called from
 * onRequestPermissionsResult, fetches an ad; its SDK callbacks either show the ad in adContainer
 * or, on failure, post a DelayedRunnable no sooner than adTimeoutMillis after the request. The
 * adDismissed flag, shared by onADDismissed, onPause and onResume, sends message 1 after dismissal
 * only while the activity is in the foreground.
 */
package com.elnenia.activity;

import app.ui.BaseActivity;
import app.ui.SplashHandler;

import app.task.DelayedRunnable;

import app.util.AppUtils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elnenia.R;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import java.util.Date;

public class SplashActivity extends BaseActivity implements SplashADListener {

  public static final int DEFAULT_MODE = 0;
  public ViewGroup adContainer;
  public ImageView placeholderImage;
  public ImageView logoImage;
  public SplashAD splashAd;
  public final int adTimeoutMillis = 2000;
  /**
   * True while resumed; onADDismissed uses it to defer message 1 across a pause.
   */
  public boolean adDismissed = false;
  public boolean hasStarted = false;

  /**
   * Set when the ad request starts; onNoAD measures elapsed time from it.
   */
  public long requestStartTime = 0;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final SplashHandler splashHandler = new SplashHandler(this);

  /**
   * Reads the channel string from the application meta-data. Returns null for a null context, a
   * missing package manager, absent meta-data or key, or an unknown package name. The other
   * activities use it to pick page variants.
   */
  public static String getChannel(Context context) {
    if (context == null) {
      return null;
    }
    String channel = null;
    try {
      PackageManager packageManager = context.getPackageManager();
      if (packageManager != null) {
        Bundle metaData = packageManager.getApplicationInfo(context.getPackageName(),
            PackageManager.GET_META_DATA).metaData;
        if (metaData != null) {
          channel = metaData.getString("UMENG_CHANNEL");
        }
      }

    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return channel;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_splash);
    adContainer = findViewById(R.id.splash_container);
    placeholderImage = findViewById(R.id.splash_holder);
    logoImage = findViewById(R.id.zhima_logo_pic_name);

    // The install time is stored only when none is saved yet (value 0).
    if (getSharedPreferences("android_huawei_pref_file", 0).getLong(
        "android_huawei_install_date", 0) == 0) {
      SharedPreferences.Editor editor = getSharedPreferences("android_huawei_pref_file",
          0).edit();
      editor.putLong("android_huawei_install_date", new Date().getTime());
      editor.apply();
    }

    // Increment launch times
    int launchTimes = getSharedPreferences("android_huawei_pref_file", 0)
        .getInt("android_huawei_launch_times", 0);
    launchTimes++;
    SharedPreferences.Editor editor = getSharedPreferences("android_huawei_pref_file",
        0).edit();
    editor.putInt("android_huawei_launch_times", launchTimes);
    editor.apply();

    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    //设置状态栏颜色全透明
    getWindow().setStatusBarColor(Color.TRANSPARENT);

    String channelStr = SplashActivity.getChannel(this);
    // For five channel values the ad is gated by AppUtils.canShowAd. If it is refused, the
    // placeholder image replaces the logo and message 1 is sent after 1000 ms. All other channels
    // send message 100 at once.
    if ("huawei".equals(channelStr) || "vivo".equals(channelStr)
        || "xiaomi".equals(channelStr) || "honor".equals(channelStr)
        || "oppo".equals(channelStr)
    ) {
      if (AppUtils.canShowAd(SplashActivity.this)) {
        splashHandler.sendEmptyMessage(100);
      } else {
        placeholderImage.setVisibility(View.VISIBLE);
        logoImage.setVisibility(View.GONE);
        splashHandler.sendEmptyMessageDelayed(1, 1000);
      }
    } else {
      splashHandler.sendEmptyMessage(100);
    }

  }

  public final void loadSplashAd(Activity activity, SplashADListener listener) {
    // The start time feeds onNoAD. fetchAdOnly loads without displaying, and onADLoaded then shows
    // the ad.
    requestStartTime = System.currentTimeMillis();
    splashAd = new SplashAD(activity, "SPLASH_POS_ID_PLACEHOLDER", listener, 4000);
    splashAd.fetchAdOnly();
  }


  @Override
  public final void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == 1024) {
      for (int result : grantResults) {
        if (result == -1) {
          break;
        }
      }
    }

    // The ad fetch starts for every request code and every result.
    loadSplashAd(this, this);
  }


  @Override
  public final void onADLoaded(long expireTimestamp) {
    splashAd.showAd(adContainer);
  }

  @Override
  public final void onADPresent() {
    placeholderImage.setVisibility(View.INVISIBLE);
  }

  @Override
  public final void onADTick(long millisUntilFinished) {
  }

  @Override
  public final void onADDismissed() {
    // If the activity is resumed (flag true), message 1 goes out now. If it is paused, setting the
    // flag lets the next onResume send it.
    if (this.adDismissed) {
      splashHandler.sendEmptyMessage(1);
    } else {
      this.adDismissed = true;
    }

  }

  @Override
  public final void onNoAD(AdError adError) {
    long alreadyDelayMills = System.currentTimeMillis() - requestStartTime;// 广告加载耗费的时间
    // Waits out the rest of the 2000 ms window: a failure after 500 ms delays 1500 ms, and one
    // after 2500 ms delays 0.
    long shouldDelayMills = alreadyDelayMills > adTimeoutMillis ? 0 : adTimeoutMillis
        - alreadyDelayMills;
    mainHandler.postDelayed(
        new DelayedRunnable(6, this),
        shouldDelayMills);

  }

  @Override
  public final void onADClicked() {
  }

  @Override
  public final void onADExposure() {
  }


  @Override
  public final void onPause() {
    super.onPause();
    // Marks the activity as not in the foreground, so a dismissal during the pause is deferred.
    this.adDismissed = false;
  }

  @Override
  public final void onResume() {
    super.onResume();
    // A dismissal that arrived while paused left the flag true, so message 1 is sent on return.
    // The flag is then set true to mark the foreground.
    if (this.adDismissed) {
      if (this.adDismissed) {
        splashHandler.sendEmptyMessage(1);
      } else {
        this.adDismissed = true;
      }
    }
    this.adDismissed = true;
  }

  @Override
  public final boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back and home key events are consumed here instead of reaching the default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Drops the pending delayed runnable so it cannot run after destruction.
    mainHandler.removeCallbacksAndMessages(null);
  }

}
