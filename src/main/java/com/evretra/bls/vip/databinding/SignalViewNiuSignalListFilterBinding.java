/*
 * Wraps the signal_view_niu_signal_list_filter layout: a LinearLayout root holding two
 * MagicIndicator children, mi_orderBy and mi_period. Both inflate overloads hand the new root to
 * bind, which finds both children below it and throws if either is missing, so a constructed
 * binding always holds both indicators.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SignalViewNiuSignalListFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miOrderBy;

  @NonNull
  public final MagicIndicator miPeriod;

  private SignalViewNiuSignalListFilterBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miOrderBy, @NonNull MagicIndicator miPeriod) {
    this.rootView = rootView;
    this.miOrderBy = miOrderBy;
    this.miPeriod = miPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalViewNiuSignalListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalViewNiuSignalListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root rather than the parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.signal_view_niu_signal_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalViewNiuSignalListFilterBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error message.
    int id;
    // mi_orderBy is looked up first, so if both children are absent the error names mi_orderBy
    // only.
    missingId: {
      id = R.id.mi_orderBy;
      MagicIndicator miOrderBy = ViewBindings.findChildViewById(rootView, id);
      if (miOrderBy == null) {
        break missingId;
      }

      id = R.id.mi_period;
      MagicIndicator miPeriod = ViewBindings.findChildViewById(rootView, id);
      if (miPeriod == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another class that has both
      // ids fails here with a ClassCastException.
      return new SignalViewNiuSignalListFilterBinding((LinearLayout) rootView, miOrderBy, miPeriod);
    }
    // The message carries the resource name of the id whose lookup returned null, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
