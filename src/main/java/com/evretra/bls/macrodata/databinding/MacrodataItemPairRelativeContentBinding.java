/*
 * Binds a row whose ConstraintLayout root contains seven text views with the ids tv_d1, tv_h1,
 * tv_h4, tv_m15, tv_m5, tv_month1 and tv_w1. The inflate methods create the row and pass it to
 * bind. bind resolves all seven before the constructor runs, so a row missing any one of them
 * produces an exception instead of a partly filled binding.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MacrodataItemPairRelativeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvD1;

  @NonNull
  public final GoogleTextView tvH1;

  @NonNull
  public final GoogleTextView tvH4;

  @NonNull
  public final GoogleTextView tvM15;

  @NonNull
  public final GoogleTextView tvM5;

  @NonNull
  public final GoogleTextView tvMonth1;

  @NonNull
  public final GoogleTextView tvW1;

  /**
   * The parameter order here must match the argument order in bind's constructor call. All seven
   * parameters are GoogleTextView, so swapping two would still compile and would quietly attach
   * the wrong view to a field.
   */
  private MacrodataItemPairRelativeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvD1, @NonNull GoogleTextView tvH1, @NonNull GoogleTextView tvH4,
      @NonNull GoogleTextView tvM15, @NonNull GoogleTextView tvM5,
      @NonNull GoogleTextView tvMonth1, @NonNull GoogleTextView tvW1) {
    this.rootView = rootView;
    this.tvD1 = tvD1;
    this.tvH1 = tvH1;
    this.tvH4 = tvH4;
    this.tvM15 = tvM15;
    this.tvM5 = tvM5;
    this.tvMonth1 = tvMonth1;
    this.tvW1 = tvW1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataItemPairRelativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataItemPairRelativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false means the inflater returns the row itself. With true it would
    // return the parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.macrodata_item_pair_relative_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataItemPairRelativeContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups follow the order d1, h1, h4, m15, m5, month1, w1. For example, if tv_h4
    // and tv_w1 are both absent, the block is left at tv_h4 and only that name appears in the
    // message.
    missingId: {
      id = R.id.tv_d1;
      GoogleTextView tvD1 = ViewBindings.findChildViewById(rootView, id);
      if (tvD1 == null) {
        break missingId;
      }

      id = R.id.tv_h1;
      GoogleTextView tvH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvH1 == null) {
        break missingId;
      }

      id = R.id.tv_h4;
      GoogleTextView tvH4 = ViewBindings.findChildViewById(rootView, id);
      if (tvH4 == null) {
        break missingId;
      }

      id = R.id.tv_m15;
      GoogleTextView tvM15 = ViewBindings.findChildViewById(rootView, id);
      if (tvM15 == null) {
        break missingId;
      }

      id = R.id.tv_m5;
      GoogleTextView tvM5 = ViewBindings.findChildViewById(rootView, id);
      if (tvM5 == null) {
        break missingId;
      }

      id = R.id.tv_month1;
      GoogleTextView tvMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.tv_w1;
      GoogleTextView tvW1 = ViewBindings.findChildViewById(rootView, id);
      if (tvW1 == null) {
        break missingId;
      }

      return new MacrodataItemPairRelativeContentBinding((ConstraintLayout) rootView, tvD1, tvH1,
          tvH4, tvM15, tvM5, tvMonth1, tvW1);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
