/*
 * Binds a toast layout with a constraint-layout root and one message text view. Both inflate
 * overloads delegate to bind, which finds the message child and throws a descriptive exception if
 * it is absent. Only after that does it cast the root.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView message;

  private UilibToastBinding(@NonNull ConstraintLayout rootView, @NonNull GoogleTextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand afterward, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uilib_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibToastBinding bind(@NonNull View rootView) {
    // The lookup uses the platform's android.R.id.message identifier rather than one from this
    // library's R class, so the layout must declare the child with that ID.
    GoogleTextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
    if (message == null) {
      String missingId = rootView.getResources().getResourceName(android.R.id.message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast runs only after the child check, so a wrong root type shows up as a
    // ClassCastException after a successful lookup.
    return new UilibToastBinding((ConstraintLayout) rootView, message);
  }
}
