/*
 * Binds the market_include_sci_mark layout, whose root is a FrameLayout, to final fields for four
 * LinearLayout containers and seventeen GoogleTextView children. Both inflate methods create the
 * view and pass it to bind, and callers may also pass an already inflated view to bind directly.
 * bind looks up every child by ID in a fixed order and builds the object only when all of them
 * exist, so no public field of a returned binding is null.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketIncludeSciMarkBinding implements ViewBinding {
  /**
   * Exposed through getRoot and typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * amountGroup, changeGroup, chgGroup and volumeGroup hold the LinearLayout containers with the
   * matching IDs; like every field here, each is set once by the constructor.
   */
  @NonNull
  public final LinearLayout amountGroup;

  @NonNull
  public final LinearLayout changeGroup;

  @NonNull
  public final LinearLayout chgGroup;

  /**
   * Each GoogleTextView field matches a layout ID, for example tvAmountValue to tv_amount_value
   * and tvWeekDay to tv_weekDay, as the lookups in bind show.
   */
  @NonNull
  public final GoogleTextView tvAmountValue;

  @NonNull
  public final GoogleTextView tvC;

  @NonNull
  public final GoogleTextView tvChange;

  @NonNull
  public final GoogleTextView tvChangeValue;

  @NonNull
  public final GoogleTextView tvChg;

  @NonNull
  public final GoogleTextView tvChgValue;

  @NonNull
  public final GoogleTextView tvH;

  @NonNull
  public final GoogleTextView tvL;

  @NonNull
  public final GoogleTextView tvO;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitleC;

  @NonNull
  public final GoogleTextView tvTitleH;

  @NonNull
  public final GoogleTextView tvTitleL;

  @NonNull
  public final GoogleTextView tvTitleO;

  @NonNull
  public final GoogleTextView tvVolume;

  @NonNull
  public final GoogleTextView tvVolumeValue;

  @NonNull
  public final GoogleTextView tvWeekDay;

  @NonNull
  public final LinearLayout volumeGroup;

  /**
   * Only bind calls this constructor, and only after it has found every argument.
   */
  private MarketIncludeSciMarkBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout amountGroup,
      @NonNull LinearLayout changeGroup, @NonNull LinearLayout chgGroup,
      @NonNull GoogleTextView tvAmountValue, @NonNull GoogleTextView tvC,
      @NonNull GoogleTextView tvChange, @NonNull GoogleTextView tvChangeValue,
      @NonNull GoogleTextView tvChg, @NonNull GoogleTextView tvChgValue, @NonNull GoogleTextView tvH,
      @NonNull GoogleTextView tvL, @NonNull GoogleTextView tvO, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitleC, @NonNull GoogleTextView tvTitleH,
      @NonNull GoogleTextView tvTitleL, @NonNull GoogleTextView tvTitleO,
      @NonNull GoogleTextView tvVolume, @NonNull GoogleTextView tvVolumeValue,
      @NonNull GoogleTextView tvWeekDay, @NonNull LinearLayout volumeGroup) {
    this.rootView = rootView;
    this.amountGroup = amountGroup;
    this.changeGroup = changeGroup;
    this.chgGroup = chgGroup;
    this.tvAmountValue = tvAmountValue;
    this.tvC = tvC;
    this.tvChange = tvChange;
    this.tvChangeValue = tvChangeValue;
    this.tvChg = tvChg;
    this.tvChgValue = tvChgValue;
    this.tvH = tvH;
    this.tvL = tvL;
    this.tvO = tvO;
    this.tvTime = tvTime;
    this.tvTitleC = tvTitleC;
    this.tvTitleH = tvTitleH;
    this.tvTitleL = tvTitleL;
    this.tvTitleO = tvTitleO;
    this.tvVolume = tvVolume;
    this.tvVolumeValue = tvVolumeValue;
    this.tvWeekDay = tvWeekDay;
    this.volumeGroup = volumeGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketIncludeSciMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters and is not attached, so the caller must
    // add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketIncludeSciMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout parameters; attachToRoot stays false, so the
    // inflater returns the layout's own root, which bind casts.
    View root = inflater.inflate(R.layout.market_include_sci_mark, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketIncludeSciMarkBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // The labeled block gives one exit for every lookup: a missing view breaks out to the error
    // path, and only a full pass reaches the return.
    missingId: {
      id = R.id.amountGroup;
      LinearLayout amountGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountGroup == null) {
        break missingId;
      }

      id = R.id.changeGroup;
      LinearLayout changeGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeGroup == null) {
        break missingId;
      }

      id = R.id.chgGroup;
      LinearLayout chgGroup = ViewBindings.findChildViewById(rootView, id);
      if (chgGroup == null) {
        break missingId;
      }

      id = R.id.tv_amount_value;
      GoogleTextView tvAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_c;
      GoogleTextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tv_change;
      GoogleTextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_value;
      GoogleTextView tvChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_chg_value;
      GoogleTextView tvChgValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChgValue == null) {
        break missingId;
      }

      id = R.id.tv_h;
      GoogleTextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tv_l;
      GoogleTextView tvL = ViewBindings.findChildViewById(rootView, id);
      if (tvL == null) {
        break missingId;
      }

      id = R.id.tv_o;
      GoogleTextView tvO = ViewBindings.findChildViewById(rootView, id);
      if (tvO == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title_c;
      GoogleTextView tvTitleC = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleC == null) {
        break missingId;
      }

      id = R.id.tv_title_h;
      GoogleTextView tvTitleH = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleH == null) {
        break missingId;
      }

      id = R.id.tv_title_l;
      GoogleTextView tvTitleL = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleL == null) {
        break missingId;
      }

      id = R.id.tv_title_o;
      GoogleTextView tvTitleO = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleO == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      GoogleTextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_value;
      GoogleTextView tvVolumeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeValue == null) {
        break missingId;
      }

      id = R.id.tv_weekDay;
      GoogleTextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.volumeGroup;
      LinearLayout volumeGroup = ViewBindings.findChildViewById(rootView, id);
      if (volumeGroup == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new MarketIncludeSciMarkBinding((FrameLayout) rootView, amountGroup, changeGroup,
          chgGroup, tvAmountValue, tvC, tvChange, tvChangeValue, tvChg, tvChgValue, tvH, tvL, tvO,
          tvTime, tvTitleC, tvTitleH, tvTitleL, tvTitleO, tvVolume, tvVolumeValue, tvWeekDay,
          volumeGroup);
    }
    // Only the first missing ID in lookup order is reported: if tv_c and tv_time are both absent,
    // the message names tv_c, because the search stops at the first break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
