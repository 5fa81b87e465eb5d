/*
 * Turns the notice-list screen layout into a holder of typed view references. Both inflate
 * overloads build the view tree from the layout resource, optionally add it to a parent, and then
 * pass it to bind. bind looks up each required child by ID and builds an immutable binding. If any
 * child is absent, bind throws instead of returning a partly filled binding, so callers get either
 * every field set or no binding at all.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.uilib.widget.item.NoticeItemView;

/**
 * {@link ViewBinding} class for R.layout.maincontainer_activity_notice_list in module: maincontainer
 */
public final class MaincontainerActivityNoticeListBinding implements ViewBinding {

  /**
   * This is the view that bind received, cast to LinearLayout, and getRoot returns it. The
   * layout's top element must therefore be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final NoticeItemView itemAccountAlert;

  @NonNull
  public final NoticeItemView itemCommentReply;

  @NonNull
  public final NoticeItemView itemCommunityMsg;

  @NonNull
  public final NoticeItemView itemExpertQa;

  @NonNull
  public final NoticeItemView itemGroupNotice;

  @NonNull
  public final NoticeItemView itemSysNotice;

  @NonNull
  public final NoticeItemView itemTradeSignal;

  @NonNull
  public final NoticeItemView itemTradingNotice;

  @NonNull
  public final View viewLine;

  private MaincontainerActivityNoticeListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull NoticeItemView itemAccountAlert,
      @NonNull NoticeItemView itemCommentReply, @NonNull NoticeItemView itemCommunityMsg,
      @NonNull NoticeItemView itemExpertQa, @NonNull NoticeItemView itemGroupNotice,
      @NonNull NoticeItemView itemSysNotice, @NonNull NoticeItemView itemTradeSignal,
      @NonNull NoticeItemView itemTradingNotice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.itemAccountAlert = itemAccountAlert;
    this.itemCommentReply = itemCommentReply;
    this.itemCommunityMsg = itemCommunityMsg;
    this.itemExpertQa = itemExpertQa;
    this.itemGroupNotice = itemGroupNotice;
    this.itemSysNotice = itemSysNotice;
    this.itemTradeSignal = itemTradeSignal;
    this.itemTradingNotice = itemTradingNotice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaincontainerActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout parameters are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaincontainerActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below means inflate returns the layout's own root
    // rather than the parent, which bind needs for its cast. Passing parent still lets its layout
    // parameters apply to the root.
    View root = inflater.inflate(R.layout.maincontainer_activity_notice_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaincontainerActivityNoticeListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first ID
    // not found. Lookups run in field order: if actionBar is found but itemAccountAlert is not, id
    // ends as R.id.itemAccountAlert and no later lookups run.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.itemAccountAlert;
      NoticeItemView itemAccountAlert = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountAlert == null) {
        break missingId;
      }

      id = R.id.itemCommentReply;
      NoticeItemView itemCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (itemCommentReply == null) {
        break missingId;
      }

      id = R.id.itemCommunityMsg;
      NoticeItemView itemCommunityMsg = ViewBindings.findChildViewById(rootView, id);
      if (itemCommunityMsg == null) {
        break missingId;
      }

      id = R.id.itemExpertQa;
      NoticeItemView itemExpertQa = ViewBindings.findChildViewById(rootView, id);
      if (itemExpertQa == null) {
        break missingId;
      }

      id = R.id.itemGroupNotice;
      NoticeItemView itemGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemGroupNotice == null) {
        break missingId;
      }

      id = R.id.itemSysNotice;
      NoticeItemView itemSysNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemSysNotice == null) {
        break missingId;
      }

      id = R.id.itemTradeSignal;
      NoticeItemView itemTradeSignal = ViewBindings.findChildViewById(rootView, id);
      if (itemTradeSignal == null) {
        break missingId;
      }

      id = R.id.itemTradingNotice;
      NoticeItemView itemTradingNotice = ViewBindings.findChildViewById(rootView, id);
      if (itemTradingNotice == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // This line is reached only after all ten children were found. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new MaincontainerActivityNoticeListBinding((LinearLayout) rootView, actionBar,
          itemAccountAlert, itemCommentReply, itemCommunityMsg, itemExpertQa, itemGroupNotice,
          itemSysNotice, itemTradeSignal, itemTradingNotice, viewLine);
    }
    // getResourceName returns the full package:type/entry name of the ID, so the exception message
    // names the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
