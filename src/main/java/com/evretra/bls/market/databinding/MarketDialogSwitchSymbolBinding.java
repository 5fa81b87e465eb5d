/*
 * Binds a dialog layout holding a close icon, a title container, a list and an included search bar
 * to typed fields. The inflate overloads build the view tree from the layout resource and then
 * hand its root to bind. bind looks up each required child by id, wraps the search include in its
 * own binding and stores all references in final fields, so callers reach views without repeated
 * lookups. If any required child is absent, binding fails with an exception naming that view's
 * resource.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.databinding.UilibIncludeSearchBinding;
import com.ruffian.library.widget.RLinearLayout;

public final class MarketDialogSwitchSymbolBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivShutDown;

  @NonNull
  public final FrameLayout rlTitle;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final UilibIncludeSearchBinding vSearch;

  private MarketDialogSwitchSymbolBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatImageView ivShutDown, @NonNull FrameLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull UilibIncludeSearchBinding vSearch) {
    this.rootView = rootView;
    this.ivShutDown = ivShutDown;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.vSearch = vSearch;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogSwitchSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogSwitchSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, but passing parent still lets it supply layout params;
    // attaching happens manually below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.market_dialog_switch_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogSwitchSymbolBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; id is assigned
    // before each lookup so it always holds the id that was not found.
    missingId: {
      id = R.id.iv_shut_down;
      AppCompatImageView ivShutDown = ViewBindings.findChildViewById(rootView, id);
      if (ivShutDown == null) {
        break missingId;
      }

      id = R.id.rl_title;
      FrameLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.v_search;
      View vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }
      // The include's root is bound by its own binding class, which performs its own lookups and
      // can throw for views missing inside the include.
      UilibIncludeSearchBinding binding_vSearch = UilibIncludeSearchBinding.bind(vSearch);

      // The cast requires the layout's root to be an RLinearLayout; any other root type raises
      // ClassCastException here.
      return new MarketDialogSwitchSymbolBinding((RLinearLayout) rootView, ivShutDown, rlTitle, rv,
          binding_vSearch);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
