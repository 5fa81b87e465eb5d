/*
 * Shows a four-page onboarding pager in which each page is a ViewPageFragment given its index
 * through the "action_tag" argument. A page indicator is hidden while the last page is shown.
 * bindView fills the viewPager and indicator fields, and onCreate dereferences both right after
 * super.onCreate, so they must be set by the time it returns. The guide is marked as shown in
 * GuideHelper as soon as the pager is built, not when the user reaches the end. The status bar is
 * hidden for the whole screen.
 */
package com.evretra.bls.maincontainer.guide.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.guide.viewpage.view.ViewPageFragment;
import com.evretra.bls.uilib.adapter.CommonViewPagerAdapter;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements IBaseView {

  ViewPager viewPager;
  ViewPagerIndicator indicator;
  /**
   * Number of guide pages. ImpViewPagePresenter has a case for each index 0 to 3, and index
   * PAGE_SIZE - 1 hides the indicator.
   */
  private final static int PAGE_SIZE = 4;

  @Override
  protected int getLayoutId() {
    return R.layout.maincontainer_activity_guide;
  }

  @Override
  protected void bindView(Object bundle, View rootView) {
    viewPager = rootView.findViewById(R.id.view_page_type);
    indicator = rootView.findViewById(R.id.v_indicator);
  }

  @Override
  public IBasePresenter attachPresenter() {
    // This screen has no presenter; each page fragment brings its own.
    return null;
  }

  @Override
  protected void initStatusBar() {
    // Hides the status bar so the guide pages use the full screen height.
    ImmersionBar.with(this)
        .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
        .init();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The listener is registered before the adapter is set; after that it only reacts to later
    // page selections.
    initIndicator();
    List<Fragment> list = new ArrayList<>();
    for (int i = 0; i < PAGE_SIZE; i++) {
      list.add(createFragment(i));
    }

    CommonViewPagerAdapter adapter = new CommonViewPagerAdapter(getSupportFragmentManager(), list);
    viewPager.setAdapter(adapter);
    indicator.setViewPager(viewPager);
    // Written on creation, so the guide counts as shown even if the user leaves before the last
    // page.
    GuideHelper.saveHasShownGuideState();
  }

  private Fragment createFragment(int position) {
    Fragment fragment = new ViewPageFragment();
    Bundle bundle = new Bundle();
    // The key and index are read back by ImpViewPagePresenter.initPage to pick that page's image
    // and text.
    bundle.putInt("action_tag", position);
    fragment.setArguments(bundle);
    return fragment;
  }

  private void initIndicator() {
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // With PAGE_SIZE 4, selecting index 3 hides the indicator, and swiping back to 0 to 2
        // shows it again.
        if (position == PAGE_SIZE - 1) {
          indicator.setVisibility(View.GONE);
        } else {
          indicator.setVisibility(View.VISIBLE);
        }

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }
}
