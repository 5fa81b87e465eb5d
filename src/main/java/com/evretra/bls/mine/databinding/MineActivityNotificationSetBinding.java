/*
 * Holds typed references to the views of the mine_activity_notification_set layout, so callers
 * avoid repeated id lookups. Either inflate overload builds the layout and passes its root to
 * bind. bind also works on a root inflated elsewhere. It looks up 21 required ids in a fixed order
 * and feeds the results to the private constructor. The nested top bar is kept as its own
 * MineIncludeTopActionBarAndLineBinding rather than a plain View. Every field is final, so the
 * object stays a fixed record of one inflated hierarchy and is not updated if views are later
 * removed or replaced.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Each public field is set once by the constructor from a lookup in bind that was checked for
 * null, so callers can use the fields without null checks.
 */
public final class MineActivityNotificationSetBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot. The ConstraintLayout return type there narrows the View
   * that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView bg;

  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final ConstraintLayout clNotificationContain;

  @NonNull
  public final View divider;

  @NonNull
  public final GoogleTextView endTime;

  @NonNull
  public final GoogleTextView endTimeModify;

  @NonNull
  public final GoogleTextView endTimeText;

  /**
   * Typed as the nested binding class rather than View, because bind wraps the view found under
   * include_top before storing it.
   */
  @NonNull
  public final MineIncludeTopActionBarAndLineBinding includeTop;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivLine;

  @NonNull
  public final GoogleTextView quietMode;

  @NonNull
  public final SlideButton quietModeCheckBox;

  @NonNull
  public final RecyclerView recycleMineNotificationList;

  @NonNull
  public final GoogleTextView startTime;

  @NonNull
  public final GoogleTextView startTimeModify;

  @NonNull
  public final GoogleTextView startTimeText;

  @NonNull
  public final GoogleTextView tvItemContent;

  @NonNull
  public final GoogleTextView tvItemTitle;

  @NonNull
  public final GoogleTextView tvNotificationStatus;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself only stores references and checks nothing.
   */
  private MineActivityNotificationSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView bg, @NonNull ConstraintLayout clContains,
      @NonNull ConstraintLayout clList, @NonNull ConstraintLayout clNotificationContain,
      @NonNull View divider, @NonNull GoogleTextView endTime,
      @NonNull GoogleTextView endTimeModify, @NonNull GoogleTextView endTimeText,
      @NonNull MineIncludeTopActionBarAndLineBinding includeTop, @NonNull MirrorImageView ivArrow,
      @NonNull AppCompatImageView ivLine, @NonNull GoogleTextView quietMode,
      @NonNull SlideButton quietModeCheckBox, @NonNull RecyclerView recycleMineNotificationList,
      @NonNull GoogleTextView startTime, @NonNull GoogleTextView startTimeModify,
      @NonNull GoogleTextView startTimeText, @NonNull GoogleTextView tvItemContent,
      @NonNull GoogleTextView tvItemTitle, @NonNull GoogleTextView tvNotificationStatus,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bg = bg;
    this.clContains = clContains;
    this.clList = clList;
    this.clNotificationContain = clNotificationContain;
    this.divider = divider;
    this.endTime = endTime;
    this.endTimeModify = endTimeModify;
    this.endTimeText = endTimeText;
    this.includeTop = includeTop;
    this.ivArrow = ivArrow;
    this.ivLine = ivLine;
    this.quietMode = quietMode;
    this.quietModeCheckBox = quietModeCheckBox;
    this.recycleMineNotificationList = recycleMineNotificationList;
    this.startTime = startTime;
    this.startTimeModify = startTimeModify;
    this.startTimeText = startTimeText;
    this.tvItemContent = tvItemContent;
    this.tvItemTitle = tvItemTitle;
    this.tvNotificationStatus = tvNotificationStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no LayoutParams from its XML layout
   * attributes. Use the three-argument form when those sizes matter.
   */
  @NonNull
  public static MineActivityNotificationSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static MineActivityNotificationSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the call returns the layout's own root rather than parent,
    // while parent still supplies LayoutParams for that root. Attaching is then done by hand, so
    // bind receives the same kind of view in both cases.
    View root = inflater.inflate(R.layout.mine_activity_notification_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after attaching, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static MineActivityNotificationSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Every lookup inside the block either continues or breaks, and the only normal exit is the
    // return at its end. Code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.bg;
      SuperTextView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cl_contains;
      ConstraintLayout clContains = ViewBindings.findChildViewById(rootView, id);
      if (clContains == null) {
        break missingId;
      }

      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.cl_notification_contain;
      ConstraintLayout clNotificationContain = ViewBindings.findChildViewById(rootView, id);
      if (clNotificationContain == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.endTime;
      GoogleTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.endTimeModify;
      GoogleTextView endTimeModify = ViewBindings.findChildViewById(rootView, id);
      if (endTimeModify == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      GoogleTextView endTimeText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeText == null) {
        break missingId;
      }

      // The view found under include_top is handed to the nested binding's bind, and that binding,
      // not the raw View, goes to the constructor.
      id = R.id.include_top;
      View includeTop = ViewBindings.findChildViewById(rootView, id);
      if (includeTop == null) {
        break missingId;
      }
      // Lookups done by the nested bind sit outside this block's break logic, so they never reach
      // the exception at the end of this method.
      MineIncludeTopActionBarAndLineBinding binding_includeTop = MineIncludeTopActionBarAndLineBinding.bind(includeTop);

      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_line;
      AppCompatImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.quietMode;
      GoogleTextView quietMode = ViewBindings.findChildViewById(rootView, id);
      if (quietMode == null) {
        break missingId;
      }

      id = R.id.quietModeCheckBox;
      SlideButton quietModeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (quietModeCheckBox == null) {
        break missingId;
      }

      id = R.id.recycle_mine_notification_list;
      RecyclerView recycleMineNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (recycleMineNotificationList == null) {
        break missingId;
      }

      id = R.id.startTime;
      GoogleTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.startTimeModify;
      GoogleTextView startTimeModify = ViewBindings.findChildViewById(rootView, id);
      if (startTimeModify == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      GoogleTextView startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      GoogleTextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      GoogleTextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_notification_status;
      GoogleTextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout, and the argument order must match the constructor's parameter order.
      return new MineActivityNotificationSetBinding((ConstraintLayout) rootView, bg, clContains,
          clList, clNotificationContain, divider, endTime, endTimeModify, endTimeText,
          binding_includeTop, ivArrow, ivLine, quietMode, quietModeCheckBox,
          recycleMineNotificationList, startTime, startTimeModify, startTimeText, tvItemContent,
          tvItemTitle, tvNotificationStatus, viewLine);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
