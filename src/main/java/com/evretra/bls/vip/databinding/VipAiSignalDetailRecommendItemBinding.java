/*
 * Turns the inflated recommendation item layout into one holder object with typed references to
 * its root ConstraintLayout and seven child views. The two inflate overloads both end in bind, and
 * a view that is already inflated can be passed to bind directly. bind looks up each child in a
 * fixed order and creates the holder only if all seven are found. Otherwise it throws and names
 * the first ID that was not found.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;
import com.galvenia.common.ui.STLRoundImageView;

/**
 * Instances exist only after bind has found all seven children, so each public field is non-null
 * for the life of the object.
 */
public final class VipAiSignalDetailRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final STLRoundImageView avatar;

  @NonNull
  public final GoogleTextView signalCount;

  @NonNull
  public final GoogleTextView signalCountTitle;

  @NonNull
  public final GoogleTextView signalName;

  @NonNull
  public final SuperTextView subscribe;

  @NonNull
  public final GoogleTextView winRate;

  @NonNull
  public final GoogleTextView winRateTitle;

  /**
   * The constructor is private, so bind is the only way to build an instance, and it passes in
   * only references that it has already checked.
   */
  private VipAiSignalDetailRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull STLRoundImageView avatar, @NonNull GoogleTextView signalCount,
      @NonNull GoogleTextView signalCountTitle, @NonNull GoogleTextView signalName,
      @NonNull SuperTextView subscribe, @NonNull GoogleTextView winRate,
      @NonNull GoogleTextView winRateTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.signalCount = signalCount;
    this.signalCountTitle = signalCountTitle;
    this.signalName = signalName;
    this.subscribe = subscribe;
    this.winRate = winRate;
    this.winRateTitle = winRateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are created from the root's layout attributes, and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalDetailRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachment off, so the root returned is the item itself
    // and not the parent. Attaching is done afterwards, by hand.
    View root = inflater.inflate(R.layout.vip_ai_signal_detail_recommend_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalDetailRecommendItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was
    // missing. If avatar and winRate were both absent, the message would name avatar, because
    // avatar is checked first.
    missingId: {
      id = R.id.avatar;
      STLRoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.signalCount;
      GoogleTextView signalCount = ViewBindings.findChildViewById(rootView, id);
      if (signalCount == null) {
        break missingId;
      }

      id = R.id.signalCountTitle;
      GoogleTextView signalCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalCountTitle == null) {
        break missingId;
      }

      id = R.id.signalName;
      GoogleTextView signalName = ViewBindings.findChildViewById(rootView, id);
      if (signalName == null) {
        break missingId;
      }

      id = R.id.subscribe;
      SuperTextView subscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.winRate;
      GoogleTextView winRate = ViewBindings.findChildViewById(rootView, id);
      if (winRate == null) {
        break missingId;
      }

      id = R.id.winRateTitle;
      GoogleTextView winRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (winRateTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new VipAiSignalDetailRecommendItemBinding((ConstraintLayout) rootView, avatar,
          signalCount, signalCountTitle, signalName, subscribe, winRate, winRateTitle);
    }
    // This is reached only through a break. The numeric ID is turned into its resource name so
    // that the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
