/*
 * Holds direct references to the five views of the market_remind_input_layout layout, so callers
 * use fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind, which looks up each required child by id and stops with a
 * NullPointerException at the first one absent. The root must be a ConstraintLayout because bind
 * casts it. All fields are final and set once in the private constructor, so instances come only
 * from inflate or bind.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketRemindInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etInput;

  @NonNull
  public final GoogleTextView tvError;

  @NonNull
  public final ImageView tvRemind;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final LinearLayout vItemContent;

  private MarketRemindInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etInput, @NonNull GoogleTextView tvError,
      @NonNull ImageView tvRemind, @NonNull GoogleTextView tvTitle,
      @NonNull LinearLayout vItemContent) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvError = tvError;
    this.tvRemind = tvRemind;
    this.tvTitle = tvTitle;
    this.vItemContent = vItemContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRemindInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRemindInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that suit that
    // parent; attaching happens separately below, and only when asked.
    View root = inflater.inflate(R.layout.market_remind_input_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRemindInputLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves this block with id still holding the view just tried, so the code after
    // the block knows which lookup failed; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.et_input;
      GoogleEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_error;
      GoogleTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      ImageView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_item_content;
      LinearLayout vItemContent = ViewBindings.findChildViewById(rootView, id);
      if (vItemContent == null) {
        break missingId;
      }

      return new MarketRemindInputLayoutBinding((ConstraintLayout) rootView, etInput, tvError,
          tvRemind, tvTitle, vItemContent);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if
    // et_input is found but tv_error is not, id still equals R.id.tv_error and the message ends
    // with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
