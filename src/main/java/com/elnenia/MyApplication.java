/*
 * Application start-up that stores itself in instance and, unless the stored flag
 * "show_policy_dialog_for_once" is true, initializes the UMeng analytics SDK and the GDT ad SDK.
 * getChannelId maps the channel name from SplashActivity.getChannel to the number that GDT
 * receives as its channel.
 */
package com.elnenia;

import app.ads.AdStartListener;

import app.util.AppUtils;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.elnenia.activity.SplashActivity;

import base.BaseApplication;

public class MyApplication extends BaseApplication {
    /**
     * Set in gDTSDKInitialize before the flag check, so it holds the application even when SDK
     * setup is skipped. DetailActivity reads default preferences through it.
     */
    public static MyApplication instance;

    @Override
    public final void onCreate() {
        super.onCreate();
        gDTSDKInitialize();
    }

    private void gDTSDKInitialize() {
        instance = this;

        // The whole SDK setup is skipped while this flag is true. Within it, UMConfigure.preInit
        // runs before init, and GDTAdSdk.initWithoutStart runs before start.
        if (!AppUtils.getBoolean(this, "show_policy_dialog_for_once")) {

            UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY",
                    "");
            UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            GDTAdSdk.initWithoutStart(this, "YOUR_GDT_APP_ID");
            GDTAdSdk.start(new AdStartListener());
            GlobalSetting.setChannel(getChannelId(this));
            boolean personal_state = AppUtils.getBoolean(this, "PersonalizedState");
            // The stored flag is inverted here: true passes 0 and false passes 1.
            GlobalSetting.setPersonalizedState(personal_state ? 0 : 1);
        }
    }

    public static int getChannelId(Context context) {
        String channel = SplashActivity.getChannel(context);
        if ("baidu".equals(channel)) {
            return 12;
        } else if ("xiaomi".equals(channel)) {
            return 10;
        } else if ("huawei".equals(channel)) {
            return 8;
        } else if ("vivo".equals(channel)) {
            return 7;
        } else if ("oppo".equals(channel)) {
            return 6;
        } else if ("meizu".equals(channel)) {
            return 13;
        } else if ("sougou".equals(channel)) {
            return 4;
        } else if ("tencent".equals(channel)) {
            return 9;
        } else if ("jinli".equals(channel)) {
            return 11;
        }
        // Any other name gives 999, including null, because each comparison calls equals on the
        // literal. For example, "oppo" gives 6.
        return 999;
    }

}
