/*
 * Binds the macrodata_include_table_ecomic layout, a LinearLayout root with three GoogleTextView
 * children, to typed final fields. The inflate overloads funnel into bind, which looks up each
 * child once and fails fast if one is absent.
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

public final class MacrodataIncludeTableEcomicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GoogleTextView tvTableBefore;

  @NonNull
  public final GoogleTextView tvTableDate;

  @NonNull
  public final GoogleTextView tvTableNow;

  private MacrodataIncludeTableEcomicBinding(@NonNull LinearLayout rootView,
      @NonNull GoogleTextView tvTableBefore, @NonNull GoogleTextView tvTableDate,
      @NonNull GoogleTextView tvTableNow) {
    this.rootView = rootView;
    this.tvTableBefore = tvTableBefore;
    this.tvTableDate = tvTableDate;
    this.tvTableNow = tvTableNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataIncludeTableEcomicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataIncludeTableEcomicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, and attaching happens separately below. The parent
    // must therefore be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.macrodata_include_table_ecomic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataIncludeTableEcomicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters only for reporting: with both tv_table_date and tv_table_now absent, only
    // tv_table_date is named, since the block exits at the first null.
    missingId: {
      id = R.id.tv_table_before;
      GoogleTextView tvTableBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvTableBefore == null) {
        break missingId;
      }

      id = R.id.tv_table_date;
      GoogleTextView tvTableDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTableDate == null) {
        break missingId;
      }

      id = R.id.tv_table_now;
      GoogleTextView tvTableNow = ViewBindings.findChildViewById(rootView, id);
      if (tvTableNow == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new MacrodataIncludeTableEcomicBinding((LinearLayout) rootView, tvTableBefore,
          tvTableDate, tvTableNow);
    }
    // id still holds the value set just before the failing lookup, which turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
