/*
 * Binds the macrodata_fragment_market layout: a LinearLayout root and one required RecyclerView
 * found by id. Inflation goes through bind, which returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;

public final class MacrodataFragmentMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lvMacroMarketList;

  /**
   * Private; bind is the only caller, so the list field is never null.
   */
  private MacrodataFragmentMarketBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lvMacroMarketList) {
    this.rootView = rootView;
    this.lvMacroMarketList = lvMacroMarketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent. Attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.macrodata_fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentMarketBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.lv_macro_market_list;
      RecyclerView lvMacroMarketList = ViewBindings.findChildViewById(rootView, id);
      if (lvMacroMarketList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new MacrodataFragmentMarketBinding((LinearLayout) rootView, lvMacroMarketList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
