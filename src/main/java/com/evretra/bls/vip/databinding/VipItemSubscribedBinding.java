/*
 * Holds typed references to twelve views of the vip_item_subscribed layout under a
 * ConstraintLayout root: an AppCompatImageView, a nested ConstraintLayout, a LinearLayout and nine
 * GoogleTextView children. Both inflate overloads inflate the layout and pass its root to bind,
 * which resolves the twelve ids in a fixed order. On success bind builds the holder through the
 * private constructor. Otherwise the first id not found ends the lookups and is reported in a
 * NullPointerException.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipItemSubscribedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * A ConstraintLayout found by the ll_pw id, distinct from the ConstraintLayout root held in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout llPw;

  @NonNull
  public final LinearLayout llSignal;

  /**
   * Bound to signal_count; tvSignalCount is a separate view bound to tv_signal_count.
   */
  @NonNull
  public final GoogleTextView signalCount;

  @NonNull
  public final GoogleTextView tvLastSignal;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvSignal;

  @NonNull
  public final GoogleTextView tvSignalCount;

  @NonNull
  public final GoogleTextView tvUnsubscribed;

  @NonNull
  public final GoogleTextView tvWinRate;

  @NonNull
  public final GoogleTextView tvWithdrawn;

  /**
   * Bound to win_rate, separate from tvWinRate, which is bound to tv_win_rate.
   */
  @NonNull
  public final GoogleTextView winRate;

  /**
   * The nine GoogleTextView parameters share one type, so bind must pass them in exactly this
   * order; a swap still compiles but binds the wrong views.
   */
  private VipItemSubscribedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull ConstraintLayout llPw,
      @NonNull LinearLayout llSignal, @NonNull GoogleTextView signalCount,
      @NonNull GoogleTextView tvLastSignal, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvSignal, @NonNull GoogleTextView tvSignalCount,
      @NonNull GoogleTextView tvUnsubscribed, @NonNull GoogleTextView tvWinRate,
      @NonNull GoogleTextView tvWithdrawn, @NonNull GoogleTextView winRate) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llPw = llPw;
    this.llSignal = llSignal;
    this.signalCount = signalCount;
    this.tvLastSignal = tvLastSignal;
    this.tvName = tvName;
    this.tvSignal = tvSignal;
    this.tvSignalCount = tvSignalCount;
    this.tvUnsubscribed = tvUnsubscribed;
    this.tvWinRate = tvWinRate;
    this.tvWithdrawn = tvWithdrawn;
    this.winRate = winRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemSubscribedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so root layout parameters from the layout file are not applied
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemSubscribedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's root instead of the parent, which bind requires.
    View root = inflater.inflate(R.layout.vip_item_subscribed, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemSubscribedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_avatar, ll_pw, ll_signal, signal_count, tv_last_signal, tv_name, tv_signal,
    // tv_signal_count, tv_unsubscribed, tv_win_rate, tv_withdrawn, win_rate; with ll_signal and
    // win_rate both absent, the error names ll_signal.
    missingId: {
      id = R.id.iv_avatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_pw;
      ConstraintLayout llPw = ViewBindings.findChildViewById(rootView, id);
      if (llPw == null) {
        break missingId;
      }

      id = R.id.ll_signal;
      LinearLayout llSignal = ViewBindings.findChildViewById(rootView, id);
      if (llSignal == null) {
        break missingId;
      }

      id = R.id.signal_count;
      GoogleTextView signalCount = ViewBindings.findChildViewById(rootView, id);
      if (signalCount == null) {
        break missingId;
      }

      id = R.id.tv_last_signal;
      GoogleTextView tvLastSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSignal == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_signal;
      GoogleTextView tvSignal = ViewBindings.findChildViewById(rootView, id);
      if (tvSignal == null) {
        break missingId;
      }

      id = R.id.tv_signal_count;
      GoogleTextView tvSignalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalCount == null) {
        break missingId;
      }

      id = R.id.tv_unsubscribed;
      GoogleTextView tvUnsubscribed = ViewBindings.findChildViewById(rootView, id);
      if (tvUnsubscribed == null) {
        break missingId;
      }

      id = R.id.tv_win_rate;
      GoogleTextView tvWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvWinRate == null) {
        break missingId;
      }

      id = R.id.tv_withdrawn;
      GoogleTextView tvWithdrawn = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawn == null) {
        break missingId;
      }

      id = R.id.win_rate;
      GoogleTextView winRate = ViewBindings.findChildViewById(rootView, id);
      if (winRate == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded; the cast fails with ClassCastException
      // unless the root is a ConstraintLayout.
      return new VipItemSubscribedBinding((ConstraintLayout) rootView, ivAvatar, llPw, llSignal,
          signalCount, tvLastSignal, tvName, tvSignal, tvSignalCount, tvUnsubscribed, tvWinRate,
          tvWithdrawn, winRate);
    }
    // id still holds the value assigned just before the break, so the message names the view that
    // stopped binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
