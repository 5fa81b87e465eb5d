/*
 * Load-more footer for SmartRefreshLayout that inflates one of two layouts into itself and shows a
 * Lottie spinner while loading. The refresh layout drives it: onStartAnimator plays the animation
 * and onFinish cancels it. setNoMoreData swaps the loading row for a no-more view that is inflated
 * from a ViewStub on first use. Only the (Context, int) constructor can pick the high layout;
 * every other constructor uses the normal one.
 */
package com.evretra.bls.uilib.widget.listdataview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.galvenia.common.utils.BLResUtils;

public class BlsRefreshFooter extends LinearLayout implements RefreshFooter {


    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_HIGH = 1;

    /**
     * This must hold its final value before initView runs, which is why the type constructor
     * assigns it before calling initView.
     */
    private int type = TYPE_NORMAL;

    private View view;
    private View noMoreView;

    private ViewStub stubNoMore;


    private LinearLayout llLoading;

    LottieAnimationView mAnimationView;

    public BlsRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public BlsRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlsRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BlsRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public BlsRefreshFooter(Context context, int type) {
        super(context);
        this.type = type;
        initView(context);
    }

    /**
     * Passing this as the root attaches the inflated layout to the footer, and inflate then
     * returns the footer itself, so view and this refer to the same object.
     */
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (type == TYPE_HIGH) {
            view = mInflater.inflate(R.layout.uilib_layout_refresh_foot_high, this);
        } else {
            view = mInflater.inflate(R.layout.uilib_layout_refresh_foot, this);
        }

        mAnimationView = view.findViewById(R.id.loading_lottie);
        stubNoMore = view.findViewById(R.id.stub_no_more);
        llLoading = view.findViewById(R.id.ll_loading);

    }

    /**
     * ground is a drawable resource for cl_root and color is a color resource resolved through
     * BLResUtils. Either part is skipped when its view is not found in the inflated layout.
     */
    public void setFooterStyle(@DrawableRes int ground, @ColorRes int color) {
        if (view != null) {
            View clRoot = this.view.findViewById(R.id.cl_root);
            TextView tvLoading = this.view.findViewById(R.id.tv_loading);
            if (clRoot != null)
                clRoot.setBackgroundResource(ground);
            if (tvLoading != null)
                tvLoading.setTextColor(BLResUtils.getColor(color));
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // A ViewStub can be inflated only once, so the result is cached in noMoreView. The first
        // call inflates it whichever way the flag is set.
        if (noMoreView == null)
            noMoreView = stubNoMore.inflate();
        // The loading row and the no-more view are kept mutually exclusive: exactly one of them is
        // visible after each call.
        if (noMoreData) {
            llLoading.setVisibility(GONE);
            noMoreView.setVisibility(VISIBLE);
        } else {
            llLoading.setVisibility(VISIBLE);
            noMoreView.setVisibility(GONE);
        }
        // Returns true for both values of the flag, telling the layout that this footer displays
        // the no-more state itself.
        return true;
    }

    @Override
    public void setPrimaryColors(int... colors) {
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move together with the list content instead of staying fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Playback starts only when the layout begins loading, not while the user is dragging.
        mAnimationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mAnimationView.cancelAnimation();
        // Zero is the delay in milliseconds before the layout retracts the footer, so it retracts
        // at once.
        return 0;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {

    }


    @Override
    public boolean isSupportHorizontalDrag() {
        // Horizontal drags are not supported, so nothing is done with horizontal movement.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }
}
