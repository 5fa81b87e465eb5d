/*
 * Gives typed access to the uilib_fragment_emoji layout, whose ConstraintLayout root holds a
 * delete ImageView, a tab RecyclerView, a HorizontalScrollView, a bottom LinearLayout and a
 * ViewPager. inflate builds the tree and calls bind. bind finds all five children and throws,
 * naming the first absent one, if any lookup fails. The binding holds no other state; its fields
 * are final references set once in the constructor.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.R;

public final class UilibFragmentEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final HorizontalScrollView svEmojiTab;

  @NonNull
  public final LinearLayout vBottom;

  @NonNull
  public final ViewPager vpEmoji;

  private UilibFragmentEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull RecyclerView rvTab,
      @NonNull HorizontalScrollView svEmojiTab, @NonNull LinearLayout vBottom,
      @NonNull ViewPager vpEmoji) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.rvTab = rvTab;
    this.svEmojiTab = svEmojiTab;
    this.vBottom = vBottom;
    this.vpEmoji = vpEmoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibFragmentEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only shapes the layout params. Attaching happens
    // solely in the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_fragment_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibFragmentEmojiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    missingId: {
      // The lookups run in the order iv_delete, rv_tab, sv_emoji_tab, v_bottom, vp_emoji. A tree
      // missing both rv_tab and vp_emoji reports rv_tab, and the later ones are not searched.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      // The generic lookup result is assigned to a RecyclerView, so an rv_tab id on a view of
      // another class throws ClassCastException rather than counting as missing.
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.sv_emoji_tab;
      HorizontalScrollView svEmojiTab = ViewBindings.findChildViewById(rootView, id);
      if (svEmojiTab == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      LinearLayout vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.vp_emoji;
      // ViewPager here is the androidx.viewpager class. A view of another pager class carrying
      // this id would fail the typed assignment.
      ViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The root is cast only now, so a non-ConstraintLayout root that lacks any child reports the
      // missing id, and one that has all five children throws ClassCastException here.
      return new UilibFragmentEmojiBinding((ConstraintLayout) rootView, ivDelete, rvTab,
          svEmojiTab, vBottom, vpEmoji);
    }
    // Reached only via break, with id holding the first child that was not found. getResourceName
    // gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
