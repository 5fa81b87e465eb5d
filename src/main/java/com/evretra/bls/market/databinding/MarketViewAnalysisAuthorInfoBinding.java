/*
 * Binds twelve views of the market_view_analysis_author_info layout, including the
 * singleAvatarGroup and multiAvatarGroup containers, their avatar images and name texts, and two
 * date texts. bind requires every one of them at once, so a layout holding only one of the two
 * groups cannot be bound. inflate attaches the layout to a parent and binds that parent, and
 * getRoot returns whichever view bind was given. A constructed binding has no null fields, because
 * any failed lookup throws before construction.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

/**
 * CHECKSTYLE:OFF
 */
public final class MarketViewAnalysisAuthorInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView authorName;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivMultiAvatar1;

  @NonNull
  public final AppCompatImageView ivMultiAvatar2;

  @NonNull
  public final AppCompatTextView multiAuthorName1;

  @NonNull
  public final AppCompatTextView multiAuthorName2;

  @NonNull
  public final ConstraintLayout multiAvatarGroup;

  @NonNull
  public final LinearLayoutCompat multiGroup1;

  @NonNull
  public final LinearLayoutCompat multiGroup2;

  @NonNull
  public final ConstraintLayout singleAvatarGroup;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDateMulti;

  /**
   * Takes the views in the same order bind finds them. Several parameters share a type, such as
   * the two avatar images or the five text views, so swapping two of them would still compile but
   * bind the wrong views.
   */
  private MarketViewAnalysisAuthorInfoBinding(@NonNull View rootView,
      @NonNull AppCompatTextView authorName, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivMultiAvatar1, @NonNull AppCompatImageView ivMultiAvatar2,
      @NonNull AppCompatTextView multiAuthorName1, @NonNull AppCompatTextView multiAuthorName2,
      @NonNull ConstraintLayout multiAvatarGroup, @NonNull LinearLayoutCompat multiGroup1,
      @NonNull LinearLayoutCompat multiGroup2, @NonNull ConstraintLayout singleAvatarGroup,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDateMulti) {
    this.rootView = rootView;
    this.authorName = authorName;
    this.ivAvatar = ivAvatar;
    this.ivMultiAvatar1 = ivMultiAvatar1;
    this.ivMultiAvatar2 = ivMultiAvatar2;
    this.multiAuthorName1 = multiAuthorName1;
    this.multiAuthorName2 = multiAuthorName2;
    this.multiAvatarGroup = multiAvatarGroup;
    this.multiGroup1 = multiGroup1;
    this.multiGroup2 = multiGroup2;
    this.singleAvatarGroup = singleAvatarGroup;
    this.tvDate = tvDate;
    this.tvDateMulti = tvDateMulti;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewAnalysisAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is turned into an exception naming the parameter before the inflater is
    // touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go directly into parent, and parent is what gets bound in the next step.
    inflater.inflate(R.layout.market_view_analysis_author_info, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewAnalysisAuthorInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Twelve lookups follow, each setting id before its search, so that a failure can report
      // which view was absent.
      id = R.id.authorName;
      AppCompatTextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMultiAvatar1;
      AppCompatImageView ivMultiAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivMultiAvatar2;
      AppCompatImageView ivMultiAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMultiAvatar2 == null) {
        break missingId;
      }

      id = R.id.multiAuthorName1;
      AppCompatTextView multiAuthorName1 = ViewBindings.findChildViewById(rootView, id);
      if (multiAuthorName1 == null) {
        break missingId;
      }

      id = R.id.multiAuthorName2;
      AppCompatTextView multiAuthorName2 = ViewBindings.findChildViewById(rootView, id);
      if (multiAuthorName2 == null) {
        break missingId;
      }

      // The containers are looked up after their children; the order only decides which id is
      // reported when several are missing, since the first null found wins.
      id = R.id.multiAvatarGroup;
      ConstraintLayout multiAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (multiAvatarGroup == null) {
        break missingId;
      }

      id = R.id.multiGroup1;
      LinearLayoutCompat multiGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (multiGroup1 == null) {
        break missingId;
      }

      id = R.id.multiGroup2;
      LinearLayoutCompat multiGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (multiGroup2 == null) {
        break missingId;
      }

      id = R.id.singleAvatarGroup;
      ConstraintLayout singleAvatarGroup = ViewBindings.findChildViewById(rootView, id);
      if (singleAvatarGroup == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The id is named tvDate_multi while the field is tvDateMulti; renaming the id in the layout
      // needs a matching change here or the reference no longer compiles.
      id = R.id.tvDate_multi;
      AppCompatTextView tvDateMulti = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMulti == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned non-null views.
      return new MarketViewAnalysisAuthorInfoBinding(rootView, authorName, ivAvatar,
          ivMultiAvatar1, ivMultiAvatar2, multiAuthorName1, multiAuthorName2, multiAvatarGroup,
          multiGroup1, multiGroup2, singleAvatarGroup, tvDate, tvDateMulti);
    }
    // id holds the last id assigned before the break, that is, the first one that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
