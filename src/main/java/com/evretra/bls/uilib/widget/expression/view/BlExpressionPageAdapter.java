/*
 * Serves prebuilt page views to a ViewPager. Each view is added to the container when requested,
 * serves as its own key in isViewFromObject, and is removed once the pager drops it.
 */
package com.evretra.bls.uilib.widget.expression.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class BlExpressionPageAdapter extends PagerAdapter {

    private List<View> pageViews;

    public BlExpressionPageAdapter(List<View> list) {
        pageViews = list;
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must have removed it before it is added
        // again.
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
