/*
 * Inflates the personal-info variety search screen and binds its nine views: a letter overlay
 * container and its text, a clearable search field with an icon and a rounded container, a cancel
 * text, a list, a side bar and a state layout. The inflate methods create the tree and hand it to
 * bind, which can also wrap a tree inflated elsewhere. bind looks up each id in turn under the
 * root and returns the binding only if all nine are present, throwing for the first missing one
 * otherwise. No included layouts appear here, so every field is a direct view.
 */
package com.evretra.bls.chat.databinding;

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

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SideBar;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.ruffian.library.widget.RConstraintLayout;

public final class ChatActivityPersonalInfoVarietySearchBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container looked up separately from tvLetter, so both are held as fields even if tvLetter sits
   * inside it.
   */
  @NonNull
  public final ConstraintLayout clLetterRoot;

  @NonNull
  public final ClearEditTextView etSearch;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Search container, typed as an RConstraintLayout, which is a ConstraintLayout subclass from an
   * outside widget library.
   */
  @NonNull
  public final RConstraintLayout rclSearch;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvLetter;

  /**
   * Private: the only path to an instance is bind, which has already found each of the nine views.
   */
  private ChatActivityPersonalInfoVarietySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLetterRoot, @NonNull ClearEditTextView etSearch,
      @NonNull AppCompatImageView ivSearch, @NonNull RConstraintLayout rclSearch,
      @NonNull RecyclerView rvType, @NonNull SideBar sideBar, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvCancel, @NonNull GoogleTextView tvLetter) {
    this.rootView = rootView;
    this.clLetterRoot = clLetterRoot;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.rclSearch = rclSearch;
    this.rvType = rvType;
    this.sideBar = sideBar;
    this.stateLayout = stateLayout;
    this.tvCancel = tvCancel;
    this.tvLetter = tvLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityPersonalInfoVarietySearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityPersonalInfoVarietySearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; a given parent only provides its layout params until the
    // optional addView below.
    View root = inflater.inflate(R.layout.chat_activity_personal_info_variety_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms finish here, so a missing view throws even after the root has been added
    // to a parent.
    return bind(root);
  }

  @NonNull
  public static ChatActivityPersonalInfoVarietySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id names it in the exception.
    int id;
    // Nine lookups in a fixed order; if, say, both etSearch and tvLetter are absent, the break
    // after etSearch fires first and only etSearch is reported.
    missingId: {
      id = R.id.clLetterRoot;
      ConstraintLayout clLetterRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLetterRoot == null) {
        break missingId;
      }

      id = R.id.etSearch;
      ClearEditTextView etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rclSearch;
      RConstraintLayout rclSearch = ViewBindings.findChildViewById(rootView, id);
      if (rclSearch == null) {
        break missingId;
      }

      id = R.id.rvType;
      // A RecyclerView field with this id also appears in the market binding; each class looks it
      // up only within its own root.
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.sideBar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      GoogleTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ChatActivityPersonalInfoVarietySearchBinding((ConstraintLayout) rootView,
          clLetterRoot, etSearch, ivSearch, rclSearch, rvType, sideBar, stateLayout, tvCancel,
          tvLetter);
    }
    // Reached only after a break, with id left at the failed lookup, which is rendered as its
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
