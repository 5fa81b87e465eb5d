/*
 * Wraps the market_dialog_shortcut_menu_edit resource, a ConstraintLayout that holds a Flow
 * helper, a close icon, a divider, two RecyclerViews and five text views. Callers use inflate,
 * which builds the view tree and delegates to bind, or call bind on a tree they already have. bind
 * is the only path to the private constructor. It checks the ten children one by one in a fixed
 * order and either returns a binding with every field set or throws, naming the first missing ID.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogShortcutMenuEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow is a ConstraintLayout helper view, but bind still treats it as required like the others.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvMoreMenu;

  @NonNull
  public final RecyclerView rvShortcutMenu;

  @NonNull
  public final GoogleTextView tvEdit;

  @NonNull
  public final GoogleTextView tvEmptyTips;

  @NonNull
  public final GoogleTextView tvMenuTitle1;

  @NonNull
  public final GoogleTextView tvMenuTitle2;

  @NonNull
  public final GoogleTextView tvTips;

  /**
   * Five parameters share the GoogleTextView type and two share RecyclerView, so swapping
   * positions here or in the call in bind still compiles yet binds the wrong views to fields.
   */
  private MarketDialogShortcutMenuEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull AppCompatImageView ivClose, @NonNull View line,
      @NonNull RecyclerView rvMoreMenu, @NonNull RecyclerView rvShortcutMenu,
      @NonNull GoogleTextView tvEdit, @NonNull GoogleTextView tvEmptyTips,
      @NonNull GoogleTextView tvMenuTitle1, @NonNull GoogleTextView tvMenuTitle2,
      @NonNull GoogleTextView tvTips) {
    this.rootView = rootView;
    this.flow = flow;
    this.ivClose = ivClose;
    this.line = line;
    this.rvMoreMenu = rvMoreMenu;
    this.rvShortcutMenu = rvShortcutMenu;
    this.tvEdit = tvEdit;
    this.tvEmptyTips = tvEmptyTips;
    this.tvMenuTitle1 = tvMenuTitle1;
    this.tvMenuTitle2 = tvMenuTitle2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogShortcutMenuEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogShortcutMenuEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_dialog_shortcut_menu_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogShortcutMenuEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so on a break id names the view that failed; for
    // example, if tv_edit is missing after the first five are found, the exception reports the
    // resource name for R.id.tv_edit and the four text views after it are never looked up.
    missingId: {
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_more_menu;
      RecyclerView rvMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMoreMenu == null) {
        break missingId;
      }

      id = R.id.rv_shortcut_menu;
      RecyclerView rvShortcutMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvShortcutMenu == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      GoogleTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      GoogleTextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_menu_title_1;
      GoogleTextView tvMenuTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_title_2;
      GoogleTextView tvMenuTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      GoogleTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root that is not a ConstraintLayout
      // still fails this cast with ClassCastException.
      return new MarketDialogShortcutMenuEditBinding((ConstraintLayout) rootView, flow, ivClose,
          line, rvMoreMenu, rvShortcutMenu, tvEdit, tvEmptyTips, tvMenuTitle1, tvMenuTitle2, tvTips);
    }
    // The message is built from the resource name, so an ID with no resource entry makes
    // getResourceName throw Resources.NotFoundException before this exception is created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
