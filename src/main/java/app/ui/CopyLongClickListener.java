/*
 * Long-click handler on the detail screen. It copies the title, content and footer text to the
 * clipboard as one plain-text clip, then shows a success toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elnenia.R;
import com.elnenia.activity.DetailActivity;

public final class CopyLongClickListener implements View.OnLongClickListener {

    public final TextView titleView,contentView , footerView;
    public final DetailActivity activity;

    public CopyLongClickListener(DetailActivity activity,TextView titleView ,TextView contentView,TextView footerView){
        this.activity = activity;
        this.titleView = titleView;
        this.contentView = contentView;
        this.footerView = footerView;
    }
    @Override
    public final boolean onLongClick(View view) {
        // The string "clipboard" is the value of Context.CLIPBOARD_SERVICE.
        ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService("clipboard");
        // The label is null and the three texts are joined by newlines. Example: title A, content
        // B and footer C become A, newline, B, newline, C.
        ClipData clip = ClipData.newPlainText(null,
                this.titleView.getText().toString() + "\n" + this.contentView.getText().toString()
                        + "\n" + this.footerView.getText().toString());
        clipboard.setPrimaryClip(clip);
        if (clipboard.hasPrimaryClip()) {
            ClipData primaryClip = clipboard.getPrimaryClip();
            ClipData.Item item = primaryClip.getItemAt(0);
            item.getText();
        }

        String message = activity.getResources().getString(R.string.copy_success);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();

        // Returning false leaves the long click unconsumed, so the view may still run its default
        // long-click handling, such as a context menu.
        return false;
    }
}
