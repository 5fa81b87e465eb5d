/*
 * Binds the main list fragment layout to typed references for its root ConstraintLayout and eight
 * children. These are an app bar with a collapsing toolbar, an indicator, a divider view, a
 * statistics view, a refresh layout, a toolbar and a ViewPager2. The inflate overloads inflate the
 * layout and pass it to bind; a view that is already inflated can be passed to bind directly. bind
 * requires every child and stops at the first one it cannot find, throwing with that ID's resource
 * name. The holder keeps only final references.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.ai.last.AISignalStatisticsView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Each public field is non-null once bind succeeds.
 */
public final class VipAiSignalMainLastFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collBar;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * The divider is kept as a plain View, so the layout can use any view class for the ID line
   * without breaking this binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AISignalStatisticsView signalStatistics;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final ViewPager2 viewpager2;

  private VipAiSignalMainLastFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull CollapsingToolbarLayout collBar,
      @NonNull MagicIndicator indicator, @NonNull View line,
      @NonNull AISignalStatisticsView signalStatistics, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull CommonPageHeader toolbar, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.collBar = collBar;
    this.indicator = indicator;
    this.line = line;
    this.signalStatistics = signalStatistics;
    this.smartRefresh = smartRefresh;
    this.toolbar = toolbar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalMainLastFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalMainLastFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off during inflation, so the root given to bind is this layout's
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.vip_ai_signal_main_last_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, and the root is added as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalMainLastFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The checks run in field order: appbar_layout, coll_bar, indicator, line, signalStatistics,
    // smartRefresh, toolbar, viewpager2. If coll_bar and toolbar are both missing, the message
    // names coll_bar.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.coll_bar;
      CollapsingToolbarLayout collBar = ViewBindings.findChildViewById(rootView, id);
      if (collBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.signalStatistics;
      // The view found under signalStatistics must be an AISignalStatisticsView, because the
      // result is stored straight into a variable of that type.
      AISignalStatisticsView signalStatistics = ViewBindings.findChildViewById(rootView, id);
      if (signalStatistics == null) {
        break missingId;
      }

      // The ID smartRefresh is the same one that VipAiSignalLastFragmentBinding looks up, but each
      // binding searches only the root it is given.
      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new VipAiSignalMainLastFragmentBinding((ConstraintLayout) rootView, appbarLayout,
          collBar, indicator, line, signalStatistics, smartRefresh, toolbar, viewpager2);
    }
    // id holds the ID of the lookup that failed, and it is turned into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
