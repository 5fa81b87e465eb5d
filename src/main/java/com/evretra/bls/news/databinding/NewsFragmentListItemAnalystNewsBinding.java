/*
 * Binds the news_fragment_list_item_analyst_news layout to typed fields: two barriers, four image
 * views including an AnalystImageGroup, six text views including an AppendTagTextView, and a
 * divider view under a ConstraintLayout root. Inflate builds the view tree, and bind resolves
 * thirteen children by id in a fixed order before the private constructor stores them with the
 * root. clContain is never looked up, because it is the root itself. The first child that cannot
 * be found ends bind with a NullPointerException naming its id.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.group.AnalystImageGroup;
import com.evretra.bls.uilib.widget.news.AppendTagTextView;

public final class NewsFragmentListItemAnalystNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are ConstraintLayout helper views, but they are found by id like any other child, so
   * a layout without them fails binding just as a missing text view would.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  /**
   * Same object as rootView and as getRoot(); bind assigns it from the root rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clContain;

  @NonNull
  public final AppCompatImageView ivHomeNewsCollection;

  @NonNull
  public final AppCompatImageView ivHomeNewsShare;

  @NonNull
  public final AnalystImageGroup ivSurface;

  @NonNull
  public final AppCompatImageView ivVipStatus;

  @NonNull
  public final GoogleTextView tvBrief;

  @NonNull
  public final AppendTagTextView tvContent;

  @NonNull
  public final GoogleTextView tvSource;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTimeSource;

  @NonNull
  public final GoogleTextView tvTransactionStatus;

  @NonNull
  public final View viewLine;

  /**
   * Parameters are positional and several share a type, so an argument swapped in the call from
   * bind would still compile and bind the wrong view.
   */
  private NewsFragmentListItemAnalystNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout clContain, @NonNull AppCompatImageView ivHomeNewsCollection,
      @NonNull AppCompatImageView ivHomeNewsShare, @NonNull AnalystImageGroup ivSurface,
      @NonNull AppCompatImageView ivVipStatus, @NonNull GoogleTextView tvBrief,
      @NonNull AppendTagTextView tvContent, @NonNull GoogleTextView tvSource,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTimeSource,
      @NonNull GoogleTextView tvTransactionStatus, @NonNull View viewLine) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.clContain = clContain;
    this.ivHomeNewsCollection = ivHomeNewsCollection;
    this.ivHomeNewsShare = ivHomeNewsShare;
    this.ivSurface = ivSurface;
    this.ivVipStatus = ivVipStatus;
    this.tvBrief = tvBrief;
    this.tvContent = tvContent;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTimeSource = tvTimeSource;
    this.tvTransactionStatus = tvTransactionStatus;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentListItemAnalystNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater cannot build layout parameters for the root from one,
    // and its layout_ attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentListItemAnalystNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the inflate call never adds the root itself;
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.news_fragment_list_item_analyst_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentListItemAnalystNewsBinding bind(@NonNull View rootView) {
    // The lookup order fixes which id is reported: id always holds the view being looked up, and
    // the block is left at the first null.
    int id;
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      // No null check is needed here, since rootView is non-null; the cast throws
      // ClassCastException if the layout root is another type.
      ConstraintLayout clContain = (ConstraintLayout) rootView;

      id = R.id.iv_home_news_collection;
      AppCompatImageView ivHomeNewsCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNewsCollection == null) {
        break missingId;
      }

      id = R.id.iv_home_news_share;
      AppCompatImageView ivHomeNewsShare = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNewsShare == null) {
        break missingId;
      }

      id = R.id.iv_surface;
      // findChildViewById is generic, so its result is cast at this assignment; a view of another
      // type under this id raises ClassCastException, not the NullPointerException below.
      AnalystImageGroup ivSurface = ViewBindings.findChildViewById(rootView, id);
      if (ivSurface == null) {
        break missingId;
      }

      id = R.id.iv_vip_status;
      AppCompatImageView ivVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVipStatus == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      GoogleTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppendTagTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_source;
      GoogleTextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_source;
      GoogleTextView tvTimeSource = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSource == null) {
        break missingId;
      }

      id = R.id.tv_transaction_status;
      GoogleTextView tvTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionStatus == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clContain.
      return new NewsFragmentListItemAnalystNewsBinding((ConstraintLayout) rootView, barrier1,
          barrier2, clContain, ivHomeNewsCollection, ivHomeNewsShare, ivSurface, ivVipStatus,
          tvBrief, tvContent, tvSource, tvTime, tvTimeSource, tvTransactionStatus, viewLine);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message names the layout id, for example tv_transaction_status, rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
