/*
 * Gives typed access to the views of the vip_dialog_my_code layout. Both inflate overloads build
 * the view tree and pass it to bind, which looks up four required children by ID and only then
 * constructs the object. bind can also wrap a tree that was inflated elsewhere. All fields are
 * final and set once in the private constructor, so a returned instance always has every view
 * present.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.vip.R;

public final class VipDialogMyCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so any other root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etMyCode;

  @NonNull
  public final View line;

  @NonNull
  public final SuperTextView tvExchange;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipDialogMyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etMyCode, @NonNull View line, @NonNull SuperTextView tvExchange,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.etMyCode = etMyCode;
    this.line = line;
    this.tvExchange = tvExchange;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipDialogMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipDialogMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params. Attaching happens
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vip_dialog_my_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipDialogMyCodeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to that view's ID, so the
    // exception names the first missing view in this order; et_my_code is reported before tv_title
    // if both are absent.
    missingId: {
      id = R.id.et_my_code;
      GoogleEditText etMyCode = ViewBindings.findChildViewById(rootView, id);
      if (etMyCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      SuperTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new VipDialogMyCodeBinding((ConstraintLayout) rootView, etMyCode, line, tvExchange,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
