/*
 * Wraps an inflated signal_item_recommend layout so callers can reach its child views through
 * typed fields instead of looking each one up. Both inflate overloads inflate the layout and pass
 * its root to bind, and callers can also call bind directly on a root they already have. bind
 * looks up fourteen child views in a fixed order. It either builds one instance that holds them
 * together with the root, or it throws and names the first id it could not find. The fields never
 * change after construction, and each one points into the tree returned by getRoot.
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

public final class SignalItemRecommendBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the root it receives to ConstraintLayout, so a layout
   * whose top view is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llPw;

  @NonNull
  public final LinearLayout llSignal;

  @NonNull
  public final GoogleTextView signalCount;

  @NonNull
  public final GoogleTextView trackingOrder;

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

  @NonNull
  public final GoogleTextView winRate;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private SignalItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull View line, @NonNull ConstraintLayout llPw,
      @NonNull LinearLayout llSignal, @NonNull GoogleTextView signalCount,
      @NonNull GoogleTextView trackingOrder, @NonNull GoogleTextView tvLastSignal,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvSignal,
      @NonNull GoogleTextView tvSignalCount, @NonNull GoogleTextView tvUnsubscribed,
      @NonNull GoogleTextView tvWinRate, @NonNull GoogleTextView tvWithdrawn,
      @NonNull GoogleTextView winRate) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.llPw = llPw;
    this.llSignal = llSignal;
    this.signalCount = signalCount;
    this.trackingOrder = trackingOrder;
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
  public static SignalItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's own layout_ attributes get no parent to
    // produce layout params from; a caller that adds the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but with attach false, so parent still generates the root's layout
    // params while adding the root is left to the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.signal_item_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so a freshly inflated layout passes the same missing-view check as
    // a root handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static SignalItemRecommendBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still in "id".
    int id;
    // The lookups run in the written order. If iv_avatar and line are found but ll_pw is not, the
    // block exits with id equal to R.id.ll_pw, and only that name is reported even when later
    // views are also missing.
    missingId: {
      id = R.id.iv_avatar;
      // The lookup returns whatever type the receiving variable declares. If the view under this
      // id is of another class, the assignment throws ClassCastException instead of the
      // missing-view error below.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.tracking_order;
      GoogleTextView trackingOrder = ViewBindings.findChildViewById(rootView, id);
      if (trackingOrder == null) {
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

      // Reached only when all fourteen lookups succeed, which is what backs the non-null
      // annotations on every field.
      return new SignalItemRecommendBinding((ConstraintLayout) rootView, ivAvatar, line, llPw,
          llSignal, signalCount, trackingOrder, tvLastSignal, tvName, tvSignal, tvSignalCount,
          tvUnsubscribed, tvWinRate, tvWithdrawn, winRate);
    }
    // id still holds the failed lookup's value here, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
