/*
 * Binds the tab sort dialog layout to typed fields. Either inflate method builds the view tree
 * from the layout resource and passes it to bind. Bind looks up ten child views by id in a fixed
 * order and hands them, with the ConstraintLayout root, to the private constructor. A missing
 * child stops binding with a NullPointerException that names the first id not found, so a binding
 * object exists only when every child has been found.
 */
package com.evretra.bls.market.databinding;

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

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogTabSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private MarketDialogTabSortBinding(@NonNull ConstraintLayout rootView, @NonNull Flow flow,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull RecyclerView rvMoreMenu,
      @NonNull RecyclerView rvShortcutMenu, @NonNull GoogleTextView tvEdit,
      @NonNull GoogleTextView tvEmptyTips, @NonNull GoogleTextView tvMenuTitle1,
      @NonNull GoogleTextView tvMenuTitle2, @NonNull GoogleTextView tvTips) {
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
  public static MarketDialogTabSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogTabSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent still lets it build the root's
    // layout params. When attachToParent is true the parent must be non-null, or the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.market_dialog_tab_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after addView, so if a child is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static MarketDialogTabSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.flow;
      // findChildViewById searches the root's descendants. If the view under this id has another
      // type, the cast throws ClassCastException rather than the NullPointerException below.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Example: flow, iv_close and line are found but rv_more_menu is not. Then id still holds
      // R.id.rv_more_menu at the break, the later lookups are skipped, and the message names that
      // resource.
      id = R.id.rv_more_menu;
      RecyclerView rvMoreMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMoreMenu == null) {
        break missingId;
      }

      id = R.id.rv_shortcut_menu;
      RecyclerView rvShortcutMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvShortcutMenu == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      GoogleTextView tvEdit = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      GoogleTextView tvEmptyTips = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = R.id.tv_menu_title_1;
      GoogleTextView tvMenuTitle1 = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_menu_title_2;
      GoogleTextView tvMenuTitle2 = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      GoogleTextView tvTips = (GoogleTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even after every child was found.
      return new MarketDialogTabSortBinding((ConstraintLayout) rootView, flow, ivClose, line,
          rvMoreMenu, rvShortcutMenu, tvEdit, tvEmptyTips, tvMenuTitle1, tvMenuTitle2, tvTips);
    }
    // Reached only through a break, so id is the resource that was not found, turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
