/*
 * Binds one row layout, vip_fragment_ploy_answer_item. The row holds ask and answer images, two
 * BlExpressionTextViews, name, time and translate texts, a divider and a constraint Barrier. The
 * static inflate methods create the row from that layout, optionally attach it, and pass the root
 * to bind. bind resolves all nine children by ID, in order, before the private constructor stores
 * them in final fields, so a row lacking any of the nine IDs cannot be bound.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.expression.util.BlExpressionTextView;
import com.evretra.bls.vip.R;

public final class VipFragmentPloyAnswerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper but still a View with an ID, so it is found and
   * required like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView ivAnswer;

  @NonNull
  public final AppCompatImageView ivAsk;

  @NonNull
  public final BlExpressionTextView tvAnswerText;

  @NonNull
  public final BlExpressionTextView tvAskText;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTranslate;

  /**
   * Declared as plain View, so the lookup accepts whatever element carries v_divider.
   */
  @NonNull
  public final View vDivider;

  private VipFragmentPloyAnswerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatImageView ivAnswer,
      @NonNull AppCompatImageView ivAsk, @NonNull BlExpressionTextView tvAnswerText,
      @NonNull BlExpressionTextView tvAskText, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTranslate,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivAnswer = ivAnswer;
    this.ivAsk = ivAsk;
    this.tvAnswerText = tvAnswerText;
    this.tvAskText = tvAskText;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTranslate = tvTranslate;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentPloyAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentPloyAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false means the returned view is the row itself. Inflating with true would hand back
    // parent, which bind would then cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.vip_fragment_ploy_answer_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true ends here in a NullPointerException, and bind is
      // never reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentPloyAnswerItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // With nine lookups, the reported ID is that of the earliest missing view. If tv_name and
    // v_divider are both absent, the message names tv_name, the sixth lookup.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.iv_answer;
      AppCompatImageView ivAnswer = ViewBindings.findChildViewById(rootView, id);
      if (ivAnswer == null) {
        break missingId;
      }

      id = R.id.iv_ask;
      AppCompatImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.tv_answer_text;
      BlExpressionTextView tvAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerText == null) {
        break missingId;
      }

      id = R.id.tv_ask_text;
      BlExpressionTextView tvAskText = ViewBindings.findChildViewById(rootView, id);
      if (tvAskText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_translate;
      GoogleTextView tvTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslate == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast is the last check. A row whose top element is not a ConstraintLayout passes
      // all nine lookups and then fails with ClassCastException.
      return new VipFragmentPloyAnswerItemBinding((ConstraintLayout) rootView, barrier, ivAnswer,
          ivAsk, tvAnswerText, tvAskText, tvName, tvTime, tvTranslate, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
