/*
 * Binds the three child views of the market_dialog_bottom_info layout to typed fields so a dialog
 * can reach them without repeated lookups. Both inflate overloads end in bind, which can also take
 * a root that is already inflated. bind looks up each child by id in a fixed order and builds the
 * holder only when every one is found; otherwise it throws, naming the first id it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogBottomInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleRTextView rtvKnown;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketDialogBottomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleRTextView rtvKnown, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.rtvKnown = rtvKnown;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogBottomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogBottomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // is done by the explicit addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.market_dialog_bottom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogBottomInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rtv_known;
      GoogleRTextView rtvKnown = ViewBindings.findChildViewById(rootView, id);
      if (rtvKnown == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown here instead of the missing-view message.
      return new MarketDialogBottomInfoBinding((ConstraintLayout) rootView, rtvKnown, tvContent,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message points at the
    // absent view in the layout rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
