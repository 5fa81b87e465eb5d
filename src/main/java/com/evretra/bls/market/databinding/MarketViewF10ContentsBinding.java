/*
 * Binds the contents section layout: a linear layout with a main title, an empty-state frame, and
 * an action area that carries its own nested binding. bind resolves the children in order. For the
 * action area it first finds the plain view by ID and then binds the included layout from it, so
 * the nested binding's own checks run partway through this one.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.databinding.UilibLayoutStateEmptySmallBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewF10ContentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvMainTitle;

  /**
   * Holds the nested binding rather than a view; that binding's root is the view found under
   * v_action.
   */
  @NonNull
  public final UilibLayoutStateEmptySmallBinding vAction;

  @NonNull
  public final FrameLayout vEmpty;

  private MarketViewF10ContentsBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvMainTitle, @NonNull UilibLayoutStateEmptySmallBinding vAction,
      @NonNull FrameLayout vEmpty) {
    this.rootView = rootView;
    this.tvMainTitle = tvMainTitle;
    this.vAction = vAction;
    this.vEmpty = vEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewF10ContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketViewF10ContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_view_f10_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketViewF10ContentsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.tv_main_title;
      GoogleTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.v_action;
      // Found as a plain View because the field stores a binding, not a view; the nested bind
      // below turns it into that binding.
      View vAction = ViewBindings.findChildViewById(rootView, id);
      if (vAction == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out; at that point tv_main_title
      // has been checked, but v_empty has not yet been looked up.
      UilibLayoutStateEmptySmallBinding binding_vAction = UilibLayoutStateEmptySmallBinding.bind(vAction);

      // Reassigning id before this lookup keeps the message correct: if v_empty is absent, id no
      // longer points to v_action.
      id = R.id.v_empty;
      FrameLayout vEmpty = ViewBindings.findChildViewById(rootView, id);
      if (vEmpty == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new MarketViewF10ContentsBinding((LinearLayout) rootView, tvMainTitle, binding_vAction,
          vEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
