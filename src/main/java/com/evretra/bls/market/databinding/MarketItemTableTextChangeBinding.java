/*
 * Wraps the market_item_table_text_change layout, a LinearLayout top view with fifteen required
 * views under it. They are one ConstraintLayout (clTitleTwo), one MirrorImageView (ivArrowChange)
 * and thirteen GoogleTextViews for the top, center, bottom, title and content text. inflate
 * creates the tree and passes its top view to bind. bind resolves each view by id in a fixed
 * order. It either builds the holder with all fifteen references or throws, naming the first id it
 * could not find. The holder keeps no other state, and every field is final, so a binding always
 * refers to the tree it was built from.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemTableTextChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only container among the bound views; every other field is a leaf widget.
   */
  @NonNull
  public final ConstraintLayout clTitleTwo;

  @NonNull
  public final MirrorImageView ivArrowChange;

  @NonNull
  public final GoogleTextView tvBottomTitle1;

  @NonNull
  public final GoogleTextView tvBottomTitle2;

  @NonNull
  public final GoogleTextView tvCenterTitle;

  @NonNull
  public final GoogleTextView tvCenterTitle1;

  @NonNull
  public final GoogleTextView tvCenterTitle2;

  @NonNull
  public final GoogleTextView tvCenterTopTitle1;

  @NonNull
  public final GoogleTextView tvCenterTopTitle2;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleTextView tvTitleOne;

  @NonNull
  public final GoogleTextView tvTopTitle1;

  @NonNull
  public final GoogleTextView tvTopTitle2;

  /**
   * The parameter order follows the lookup order in bind, and each argument is stored in the field
   * of the same name. Adding a view therefore means adding a field, a parameter here, a lookup in
   * bind and an argument in the return call.
   */
  private MarketItemTableTextChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitleTwo, @NonNull MirrorImageView ivArrowChange,
      @NonNull GoogleTextView tvBottomTitle1, @NonNull GoogleTextView tvBottomTitle2,
      @NonNull GoogleTextView tvCenterTitle, @NonNull GoogleTextView tvCenterTitle1,
      @NonNull GoogleTextView tvCenterTitle2, @NonNull GoogleTextView tvCenterTopTitle1,
      @NonNull GoogleTextView tvCenterTopTitle2, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvTitle2,
      @NonNull GoogleTextView tvTitleOne, @NonNull GoogleTextView tvTopTitle1,
      @NonNull GoogleTextView tvTopTitle2) {
    this.rootView = rootView;
    this.clTitleTwo = clTitleTwo;
    this.ivArrowChange = ivArrowChange;
    this.tvBottomTitle1 = tvBottomTitle1;
    this.tvBottomTitle2 = tvBottomTitle2;
    this.tvCenterTitle = tvCenterTitle;
    this.tvCenterTitle1 = tvCenterTitle1;
    this.tvCenterTitle2 = tvCenterTitle2;
    this.tvCenterTopTitle1 = tvCenterTopTitle1;
    this.tvCenterTopTitle2 = tvCenterTopTitle2;
    this.tvContent = tvContent;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitleOne = tvTitleOne;
    this.tvTopTitle1 = tvTopTitle1;
    this.tvTopTitle2 = tvTopTitle2;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given; this is the view to hand
   * to a parent or adapter.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemTableTextChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemTableTextChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the LinearLayout that bind casts, not parent. parent only
    // lends layout params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_item_table_text_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemTableTextChangeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so when a break leaves the block it still holds the id
    // that failed. Because the lookups run in a fixed order, a layout missing both tv_center_title
    // and tv_content reports only tv_center_title. The first failure stops all later checks.
    missingId: {
      id = R.id.cl_title_Two;
      ConstraintLayout clTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (clTitleTwo == null) {
        break missingId;
      }

      id = R.id.iv_arrow_change;
      MirrorImageView ivArrowChange = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChange == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title1;
      GoogleTextView tvBottomTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title2;
      GoogleTextView tvBottomTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_center_title;
      GoogleTextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tv_center_title1;
      GoogleTextView tvCenterTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_center_title2;
      GoogleTextView tvCenterTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_center_top_title1;
      GoogleTextView tvCenterTopTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTopTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_center_top_title2;
      GoogleTextView tvCenterTopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTopTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Looked up by the exact id tv_title_One; its result is stored as tvTitleOne, separate from
      // tvTitle1 found under tv_title1.
      id = R.id.tv_title_One;
      GoogleTextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_top_title1;
      GoogleTextView tvTopTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_top_title2;
      GoogleTextView tvTopTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle2 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned a view. The cast throws ClassCastException
      // if the top view is not a LinearLayout.
      return new MarketItemTableTextChangeBinding((LinearLayout) rootView, clTitleTwo,
          ivArrowChange, tvBottomTitle1, tvBottomTitle2, tvCenterTitle, tvCenterTitle1,
          tvCenterTitle2, tvCenterTopTitle1, tvCenterTopTitle2, tvContent, tvTitle1, tvTitle2,
          tvTitleOne, tvTopTitle1, tvTopTitle2);
    }
    // Converts the failing integer id into its "package:id/entry" resource name, so the exception
    // names the missing view, for example ending in id/tv_center_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
