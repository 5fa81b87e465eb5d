/*
 * Holds typed references to the views of the chat_view_trade_direction_distribution layout so
 * callers need no repeated lookups. Either inflate overload builds the view tree and passes its
 * root to bind, which finds all fourteen child views by ID and hands them to the private
 * constructor. bind can also be called on a tree inflated elsewhere. The root must be a
 * ConstraintLayout and every listed ID must exist beneath it, or bind throws before any binding
 * object is created.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.evretra.bls.uilib.widget.table.CircleTextView;

public final class ChatViewTradeDirectionDistributionBinding implements ViewBinding {
  /**
   * The root view that bind received, cast to ConstraintLayout; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutTips;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final RecyclerView rvDirection;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvRight1;

  @NonNull
  public final GoogleTextView tvRight2;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleRTextView tvVariety;

  @NonNull
  public final CircleTextView viewCircleText1;

  @NonNull
  public final CircleTextView viewCircleText2;

  private ChatViewTradeDirectionDistributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutTips, @NonNull LinearLayout llLeft, @NonNull LinearLayout llRight,
      @NonNull RecyclerView rvDirection, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvRight1, @NonNull GoogleTextView tvRight2,
      @NonNull GoogleTextView tvTime, @NonNull GoogleRTextView tvTitle,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvTitle2,
      @NonNull GoogleRTextView tvVariety, @NonNull CircleTextView viewCircleText1,
      @NonNull CircleTextView viewCircleText2) {
    this.rootView = rootView;
    this.layoutTips = layoutTips;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.rvDirection = rvDirection;
    this.stateLayout = stateLayout;
    this.tvRight1 = tvRight1;
    this.tvRight2 = tvRight2;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvVariety = tvVariety;
    this.viewCircleText1 = viewCircleText1;
    this.viewCircleText2 = viewCircleText2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's layout parameters are not generated from any
   * container.
   */
  @NonNull
  public static ChatViewTradeDirectionDistributionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewTradeDirectionDistributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attachToRoot is always false here. Attachment, when requested, happens through addView on
    // the next lines, and bind then runs on the root either way.
    View root = inflater.inflate(R.layout.chat_view_trade_direction_distribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewTradeDirectionDistributionBinding bind(@NonNull View rootView) {
    // Holds the ID being tried; when a lookup fails and the block is left, it still holds the
    // missing ID, which the error message needs.
    int id;
    // Each failed lookup breaks out of this labeled block, and full success returns from inside
    // it, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.layoutTips;
      // Lookups run in this order and stop at the first miss, so only one missing ID is reported.
      // For example, if ll_left and tv_time are both absent, the exception names ll_left.
      FrameLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_right;
      LinearLayout llRight = ViewBindings.findChildViewById(rootView, id);
      if (llRight == null) {
        break missingId;
      }

      id = R.id.rvDirection;
      RecyclerView rvDirection = ViewBindings.findChildViewById(rootView, id);
      if (rvDirection == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_right_1;
      GoogleTextView tvRight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight1 == null) {
        break missingId;
      }

      id = R.id.tv_right_2;
      GoogleTextView tvRight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRight2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_variety;
      GoogleRTextView tvVariety = ViewBindings.findChildViewById(rootView, id);
      if (tvVariety == null) {
        break missingId;
      }

      id = R.id.viewCircleText1;
      CircleTextView viewCircleText1 = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleText1 == null) {
        break missingId;
      }

      id = R.id.viewCircleText2;
      CircleTextView viewCircleText2 = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleText2 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even after every
      // lookup has succeeded.
      return new ChatViewTradeDirectionDistributionBinding((ConstraintLayout) rootView, layoutTips,
          llLeft, llRight, rvDirection, stateLayout, tvRight1, tvRight2, tvTime, tvTitle, tvTitle1,
          tvTitle2, tvVariety, viewCircleText1, viewCircleText2);
    }
    // Turns the numeric ID into its full resource name, for example one ending in id/tv_time when
    // that view was absent, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
