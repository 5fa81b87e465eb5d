/*
 * Binds the analysis screen: a header row with an indicator, an arrow and a unit label, plus a
 * page header, a spacer view and a ViewPager2. inflate builds the layout and hands it to bind.
 * bind resolves seven children in a fixed order and throws a NullPointerException naming the first
 * one missing, so only a fully resolved binding is returned. The root view is held privately and
 * read back through getRoot.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.uilib.widget.GoogleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMianAnalysisBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Typed as plain View, so any view class under the space id satisfies the lookup.
   */
  @NonNull
  public final View space;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final GoogleTextView tvUnit;

  @NonNull
  public final ViewPager2 viewpager2;

  private FragmentMianAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull AppCompatImageView ivArrow,
      @NonNull LinearLayout llHeader, @NonNull View space, @NonNull CommonPageHeader toolbar,
      @NonNull GoogleTextView tvUnit, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivArrow = ivArrow;
    this.llHeader = llHeader;
    this.space = space;
    this.toolbar = toolbar;
    this.tvUnit = tvUnit;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMianAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMianAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the layout root for bind. addView below attaches
    // the root when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mian_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMianAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in "id" so a missing child can be reported by name.
    int id;
    // Lookup order decides which id is reported: if both iv_arrow and tv_unit are absent, the
    // block is left at iv_arrow and the message names only iv_arrow.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout and throws ClassCastException for any other root type.
      return new FragmentMianAnalysisBinding((LinearLayout) rootView, indicator, ivArrow, llHeader,
          space, toolbar, tvUnit, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
