/*
 * Wraps the Material TabLayoutMediator, so tabs follow a ViewPager2 while each tab is configured
 * through this class's own callback. The short constructor turns on both automatic tab refresh
 * when the adapter changes and smooth scrolling on tab clicks. Nothing is linked until attach is
 * called, and detach undoes it.
 */
package com.evretra.bls.uilib.widget;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * 把 TabLayout 与 ViewPager2 关联: 标签由 {@link TabConfigurationStrategy} 配置,
 * 可选择数据变化时是否自动刷新标签、点击标签时是否平滑滚动.
 */
public class XTabLayoutMediator {

    /**
     * 配置第 position 个标签
     */
    public interface TabConfigurationStrategy {
        void onConfigureTab(@NonNull TabLayout.Tab tab, int position);
    }

    private final TabLayoutMediator mediator;

    public XTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
                              @NonNull TabConfigurationStrategy strategy) {
        this(tabLayout, viewPager, true, true, strategy);
    }

    public XTabLayoutMediator(@NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, boolean autoRefresh,
                              boolean smoothScroll, @NonNull TabConfigurationStrategy strategy) {
        // The strategy is adapted by method reference, so the mediator calls onConfigureTab for
        // each tab it creates.
        mediator = new TabLayoutMediator(tabLayout, viewPager, autoRefresh, smoothScroll, strategy::onConfigureTab);
    }

    public void attach() {
        mediator.attach();
    }

    public void detach() {
        mediator.detach();
    }
}
