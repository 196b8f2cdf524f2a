/*
 * Connects a DetailActivity to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's widget type and stores it on the activity. Eight
 * category labels also get a click listener that forwards to the activity's onViewClicked. unbind
 * reverses this once: it nulls the activity's view fields and detaches the eight listeners. The
 * constructor must run on the UI thread after the layout exists, and unbind can succeed only once
 * per binding.
 */
package com.elnenia.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnenia.R;
import com.elnenia.widget.ObservableScrollView;

public class DetailActivity_ViewBinding implements Unbinder {
 /**
  * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
  */
 public DetailActivity target;

 /**
  * Kept apart from the activity's own field so unbind can still reach this view and remove its
  * listener after target.categoryComment has been nulled; the other view* fields serve the same
  * purpose.
  */
 public View viewCategoryComment;

 public View viewCategoryTranslation;

 public View viewCategoryAppreciation;

 public View viewCategoryAuthor;

 /**
  * The four float* views are a second set of the same four categories with the same handler, so
  * taps on both sets reach one onViewClicked and only the view passed in tells them apart.
  */
 public View viewFloatCategoryComment;

 public View viewFloatCategoryTranslation;

 public View viewFloatCategoryAppreciation;

 public View viewFloatCategoryAuthor;

 @UiThread
 public DetailActivity_ViewBinding(final DetailActivity target, View source) {
  this.target = target;

  View view;
  // findRequiredView throws if source has no view with this id; the quoted text names the field
  // and method in that error message.
  view = Utils.findRequiredView(source, R.id.category_comment, "field 'categoryComment' and method 'onViewClicked'");
  // castView throws if the found view is not a TextView, so a widget-type change in the layout
  // fails here at bind time instead of at first use.
  target.categoryComment = Utils.castView(view, R.id.category_comment, "field 'categoryComment'", TextView.class);
  this.viewCategoryComment = view;
  // The debouncing listener drops a tap that arrives before the main thread has re-enabled clicks
  // after the previous one, so a fast double tap does not run onViewClicked twice.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    // v is the tapped view itself, so the handler receives a view whose id identifies the tapped
    // category.
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.category_translation, "field 'categoryTranslation' and method 'onViewClicked'");
  target.categoryTranslation = Utils.castView(view, R.id.category_translation, "field 'categoryTranslation'", TextView.class);
  this.viewCategoryTranslation = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.category_appreciation, "field 'categoryAppreciation' and method 'onViewClicked'");
  target.categoryAppreciation = Utils.castView(view, R.id.category_appreciation, "field 'categoryAppreciation'", TextView.class);
  this.viewCategoryAppreciation = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.category_author, "field 'categoryAuthor' and method 'onViewClicked'");
  target.categoryAuthor = Utils.castView(view, R.id.category_author, "field 'categoryAuthor'", TextView.class);
  this.viewCategoryAuthor = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  // Views that need no click handler are found and type-checked in a single call.
  target.descLayout = Utils.findRequiredViewAsType(source, R.id.desc_layout, "field 'descLayout'", FrameLayout.class);
  target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  target.mScrollView = Utils.findRequiredViewAsType(source, R.id.main_scrollview, "field 'mScrollView'", ObservableScrollView.class);
  target.categoryParent = Utils.findRequiredViewAsType(source, R.id.category_parent, "field 'categoryParent'", LinearLayout.class);
  target.poemContentLayout = Utils.findRequiredViewAsType(source, R.id.poem_content_layout, "field 'poemContentLayout'", LinearLayout.class);
  // From here the floating set repeats the lookup, cast, store and listener steps used for the
  // inline category labels above.
  view = Utils.findRequiredView(source, R.id.float_category_comment, "field 'floatCategoryComment' and method 'onViewClicked'");
  target.floatCategoryComment = Utils.castView(view, R.id.float_category_comment, "field 'floatCategoryComment'", TextView.class);
  this.viewFloatCategoryComment = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.float_category_translation, "field 'floatCategoryTranslation' and method 'onViewClicked'");
  target.floatCategoryTranslation = Utils.castView(view, R.id.float_category_translation, "field 'floatCategoryTranslation'", TextView.class);
  this.viewFloatCategoryTranslation = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.float_category_appreciation, "field 'floatCategoryAppreciation' and method 'onViewClicked'");
  target.floatCategoryAppreciation = Utils.castView(view, R.id.float_category_appreciation, "field 'floatCategoryAppreciation'", TextView.class);
  this.viewFloatCategoryAppreciation = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.float_category_author, "field 'floatCategoryAuthor' and method 'onViewClicked'");
  target.floatCategoryAuthor = Utils.castView(view, R.id.float_category_author, "field 'floatCategoryAuthor'", TextView.class);
  this.viewFloatCategoryAuthor = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  // Last lookup; if any earlier required view was missing, the constructor has already thrown and
  // the activity is left partly bound.
  target.floatCategoryParent = Utils.findRequiredViewAsType(source, R.id.float_category_parent, "field 'floatCategoryParent'", LinearLayout.class);
 }

 @Override
 @CallSuper
 public final void unbind() {
  // Copied to a local before the field is cleared, so the fields below can still be nulled through
  // it.
  DetailActivity target = this.target;
  // A second unbind call finds target already null and fails here instead of dereferencing null
  // views below.
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  // Nulling the activity's fields lets the layout's views be released even while the activity
  // object stays alive.
  target.categoryComment = null;
  target.categoryTranslation = null;
  target.categoryAppreciation = null;
  target.categoryAuthor = null;
  target.descLayout = null;
  target.tvDesc = null;
  target.mScrollView = null;
  target.categoryParent = null;
  target.poemContentLayout = null;
  target.floatCategoryComment = null;
  target.floatCategoryTranslation = null;
  target.floatCategoryAppreciation = null;
  target.floatCategoryAuthor = null;
  target.floatCategoryParent = null;

  // Each anonymous listener captures the final target, so removing it stops the view from keeping
  // the activity reachable.
  viewCategoryComment.setOnClickListener(null);
  viewCategoryComment = null;
  viewCategoryTranslation.setOnClickListener(null);
  viewCategoryTranslation = null;
  viewCategoryAppreciation.setOnClickListener(null);
  viewCategoryAppreciation = null;
  viewCategoryAuthor.setOnClickListener(null);
  viewCategoryAuthor = null;
  viewFloatCategoryComment.setOnClickListener(null);
  viewFloatCategoryComment = null;
  viewFloatCategoryTranslation.setOnClickListener(null);
  viewFloatCategoryTranslation = null;
  viewFloatCategoryAppreciation.setOnClickListener(null);
  viewFloatCategoryAppreciation = null;
  viewFloatCategoryAuthor.setOnClickListener(null);
  viewFloatCategoryAuthor = null;
 }
}
