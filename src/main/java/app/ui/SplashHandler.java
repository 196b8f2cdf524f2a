/*
 * Message handler with two roles, fixed by the constructor used. With a SplashActivity (mode 0),
 * message 100 either loads the splash ad or shows a placeholder, and message 1 opens MainActivity
 * and finishes the splash. With the no-arg constructor (mode 1), dialog button messages call the
 * listener carried in obj, and message 1 dismisses the dialog carried in obj.
 */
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

public final class SplashHandler extends Handler {

    /**
     * In mode 0 this holds the SplashActivity. In mode 1 it must be set to a WeakReference to the
     * dialog before any button message arrives, because the no-arg constructor leaves it null.
     */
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
        switch (mode){
            case 0 : {
                SplashActivity splashActivity = (SplashActivity) activity;
                switch (message.what) {
                    case 1: {
                        // hasStarted makes the jump to MainActivity happen at most once, even if
                        // message 1 arrives more than once.
                        if (!splashActivity.hasStarted) {
                            Intent intent = new Intent(splashActivity, MainActivity.class);
                            splashActivity.startActivity(intent);
                            splashActivity.finish();
                            splashActivity.hasStarted = true;
                        }
                        break;
                    }
                    case 100 : {
                        // When the flag is false the splash ad is loaded. When it is true, the
                        // placeholder replaces the logo and message 1 is posted after 1000 ms,
                        // which then opens MainActivity through the case above.
                        if (!AppUtils.getBoolean(splashActivity, "show_policy_dialog_for_once")) {
                            splashActivity.loadSplashAd(splashActivity, splashActivity);
                        } else {
                            splashActivity.placeholderImage.setVisibility(View.VISIBLE);
                            splashActivity.logoImage.setVisibility(View.GONE);
                            splashActivity.splashHandler.sendEmptyMessageDelayed(1, 1000);
                        }
                        break;
                    }
                }
                break;
            }
            default:{
                switch (message.what){
                    // The dialog button constants are -1, -2 and -3, so they cannot collide with
                    // the dismiss code 1.
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:{
                        DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) message.obj;
                        // If the dialog has already been garbage-collected, get() returns null and
                        // the listener receives a null dialog.
                        DialogInterface dialog = (DialogInterface) ((WeakReference) activity).get();
                        listener.onClick(dialog, message.what);
                        break;
                    }
                    case 1:{
                        // For this message obj carries the dialog itself rather than a listener.
                        DialogInterface dialog = (DialogInterface) message.obj;
                        dialog.dismiss();
                        break;
                    }
                }
            }
        }
    }
}
