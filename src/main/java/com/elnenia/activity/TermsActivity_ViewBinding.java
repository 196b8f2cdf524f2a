/*
 * Binds a TermsActivity to the same three views as the policy screen: a back button that forwards
 * taps to onViewClicked, a title and a ProgressWebView. unbind clears those fields and the
 * listener and can succeed only once.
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

public class TermsActivity_ViewBinding implements Unbinder {
 public TermsActivity target;

 /**
  * Reference to the back button kept for removing its listener in unbind.
  */
 public View viewBackBtn;

 @UiThread
 public TermsActivity_ViewBinding(final TermsActivity target, View source) {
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
  // castView-style check: throws if wv_content is not a ProgressWebView.
  target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWebView'", ProgressWebView.class);
 }

 @Override
 @CallSuper
 public final void unbind() {
  TermsActivity target = this.target;
  // Repeated unbind throws here.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.backBtn = null;
  target.titleName = null;
  target.mWebView = null;

  viewBackBtn.setOnClickListener(null);
  viewBackBtn = null;
 }
}
