/*
 * Lets the user choose one of three font sizes on a CustomSeekbar. The seekbar starts at the
 * position matching the stored "key_font_size" value, and touch changes go to a
 * CheckedChangeListener. On back, the chosen size is saved only if it differs from the stored one.
 */
package com.elnenia.activity;

import listener.CheckedChangeListener;

import app.listener.ClickDispatcher;

import app.ui.BaseActivity;

import font.PageBinding;

import views.ViewFinder;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elnenia.R;
import com.elnenia.widget.CustomSeekbar;
import com.elnenia.widget.StatusBarUtil;

import java.util.ArrayList;

public class FontSizeSetActivity extends BaseActivity {

    /**
     * Read from preferences in onCreate, with a default of 1. onBackPressed saves this value and
     * compares it with the stored one.
     */
    public float fontSize = -1.0f;
    /**
     * Holds the three seekbar labels in position order. Only the middle label goes through
     * translate.
     */
    public final ArrayList sizeList = new ArrayList();
    public static final int DEFAULT_FLAG = 0;
    public PageBinding binding;

    // The views and the back handler that FontSizeSetActivity_ViewBinding binds.
    public ImageButton backBtn;
    public TextView titleName;
    public TextView tvExample;
    public CustomSeekbar mCustomSeekBar;

    public void onViewClicked(View view) {
        onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        // The stored value is read again with default 1, so an unchanged size writes nothing and
        // sets no result.
        if (fontSize != getSharedPreferences("font_size_pref_file", 0).getFloat("key_font_size", 1)) {
            SharedPreferences.Editor editor = getSharedPreferences("font_size_pref_file", 0).edit();
            editor.putFloat("key_font_size", fontSize);
            // commit writes synchronously, so the value is stored before finish runs.
            editor.commit();
            // -1 equals Activity.RESULT_OK, which tells the caller the size changed.
            setResult(-1);
        }
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.font_size_activity, null, false);
        int id;
        // every view of the layout must be present before the binding is built
        missingId:
        {
            id = R.id.back_button;
            ImageButton backButton = (ImageButton) ViewFinder.findChildView(root, id);
            if (backButton == null) break missingId;
            id = R.id.seekbar;
            CustomSeekbar seekbar = (CustomSeekbar) ViewFinder.findChildView(root, id);
            if (seekbar == null) break missingId;
            id = R.id.font_title;
            TextView titleView = (TextView) ViewFinder.findChildView(root, id);
            if (titleView == null) break missingId;
            id = R.id.font_sample;
            TextView sampleView = (TextView) ViewFinder.findChildView(root, id);
            if (sampleView == null) break missingId;

            binding = new PageBinding((LinearLayout) root, backButton, seekbar, titleView, sampleView);
            setContentView(root);
            StatusBarUtil.setRootViewFitsSystemWindows(this, true);
            StatusBarUtil.setTranslucentStatus(this);
            if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
                StatusBarUtil.setStatusBarColor(this, 0x55000000);
            }
            ((TextView) binding.titleView).setText(getResources().getString(R.string.font_size));
            // The stored size is read before the seekbar is set up, because the progress below
            // depends on it.
            this.fontSize = getSharedPreferences("font_size_pref_file", 0).getFloat("key_font_size", 1);
            sizeList.add("A");
            sizeList.add(translate("标准"));
            sizeList.add("A");
            ((CustomSeekbar) binding.seekbar).initData(sizeList);
            // Exact float comparisons map 0.85 to position 0, 1 to position 1 and 1.3 to position
            // 2. Any other stored value leaves the seekbar at whatever position initData gives it.
            if (1 == fontSize) {
                ((CustomSeekbar) binding.seekbar).setProgress(1);
            } else if (0.85f == fontSize) {
                ((CustomSeekbar) binding.seekbar).setProgress(0);
            } else if (1.3f == fontSize) {
                ((CustomSeekbar) binding.seekbar).setProgress(2);
            }
            ((CustomSeekbar) binding.seekbar).setResponseOnTouch(new CheckedChangeListener(this));
            ((ImageButton) binding.backButton).setOnClickListener(new ClickDispatcher(3, this));
            // Returning here skips the exception, which runs only when a required view is missing.
            return;
        }
        // Names the first missing view by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }


}
