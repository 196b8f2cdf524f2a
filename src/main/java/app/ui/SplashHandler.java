package app.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.util.AppUtils;

import com.elnenia.activity.MainActivity;
import com.elnenia.activity.SplashActivity;

import java.lang.ref.WeakReference;

/**
 * Mode 0 drives the splash screen, with a SplashActivity as target. Mode 1 dispatches dialog
 * messages and expects activity to be set later to a WeakReference to the dialog.
 */
public final class SplashHandler extends Handler {

    public Object activity;
    public final int mode;

    public SplashHandler(SplashActivity actInstance){
        mode = 0;
        activity = actInstance;
    }
    public SplashHandler(){
        mode = 1;
    }

    @Override
    public final void handleMessage(Message message) {
        Object activity = this.activity;
        switch (mode){
            case 0 : {
                int intValue = message.what;
                SplashActivity SplashActivity = (SplashActivity) activity;
                switch (intValue) {
                    case 1: {
                        // hasStarted keeps MainActivity from starting twice if message 1 arrives
                        // more than once.
                        if (!SplashActivity.hasStarted) {
                            Intent intent = new Intent(SplashActivity, MainActivity.class);
                            SplashActivity.startActivity(intent);
                            SplashActivity.finish();
                            SplashActivity.hasStarted = true;
                        }
                        break;
                    }
                    case 100 : {
                        // Without the flag, the splash ad is loaded. With it, a placeholder is
                        // shown and message 1 opens the main screen after 1000 ms.
                        if (!AppUtils.getBoolean(SplashActivity, "show_policy_dialog_for_once")) {
                            int flag = SplashActivity.DEFAULT_MODE;
                            SplashActivity.loadSplashAd(SplashActivity, SplashActivity);
                        } else {
                            SplashActivity.placeholderImage.setVisibility(View.VISIBLE);
                            SplashActivity.logoImage.setVisibility(View.GONE);
                            SplashActivity.splashHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                    }
                }
                break;
            }
            default:{
                int intValue = message.what;
                switch (intValue){
                    // The button constants are negative, -1 to -3, so they never clash with what
                    // 1.
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:{
                        Object listenerObject = message.obj;
                        // Once the dialog is collected, get() returns null and the listener
                        // receives a null dialog.
                        Object dialogObject = ((WeakReference) activity).get();
                        DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) listenerObject;
                        DialogInterface dialog = (DialogInterface) dialogObject;
                        listener.onClick(dialog, message.what);
                        break;
                    }
                    // Here message.obj is the dialog itself. Other what values are ignored.
                    case 1:{
                        DialogInterface dialog = (DialogInterface) message.obj;
                        dialog.dismiss();
                        break;
                    }
                }
            }
        }
    }
}
