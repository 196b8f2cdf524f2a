/*
 * Binds a FontSizeSetActivity to its layout: a back button whose taps go to the activity's
 * onViewClicked, a title, an example text view and a custom seek bar, each looked up by id and
 * checked for type. unbind clears all four activity fields and the button's listener, and throws
 * if called a second time.
 */
package com.elnenia.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.R;
import com.elnenia.widget.CustomSeekbar;

public class FontSizeSetActivity_ViewBinding implements Unbinder {
 public FontSizeSetActivity target;

 /**
  * Held separately so unbind can still remove the button's listener after target.backBtn is
  * nulled.
  */
 public View viewBackBtn;

 @UiThread
 public FontSizeSetActivity_ViewBinding(final FontSizeSetActivity target, View source) {
  this.target = target;

  View view;
  view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'onViewClicked'");
  target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageButton.class);
  this.viewBackBtn = view;
  // Debounced, so a quick double tap on back reaches onViewClicked only once.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
  target.tvExample = Utils.findRequiredViewAsType(source, R.id.tv_example, "field 'tvExample'", TextView.class);
  // Throws here if the view with id seekbar is not a CustomSeekbar.
  target.mCustomSeekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'mCustomSeekBar'", CustomSeekbar.class);
 }

 @Override
 @CallSuper
 public final void unbind() {
  FontSizeSetActivity target = this.target;
  // Guards against a second unbind, since target is nulled on the first.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.backBtn = null;
  target.titleName = null;
  target.tvExample = null;
  target.mCustomSeekBar = null;

  viewBackBtn.setOnClickListener(null);
  viewBackBtn = null;
 }
}
