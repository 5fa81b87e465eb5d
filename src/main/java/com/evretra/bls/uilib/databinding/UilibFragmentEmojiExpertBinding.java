/*
 * Binds the emoji-expert fragment layout to typed fields for its five required child views. Either
 * inflate overload inflates the layout and passes the root to bind, or callers call bind on a view
 * they already inflated. Only bind calls the private constructor, so each instance holds all five
 * views, and a layout lacking any of those ids fails at bind time.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.R;

public final class UilibFragmentEmojiExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final HorizontalScrollView svEmojiTab;

  @NonNull
  public final LinearLayout vBottom;

  @NonNull
  public final ViewPager vpEmoji;

  private UilibFragmentEmojiExpertBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull RecyclerView rvTab,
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
  public static UilibFragmentEmojiExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so parent only supplies layout params. Attaching is done by addView
   * when asked, and attachToParent true with a null parent throws NullPointerException there.
   */
  @NonNull
  public static UilibFragmentEmojiExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_fragment_emoji_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibFragmentEmojiExpertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each break skips the return while id still holds the last id searched. Lookups run in
    // declaration order, so if rv_tab is absent the message names rv_tab even when vp_emoji is
    // missing too.
    missingId: {
      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_tab;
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
      ViewPager vpEmoji = ViewBindings.findChildViewById(rootView, id);
      if (vpEmoji == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new UilibFragmentEmojiExpertBinding((ConstraintLayout) rootView, ivDelete, rvTab,
          svEmojiTab, vBottom, vpEmoji);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
