/*
 * Binds the mine_adapter_country_select_location layout, whose LinearLayout root is exposed both
 * through getRoot and as llLocation. bind needs only one child, tv_location, and throws a
 * NullPointerException naming it when it is absent.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineAdapterCountrySelectLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final GoogleTextView tvLocation;

  private MineAdapterCountrySelectLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLocation, @NonNull GoogleTextView tvLocation) {
    this.rootView = rootView;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineAdapterCountrySelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineAdapterCountrySelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching is a separate addView, so
    // the return value stays the inflated root.
    View root = inflater.inflate(R.layout.mine_adapter_country_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineAdapterCountrySelectLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast rather than looked up, before any id is set. A root that is not a
      // LinearLayout therefore throws ClassCastException here, not the missing-id exception.
      LinearLayout llLocation = (LinearLayout) rootView;

      id = R.id.tv_location;
      GoogleTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new MineAdapterCountrySelectLocationBinding((LinearLayout) rootView, llLocation,
          tvLocation);
    }
    // Only reachable after the tv_location check fails, so id always holds tv_location's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
