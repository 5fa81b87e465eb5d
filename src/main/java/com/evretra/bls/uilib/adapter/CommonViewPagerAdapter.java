/*
 * Serves a fixed list of Fragments to a ViewPager. It passes BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
 * to FragmentPagerAdapter, so only the page on screen reaches RESUMED and the others stop at
 * STARTED.
 */
package com.evretra.bls.uilib.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器, 页面为传入的固定列表; 只有当前页进入 resumed (懒加载靠 onResume)
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> fragments;

    public CommonViewPagerAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem is never asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}
