/*
 * Stacks a row of labels over a SeekBar, both built in code. initData makes one equally wide label
 * per entry and sets the bar's maximum so each step sits under a label. Only moves the user makes
 * reach responseOnTouch, so setProgress reports nothing.
 */
package com.elnenia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A bar of labelled steps, one step a label, growing from the first label to the last. A step the
 * user chooses goes to the ResponseOnTouch.
 */
public class CustomSeekbar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {

    public final LinearLayout labels;
    public final SeekBar seekBar;
    public ResponseOnTouch responseOnTouch;

    public CustomSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        labels = new LinearLayout(context);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(this);
        addView(labels);
        addView(seekBar);
    }

    public void initData(ArrayList labelList) {
        labels.removeAllViews();
        for (int i = 0; i < labelList.size(); i++) {
            TextView label = new TextView(getContext());
            label.setText(String.valueOf(labelList.get(i)));
            // Text grows by 6sp per step from 12sp, so three labels get 12, 18 and 24.
            label.setTextSize(12 + 6 * i);
            // The end labels hug the edges, where the bar's first and last steps sit.
            label.setGravity(i == 0 ? Gravity.START : i == labelList.size() - 1 ? Gravity.END : Gravity.CENTER);
            // Zero width with weight 1 gives each label an equal share of the row.
            labels.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Five labels give max 4, so steps 0 to 4, one per label.
        seekBar.setMax(labelList.size() - 1);
    }

    public void setProgress(int progress) {
        seekBar.setProgress(progress);
    }

    public void setResponseOnTouch(ResponseOnTouch responseOnTouch) {
        this.responseOnTouch = responseOnTouch;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser && responseOnTouch != null) {
            responseOnTouch.onTouchResponse(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    public interface ResponseOnTouch {
        void onTouchResponse(int progress);
    }
}
