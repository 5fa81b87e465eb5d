/*
 * Wraps the inflated chat_activity_grand_list_main layout in an object that holds typed references
 * to its root ConstraintLayout and eight views below it. Both inflate overloads end in bind. bind
 * looks up each view by id once, in a fixed order, and either returns a fully populated instance
 * or throws naming the first id it could not find. Callers then read the public final fields
 * instead of calling findViewById themselves.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The constructor is private, so instances come only from bind, and every field of an instance
 * refers to a view that was found.
 */
public final class ChatActivityGrandListMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBar;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager2;

  private ChatActivityGrandListMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBar, @NonNull MagicIndicator indicator,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivDown,
      @NonNull LinearLayout llBar, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleTextView tvTitle, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.clBar = clBar;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivDown = ivDown;
    this.llBar = llBar;
    this.stateLayout = stateLayout;
    this.tvTitle = tvTitle;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatActivityGrandListMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatActivityGrandListMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params. The root is
    // added by hand next, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.chat_activity_grand_list_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatActivityGrandListMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so after a break id still holds the failing view's id.
    // If ivDown and tvTitle are both absent, the lookups stop at ivDown and the message names only
    // that one.
    missingId: {
      id = R.id.clBar;
      ConstraintLayout clBar = ViewBindings.findChildViewById(rootView, id);
      if (clBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ivBack;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivDown;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.llBar;
      LinearLayout llBar = ViewBindings.findChildViewById(rootView, id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout.
      return new ChatActivityGrandListMainBinding((ConstraintLayout) rootView, clBar, indicator,
          ivBack, ivDown, llBar, stateLayout, tvTitle, viewpager2);
    }
    // The numeric id is turned into its resource name, so the message shows a readable name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
