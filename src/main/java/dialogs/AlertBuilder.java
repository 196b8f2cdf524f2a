/*
 * Collects dialog settings in params, which the caller fills field by field; create then copies
 * them into a platform AlertDialog.Builder.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import alerts.AlertParams;

/**
 * Builds a platform AlertDialog from its params.
 */
public final class AlertBuilder {
    public final Context context;
    public final AlertParams params = new AlertParams();

    public AlertBuilder(Context context) {
        this.context = context;
    }

    public final AlertDialog create() {
        // Each call builds a new dialog from the params as they stand at that moment.
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setCancelable(params.cancelable)
                .setPositiveButton(params.positiveButtonText, params.positiveButtonListener)
                .create();
    }
}
