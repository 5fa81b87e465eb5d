/*
 * Binds the signal fragment layout, whose root is a LinearLayout, to typed references for an
 * indicator, a header, a unit label and a ViewPager2. The inflate overloads create the view and
 * hand it to bind, and bind checks each required child in order. The holder is returned only when
 * all four children are present; if one is missing, bind throws and names its ID.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The holder keeps only final view references and holds no other state. getRoot returns the
 * LinearLayout as its own type.
 */
public final class VipAiSignalFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ConstraintLayout llHeader;

  @NonNull
  public final GoogleTextView tvUnit;

  @NonNull
  public final ViewPager2 viewpager2;

  private VipAiSignalFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ConstraintLayout llHeader,
      @NonNull GoogleTextView tvUnit, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llHeader = llHeader;
    this.tvUnit = tvUnit;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off here so that bind gets this layout's root even when a parent is
    // given.
    View root = inflater.inflate(R.layout.vip_ai_signal_fragment, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true and a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the checks decides which ID is reported when more than one is missing:
    // indicator, then llHeader, tv_unit and viewpager2.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llHeader;
      ConstraintLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // The layout ID tv_unit is exposed as the field tvUnit. Renaming it in the layout makes this
      // lookup fail.
      id = R.id.tv_unit;
      GoogleTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast assumes that the layout root is still a LinearLayout.
      return new VipAiSignalFragmentBinding((LinearLayout) rootView, indicator, llHeader, tvUnit,
          viewpager2);
    }
    // id still holds the ID from the last lookup that failed, which gives the message a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
