/*
 * A FrameLayout tab title whose look comes from an inflated child layout and whose styling is left
 * to a listener. Only onSelected and onDeselected reach the listener, and nothing happens while no
 * listener is set. Swipe progress callbacks do nothing here.
 */
package com.evretra.bls.uilib.indicatoradapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class NewsNavigationTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private OnPagerTitleChangeListener mOnPagerTitleChangeListener;
    private ContentPositionDataProvider mContentPositionDataProvider;

    public NewsNavigationTitleView(Context context) {
        super(context);
    }

    public void setContentView(int layoutId) {
        // Inflating with no parent drops the layout root's own layout_ attributes, and addView
        // then gives the child FrameLayout's default match-parent parameters; each call adds
        // another child.
        addView(LayoutInflater.from(getContext()).inflate(layoutId, null));
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        mOnPagerTitleChangeListener = listener;
    }

    public void setContentPositionDataProvider(ContentPositionDataProvider provider) {
        mContentPositionDataProvider = provider;
    }

    public void onSelected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    public void onDeselected(int index, int totalCount) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    public int getContentLeft() {
        return 0;
    }

    public int getContentTop() {
        return 0;
    }

    public int getContentRight() {
        return 0;
    }

    public int getContentBottom() {
        return 0;
    }

    public interface ContentPositionDataProvider {
        int getContentLeft();

        int getContentTop();

        int getContentRight();

        int getContentBottom();
    }

    /**
     * Mirrors the pager title callbacks so an adapter can restyle the inflated content; this view
     * forwards only onSelected and onDeselected to it.
     */
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }


}
