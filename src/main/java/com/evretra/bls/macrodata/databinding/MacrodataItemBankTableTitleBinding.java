/*
 * Binds the macrodata_item_bank_table_title layout, whose LinearLayout root is also exposed as
 * llContain, to one GoogleTextView found by id. The inflate overloads delegate to bind, which
 * returns the binding or throws naming the absent child.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemBankTableTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final GoogleTextView tvContent;

  private MacrodataItemBankTableTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContain, @NonNull GoogleTextView tvContent) {
    this.rootView = rootView;
    this.llContain = llContain;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemBankTableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemBankTableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_item_bank_table_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemBankTableTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is reused as the container field, so a non-LinearLayout root fails here with
      // ClassCastException before the id lookup.
      LinearLayout llContain = (LinearLayout) rootView;

      id = R.id.tv_content;
      // This is the only lookup, so it is the only id the missing-view exception can ever name.
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new MacrodataItemBankTableTitleBinding((LinearLayout) rootView, llContain, tvContent);
    }
    // Converts the failed id into its full package:id/tv_content name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
