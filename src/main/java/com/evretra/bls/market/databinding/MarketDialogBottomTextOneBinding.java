/*
 * Inflates or wraps the market_dialog_bottom_text_one layout and keeps typed references to its
 * LinearLayout root and its one text view. Both inflate overloads end in bind, and bind is the
 * only code that calls the private constructor, so a binding never exists without its text view.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketDialogBottomTextOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvContent;

  private MarketDialogBottomTextOneBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketDialogBottomTextOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketDialogBottomTextOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build the root's layout
    // params from the parent while attaching stays under the flag below. attachToParent true needs
    // a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.market_dialog_bottom_text_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketDialogBottomTextOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      // When tv_content is absent, the break leaves the labeled block with id still set to it, so
      // the message below names that view.
      if (tvContent == null) {
        break missingId;
      }

      return new MarketDialogBottomTextOneBinding((LinearLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
