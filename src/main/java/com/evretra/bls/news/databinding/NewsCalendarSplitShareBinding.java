/*
 * Holds typed references to the logo image and four text views of the news_calendar_split_share
 * layout. Both inflate overloads inflate without attaching, add the root to parent themselves when
 * asked, and end in bind. bind looks up each child by id in a fixed order and either returns a
 * complete binding or throws, so every public field is non-null once constructed.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds news_calendar_split_share, whose root must be a ConstraintLayout.
 */
public final class NewsCalendarSplitShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final GoogleTextView tvCurrency;

  @NonNull
  public final GoogleTextView tvSplitRatio;

  @NonNull
  public final GoogleTextView tvSplittingDate;

  @NonNull
  public final GoogleTextView tvTitle;

  private NewsCalendarSplitShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogo, @NonNull GoogleTextView tvCurrency,
      @NonNull GoogleTextView tvSplitRatio, @NonNull GoogleTextView tvSplittingDate,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvCurrency = tvCurrency;
    this.tvSplitRatio = tvSplitRatio;
    this.tvSplittingDate = tvSplittingDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCalendarSplitShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCalendarSplitShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards leaves one root for bind to check. parent is
    // only dereferenced when attachToParent is true, so true requires a non-null parent.
    View root = inflater.inflate(R.layout.news_calendar_split_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCalendarSplitShareBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_logo;
      // findChildViewById searches the views below the root, but not the root itself.
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_split_ratio;
      GoogleTextView tvSplitRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvSplitRatio == null) {
        break missingId;
      }

      id = R.id.tv_splitting_date;
      GoogleTextView tvSplittingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSplittingDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new NewsCalendarSplitShareBinding((ConstraintLayout) rootView, ivLogo, tvCurrency,
          tvSplitRatio, tvSplittingDate, tvTitle);
    }
    // This is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
