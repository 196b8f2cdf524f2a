/*
 * Binds MoreFragment's settings rows and its personalised-recommendation switch to the fragment's
 * fields. The constructor looks up each row by id and type-checks it as a RelativeLayout, and nine
 * rows get a debounced click listener that calls onViewClicked. tbPerson is only found and stored,
 * because its change listener is set in onCreateView. unbind nulls all ten fields and the nine
 * listeners, and throws if called twice.
 */
package com.elnenia.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.R;
import com.elnenia.widget.SwitchButton;

public class MoreFragment_ViewBinding implements Unbinder {
 /**
  * Fragment being bound; nulled on unbind so a repeated call can be detected.
  */
 public MoreFragment target;

 /**
  * Each view* field keeps a clickable row reachable for listener removal after the matching
  * fragment field is nulled.
  */
 public View viewFontSizeLayout;

 public View viewFavourLayout;

 public View viewRateLayout;

 public View viewShareLayout;

 public View viewFeedBackLayout;

 public View viewPrivacyPolicyLayout;

 public View viewTermsLayout;

 public View viewBeianLayout;

 public View viewSudokuLayout;

 @UiThread
 public MoreFragment_ViewBinding(final MoreFragment target, View source) {
  this.target = target;

  View view;
  // findRequiredView throws when the id is absent from source, naming the field and method in the
  // message.
  view = Utils.findRequiredView(source, R.id.font_size_layout, "field 'fontSizeLayout' and method 'onViewClicked'");
  // castView throws if the row is not a RelativeLayout.
  target.fontSizeLayout = Utils.castView(view, R.id.font_size_layout, "field 'fontSizeLayout'", RelativeLayout.class);
  this.viewFontSizeLayout = view;
  // The debounced listener drops a second tap that arrives before clicks are re-enabled, so one
  // row cannot be opened twice by a fast double tap.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    // v is the tapped row, whose id drives the switch in onViewClicked.
    target.onViewClicked(v);
   }
  });
  // favour_layout gets a listener too, but onViewClicked has no case for its id, so the call ends
  // in default.
  view = Utils.findRequiredView(source, R.id.favour_layout, "field 'favourLayout' and method 'onViewClicked'");
  target.favourLayout = Utils.castView(view, R.id.favour_layout, "field 'favourLayout'", RelativeLayout.class);
  this.viewFavourLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.rate_layout, "field 'rateLayout' and method 'onViewClicked'");
  target.rateLayout = Utils.castView(view, R.id.rate_layout, "field 'rateLayout'", RelativeLayout.class);
  this.viewRateLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
  target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", RelativeLayout.class);
  this.viewShareLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.feed_back_layout, "field 'feedBackLayout' and method 'onViewClicked'");
  target.feedBackLayout = Utils.castView(view, R.id.feed_back_layout, "field 'feedBackLayout'", RelativeLayout.class);
  this.viewFeedBackLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.privacy_policy_layout, "field 'privacyPolicyLayout' and method 'onViewClicked'");
  target.privacyPolicyLayout = Utils.castView(view, R.id.privacy_policy_layout, "field 'privacyPolicyLayout'", RelativeLayout.class);
  this.viewPrivacyPolicyLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.terms_layout, "field 'termsLayout' and method 'onViewClicked'");
  target.termsLayout = Utils.castView(view, R.id.terms_layout, "field 'termsLayout'", RelativeLayout.class);
  this.viewTermsLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.beian_layout, "field 'beianLayout' and method 'onViewClicked'");
  target.beianLayout = Utils.castView(view, R.id.beian_layout, "field 'beianLayout'", RelativeLayout.class);
  this.viewBeianLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  // Only stored; no click listener is set, because the switch reports changes through the listener
  // set in onCreateView.
  target.tbPerson = Utils.findRequiredViewAsType(source, R.id.tb_person, "field 'tbPerson'", SwitchButton.class);
  // The sudoku row is bound and clickable whatever its visibility; onCreateView decides whether it
  // is shown.
  view = Utils.findRequiredView(source, R.id.sudoku_layout, "field 'sudokuLayout' and method 'onViewClicked'");
  target.sudokuLayout = Utils.castView(view, R.id.sudoku_layout, "field 'sudokuLayout'", RelativeLayout.class);
  this.viewSudokuLayout = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
 }

 @Override
 @CallSuper
 public final void unbind() {
  // Local copy lets the fields be cleared after this.target is nulled.
  MoreFragment target = this.target;
  // A second unbind fails here.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  target.fontSizeLayout = null;
  target.favourLayout = null;
  target.rateLayout = null;
  target.shareLayout = null;
  target.feedBackLayout = null;
  target.privacyPolicyLayout = null;
  target.termsLayout = null;
  target.beianLayout = null;
  // After this, tbPerson is null, so the switch's change lambda must not run after unbind.
  target.tbPerson = null;
  target.sudokuLayout = null;

  // Each removed listener held the fragment through target, so clearing them keeps the rows from
  // retaining the fragment.
  viewFontSizeLayout.setOnClickListener(null);
  viewFontSizeLayout = null;
  viewFavourLayout.setOnClickListener(null);
  viewFavourLayout = null;
  viewRateLayout.setOnClickListener(null);
  viewRateLayout = null;
  viewShareLayout.setOnClickListener(null);
  viewShareLayout = null;
  viewFeedBackLayout.setOnClickListener(null);
  viewFeedBackLayout = null;
  viewPrivacyPolicyLayout.setOnClickListener(null);
  viewPrivacyPolicyLayout = null;
  viewTermsLayout.setOnClickListener(null);
  viewTermsLayout = null;
  viewBeianLayout.setOnClickListener(null);
  viewBeianLayout = null;
  viewSudokuLayout.setOnClickListener(null);
  viewSudokuLayout = null;
 }
}
