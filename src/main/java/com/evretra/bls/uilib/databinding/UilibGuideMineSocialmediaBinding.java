/*
 * Builds a typed holder for the uilib_guide_mine_socialmedia layout, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass its root to bind. bind
 * looks up the tip text and the tvIKnow view by id and stores them, with the root, in final
 * fields. Since bind is the only way to build an instance, every field is set once and is
 * non-null, and a missing view makes bind throw instead of returning a partial holder.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Instances come only from bind, through the private constructor, so callers never see a
 * half-filled binding.
 */
public final class UilibGuideMineSocialmediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final SuperTextView tvIKnow;

  private UilibGuideMineSocialmediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tip, @NonNull SuperTextView tvIKnow) {
    this.rootView = rootView;
    this.tip = tip;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideMineSocialmediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideMineSocialmediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent while still returning the layout's own root. If attach were true, inflate would
    // return parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.uilib_guide_mine_socialmedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideMineSocialmediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return below, so control
    // reaches the throw with id still naming the view that was not found.
    missingId: {
      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      SuperTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      return new UilibGuideMineSocialmediaBinding((ConstraintLayout) rootView, tip, tvIKnow);
    }
    // For example, if tip is found but tvIKnow is not, id still holds R.id.tvIKnow, so the
    // exception message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
