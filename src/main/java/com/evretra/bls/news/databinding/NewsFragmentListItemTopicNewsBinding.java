/*
 * Binds the news_fragment_list_item_topic_news layout to typed fields: two barriers, four image
 * views including an AnalystImageGroup, four text views including an AppendTagTextView, and a
 * divider view under a ConstraintLayout root. It follows the same shape as the analyst news
 * binding but has no tvTimeSource or tvTransactionStatus. Inflate builds the tree, bind resolves
 * eleven children by id in order, and the private constructor stores them with the root. clContain
 * reuses the root. The first unresolved id ends bind with a NullPointerException.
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

public final class NewsFragmentListItemTopicNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  /**
   * Not a separate child: bind sets it to the root, so changes made through it apply to getRoot()
   * as well.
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
  public final View viewLine;

  /**
   * Only reachable from bind, so every field is non-null once an instance exists.
   */
  private NewsFragmentListItemTopicNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull ConstraintLayout clContain, @NonNull AppCompatImageView ivHomeNewsCollection,
      @NonNull AppCompatImageView ivHomeNewsShare, @NonNull AnalystImageGroup ivSurface,
      @NonNull AppCompatImageView ivVipStatus, @NonNull GoogleTextView tvBrief,
      @NonNull AppendTagTextView tvContent, @NonNull GoogleTextView tvSource,
      @NonNull GoogleTextView tvTime, @NonNull View viewLine) {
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
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentListItemTopicNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // parameters until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentListItemTopicNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to that parent without
    // adding it; the add below only happens when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.news_fragment_list_item_topic_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentListItemTopicNewsBinding bind(@NonNull View rootView) {
    // Whenever the block is left by break, id still holds the id whose lookup returned null, and
    // the throw after the block relies on that.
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

      // Taken from the root instead of looked up, so this step has no id and can only fail through
      // the cast, with ClassCastException.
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
      // The generic lookup casts to AppendTagTextView at this assignment, so a plain text view
      // with this id fails with ClassCastException.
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order, since same-typed views could
      // be swapped without a compile error.
      return new NewsFragmentListItemTopicNewsBinding((ConstraintLayout) rootView, barrier1,
          barrier2, clContain, ivHomeNewsCollection, ivHomeNewsShare, ivSurface, ivVipStatus,
          tvBrief, tvContent, tvSource, tvTime, viewLine);
    }
    // The String local shares the label's name; Java keeps labels and variables in separate
    // namespaces, so both are legal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
