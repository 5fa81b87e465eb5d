/*
 * Wraps the views of the mine_include_get_code layout, a code input field and two text views, in
 * final typed fields. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by ID, then either returns a binding holding them or throws when one
 * is absent.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineIncludeGetCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleEditText etCode;

  @NonNull
  public final GoogleTextView tvCountDown;

  @NonNull
  public final GoogleTextView tvGetCode;

  private MineIncludeGetCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleEditText etCode, @NonNull GoogleTextView tvCountDown,
      @NonNull GoogleTextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.tvCountDown = tvCountDown;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineIncludeGetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineIncludeGetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater returning the layout's own root instead of parent,
    // which bind needs. Attaching is done separately below, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_include_get_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineIncludeGetCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before the lookup, so breaking out leaves id naming the first
    // missing view. For example, with et_code present but tv_count_down absent, the message ends
    // with a name of the form package:id/tv_count_down.
    missingId: {
      id = R.id.et_code;
      GoogleEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      GoogleTextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      GoogleTextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new MineIncludeGetCodeBinding((ConstraintLayout) rootView, etCode, tvCountDown,
          tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
