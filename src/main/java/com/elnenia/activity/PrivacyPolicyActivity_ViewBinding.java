/*
 * Binds a PrivacyPolicyActivity to its back button, title and ProgressWebView, failing at
 * construction if any id is absent or of the wrong type. Back-button taps are forwarded to the
 * activity's onViewClicked. unbind works once, nulling these fields and removing the button's
 * listener.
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
import com.elnenia.widget.ProgressWebView;

public class PrivacyPolicyActivity_ViewBinding implements Unbinder {
 public PrivacyPolicyActivity target;

 /**
  * Kept so unbind can detach the listener after the activity's backBtn field is cleared.
  */
 public View viewBackBtn;

 @UiThread
 public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
  this.target = target;

  View view;
  view = Utils.findRequiredView(source, R.id.btn_back, "field 'backBtn' and method 'onViewClicked'");
  target.backBtn = Utils.castView(view, R.id.btn_back, "field 'backBtn'", ImageButton.class);
  this.viewBackBtn = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  target.titleName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleName'", TextView.class);
  // The web view is only stored; no listener is attached to it here.
  target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", ProgressWebView.class);
 }

 @Override
 @CallSuper
 public final void unbind() {
  PrivacyPolicyActivity target = this.target;
  // Throws on a second unbind call because target was set to null on the first.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.backBtn = null;
  target.titleName = null;
  target.mWebView = null;

  viewBackBtn.setOnClickListener(null);
  viewBackBtn = null;
 }
}
