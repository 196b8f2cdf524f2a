/*
 * Holds the settings that AlertBuilder.create copies into a platform dialog; unset fields stay
 * null or false.
 */
package alerts;

import android.content.DialogInterface;

public final class AlertParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
}
