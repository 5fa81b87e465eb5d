/*
 * Binds the market_item_remind_list layout, whose root is a SwipeMenuLayout, to typed fields for a
 * checkbox, two containers, a title, a SlideButton, and delete, frequency, value and value-type
 * text views. The inflate overloads inflate the layout and pass it to bind, which finds the nine
 * children in a fixed order and throws on the first absent one. The root is exposed twice, through
 * getRoot and through the public vRoot field, and both refer to the same view object.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.uilib.widget.SwipeMenuLayout;

public final class MarketItemRemindListBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final LinearLayout llC;

  @NonNull
  public final GoogleTextView remindTitleTv;

  @NonNull
  public final SlideButton switchButton;

  @NonNull
  public final GoogleTextView tvDelete;

  @NonNull
  public final GoogleTextView tvFrequency;

  @NonNull
  public final GoogleTextView tvValue;

  @NonNull
  public final GoogleTextView tvValueType;

  /**
   * Not a child lookup but the root itself, so it always equals what getRoot returns, and changing
   * it affects the whole swipeable row.
   */
  @NonNull
  public final SwipeMenuLayout vRoot;

  private MarketItemRemindListBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CheckBox cbCheck, @NonNull RelativeLayout layoutContent,
      @NonNull LinearLayout llC, @NonNull GoogleTextView remindTitleTv,
      @NonNull SlideButton switchButton, @NonNull GoogleTextView tvDelete,
      @NonNull GoogleTextView tvFrequency, @NonNull GoogleTextView tvValue,
      @NonNull GoogleTextView tvValueType, @NonNull SwipeMenuLayout vRoot) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.layoutContent = layoutContent;
    this.llC = llC;
    this.remindTitleTv = remindTitleTv;
    this.switchButton = switchButton;
    this.tvDelete = tvDelete;
    this.tvFrequency = tvFrequency;
    this.tvValue = tvValue;
    this.tvValueType = tvValueType;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached by the explicit addView, so
    // attachToParent set to true with a null parent is not supported.
    View root = inflater.inflate(R.layout.market_item_remind_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemRemindListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go cb_check, layout_content, ll_c, remind_title_tv, switchButton, tv_delete,
    // tv_frequency, tv_value, tv_value_type, and only the first missing one is reported because
    // each miss leaves the block at once.
    missingId: {
      id = R.id.cb_check;
      CheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.ll_c;
      LinearLayout llC = ViewBindings.findChildViewById(rootView, id);
      if (llC == null) {
        break missingId;
      }

      id = R.id.remind_title_tv;
      GoogleTextView remindTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remindTitleTv == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SlideButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      GoogleTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      GoogleTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_type;
      GoogleTextView tvValueType = ViewBindings.findChildViewById(rootView, id);
      if (tvValueType == null) {
        break missingId;
      }

      // The root cast happens after all nine lookups succeed, so a root of the wrong type surfaces
      // as a ClassCastException only once every child id has resolved.
      SwipeMenuLayout vRoot = (SwipeMenuLayout) rootView;

      return new MarketItemRemindListBinding((SwipeMenuLayout) rootView, cbCheck,
          layoutContent, llC, remindTitleTv, switchButton, tvDelete, tvFrequency, tvValue,
          tvValueType, vRoot);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into the full
    // resource name used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
