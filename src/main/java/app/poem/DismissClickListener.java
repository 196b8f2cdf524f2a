/*
 * Closes the dialog it is attached to, whichever button was clicked, by calling dismiss on the
 * dialog it is handed.
 */
package app.poem;

import android.content.DialogInterface;

/**
 * 这是一个点击监听器，专门用来处理“dismiss”动作。
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

    /**
     * 点击时关闭对话框
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
