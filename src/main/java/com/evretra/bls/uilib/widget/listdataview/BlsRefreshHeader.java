/*
 * Pull-to-refresh header for SmartRefreshLayout that pairs a Lottie animation with a status label.
 * During a finger drag, onMoving shows a fixed frame until the pull reaches 52dp and then scrubs
 * the animation forward. onStateChanged and onReleased switch the label among four strings that
 * are loaded from resources at construction and can be replaced by setters. On finish the header
 * stops and hides the animation, shows the completion text and asks the layout to wait before
 * retracting.
 */
package com.evretra.bls.uilib.widget.listdataview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.uilib.R;
import com.evretra.commonlib.utils.ScreenUtil;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.galvenia.common.utils.BLResUtils;

public class BlsRefreshHeader extends LinearLayout implements RefreshHeader {


    // 开始下拉的范围
    private final int visibleHeight = ScreenUtil.dp2px(52);

    TextView tvLoading;

    LottieAnimationView mAnimationView;

    private View view;
    boolean isNeedShowComplete = true;


    /**
     * These are resolved once, when the header is constructed. The setters below replace them, and
     * the new text appears at the next state change without rewriting the label already on screen.
     */
    String pullRefresh = BLResUtils.getString(R.string.uilib_pull_refresh);
    String isRefreshing = BLResUtils.getString(R.string.uilib_is_refreshing);
    String releaseRefresh = BLResUtils.getString(R.string.uilib_release_refresh);
    String completeRefresh = BLResUtils.getString(R.string.uilib_complete_refresh);


    public BlsRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public BlsRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BlsRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BlsRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root, the layout is attached to the header and view is the header
        // itself.
        view = mInflater.inflate(R.layout.uilib_layout_refresh_head, this);
        mAnimationView = view.findViewById(R.id.loading_lottie);
        tvLoading = view.findViewById(R.id.tv_loading);
    }

    /**
     * 设置Header的背景色以及 文字颜色
     *
     * @param ground
     * @param color
     */
    public void setHeaderStyle(@DrawableRes int ground, @ColorRes int color) {
        // The background is applied only when cl_root exists, while the text color is always
        // applied to tvLoading.
        if (view != null) {
            View clRoot = this.view.findViewById(R.id.cl_root);
            if (clRoot != null)
                clRoot.setBackgroundResource(ground);
            tvLoading.setTextColor(BLResUtils.getColor(color));
        }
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
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * @param isDragging  是否拖动 headerView
     * @param percent     列表拉动高度和headerView高度 的 比例
     * @param offset      列表被拉动高度
     * @param height      headerView 原始高度
     * @param maxDragHeight 最大拉动高度
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Only finger drags move the animation; offsets reported while the list springs back, with
        // isDragging false, leave it untouched.
        if (!isDragging)
            return;
        // A fraction of the Lottie timeline, used as the static frame and as the base that drag
        // progress is added to.
        float startProgress = 0.52f;
        // This branch also makes the animation visible again after onFinish hid it, so every new
        // pull starts from the static frame.
        if (offset < visibleHeight) {
            //拉动高度小于 visibleHeight 的时候 展示静态图
            mAnimationView.setVisibility(VISIBLE);
            mAnimationView.setProgress(startProgress);
            tvLoading.setText(pullRefresh);
            return;
        }

        // With visibleHeight at 156px (52dp at density 3) and height at 180px, an offset of 200
        // gives 44 / 124 ≈ 0.355, which plus 0.52 is about 0.875.
        float progress = ((float) (offset - visibleHeight) / ((float) (height + 100 - visibleHeight)))
                + startProgress;
        if (mAnimationView != null)
            mAnimationView.setProgress(progress);
    }


    public boolean isNeedShowComplete() {
        return isNeedShowComplete;
    }

    public void setNeedShowComplete(boolean needShowComplete) {
        isNeedShowComplete = needShowComplete;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Once the finger lifts, the label switches to the refreshing text before the Refreshing
        // state arrives.
        tvLoading.setText(isRefreshing);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
        mAnimationView.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Hiding the animation leaves only the completion text during the retract delay.
        mAnimationView.cancelAnimation();
        mAnimationView.setVisibility(INVISIBLE);
        tvLoading.setText(completeRefresh);

        return 500;//延迟500毫秒之后再弹回
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Other states, such as None or RefreshFinish, leave the label unchanged.
        switch (newState) {
            case PullDownToRefresh:
                tvLoading.setText(pullRefresh);
                break;
            case Refreshing:
                tvLoading.setText(isRefreshing);
                break;
            case ReleaseToRefresh:
                tvLoading.setText(releaseRefresh);


                break;
        }
    }

    /**
     * 设置下拉刷新的动画
     *
     * @param fileName assets 文件夹下的动画名称
     */
    public void setAnimationViewJson(String fileName) {
        mAnimationView.setAnimation(fileName);
    }


    /**
     * 设置下拉刷新的动画
     *
     * @param animation
     */
    public void setAnimationViewJson(Animation animation) {
        // This resolves to View.setAnimation, which attaches a view tween to the widget instead of
        // replacing the Lottie composition.
        mAnimationView.setAnimation(animation);
    }


    /**
     * Used as the label below the pull threshold and in the PullDownToRefresh state.
     */
    public void setPullRefresh(String pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    /**
     * Shown both on release and in the Refreshing state.
     */
    public void setIsRefreshing(String isRefreshing) {
        this.isRefreshing = isRefreshing;
    }

    public void setReleaseRefresh(String releaseRefresh) {
        this.releaseRefresh = releaseRefresh;
    }

    /**
     * Shown by onFinish after each refresh.
     */
    public void setCompleteRefresh(String completeRefresh) {
        this.completeRefresh = completeRefresh;
    }
}
