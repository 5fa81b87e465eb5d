/*
 * Binds the target-manager layout to typed fields: a LinearLayout root with an action-bar
 * container, a MirrorImageView, a save text view, a MagicIndicator and a ViewPager2. inflate
 * delegates to bind, which checks the five children in order and builds the instance only when
 * every one is present. Unlike the target screen binding, tvSave is required here, so a layout
 * without tv_save fails to bind.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MarketActivityTargetManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MirrorImageView ivLeft;

  @NonNull
  public final GoogleTextView tvSave;

  @NonNull
  public final MagicIndicator vIndicator;

  @NonNull
  public final ViewPager2 vp;

  private MarketActivityTargetManagerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MirrorImageView ivLeft,
      @NonNull GoogleTextView tvSave, @NonNull MagicIndicator vIndicator, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.ivLeft = ivLeft;
    this.tvSave = tvSave;
    this.vIndicator = vIndicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTargetManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTargetManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout params only; it must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.market_activity_target_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTargetManagerBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // A break leaves id at the failed lookup. For example, with v_indicator absent, vp is never
    // searched and the message names v_indicator.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_left;
      MirrorImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_save;
      GoogleTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_indicator;
      MagicIndicator vIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vIndicator == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout.
      return new MarketActivityTargetManagerBinding((LinearLayout) rootView, flActionbar, ivLeft,
          tvSave, vIndicator, vp);
    }
    // Converts the failed numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
