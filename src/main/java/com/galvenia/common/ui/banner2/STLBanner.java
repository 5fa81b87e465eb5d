/*
 * Hosts a ViewPager2 inflated from a layout and turns it into a looping banner once setConfig
 * supplies a BannerConfig. setConfig wires the adapter, its click callback, LoopScroller's page
 * callback and scroll speed, the start page and the page transformer. After that, the stored
 * config decides whether attach, detach and touch events start or stop auto-play. No play state is
 * kept here: start and stop are forwarded to LoopScroller.getInstance(). Nothing is set up until
 * setConfig is called with a config whose adapter is non-null.
 */
package com.galvenia.common.ui.banner2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.banner2.config.BannerConfig;
import com.galvenia.common.ui.banner2.scroller.LoopScroller;

/**
 * Function: 广告轮播
 */
public class STLBanner extends FrameLayout {

    /**
     * 轮播配置信息
     */
    private BannerConfig mBannerConfig;

    //viewpager2
    private ViewPager2 mViewPager2;


    public STLBanner(@NonNull Context context) {
        this(context, null);
    }

    public STLBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public STLBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        //将xml添加进去
        LayoutInflater.from(getContext()).inflate(R.layout.stl_ui_banner_viewpager, this);
        //初始化viewpager2
        initViewPager2();
    }

    private void initViewPager2() {
        // The inflated layout must contain a ViewPager2 with id viewpager2. This lookup runs from
        // every constructor, so the field is set before any public method can be called.
        mViewPager2 = (ViewPager2) findViewById(R.id.viewpager2);
        //限制预加载的页面数
        mViewPager2.setOffscreenPageLimit(1);
    }

    /**
     * 初始化Banner 配置信息
     */
    public void setConfig(BannerConfig config) {
        // The config is kept for later use: attach, detach and touch handling all read isAutoLoop
        // from it once it has been set.
        this.mBannerConfig = config;
        // config must not be null, since it is dereferenced at once. With a null adapter the
        // config is only stored, so its auto-loop flag still drives attach and touch handling, but
        // no pages are set up. Otherwise the pager jumps without animation to index 1 after
        // setAdapter, because ViewPager2 does not move to a page until it has an adapter with
        // items. Index 1 is the first real item when the adapter adds loop pages, and
        // BannerIndicator maps it to 0.
        if (mBannerConfig.getAdapter() != null) {
            // The callback is pushed into the adapter before the adapter is attached, so every
            // page bound afterwards gets a click listener. With no callback in the config, the
            // adapter keeps whatever callback it was built with.
            if (mBannerConfig.getOnBannerItemCallback() != null) {
                mBannerConfig.getAdapter().setItemCallback(mBannerConfig.getOnBannerItemCallback());
            }

            //添加viewpager滑动监听
            LoopScroller.getInstance().registerOnPageChangeCallback(mViewPager2, mBannerConfig);
            //通过反射来修改ViewPager2里面的Scroller属性
            LoopScroller.getInstance().adjustScrollSpeedByReflect(mViewPager2);

            //设置适配器
            mViewPager2.setAdapter(mBannerConfig.getAdapter());
            //设置当前viewpager2当前的页面
            mViewPager2.setCurrentItem(1, false);
            //设置viewpager2的滑动动画
            mViewPager2.setPageTransformer(mBannerConfig.getPageTransformer());
            //更新数据
            notifyDataSetChanged();
        }
    }

    private void notifyDataSetChanged() {
        // Forces every page to rebind once the adapter, start page and transformer are in place; a
        // null adapter is skipped.
        if (mBannerConfig.getAdapter() != null) {
            mBannerConfig.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play starts here only if setConfig ran before attach; a config set later needs
        // startAutoPlay to be called directly.
        if (mBannerConfig != null && mBannerConfig.isAutoLoop()) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Mirrors onAttachedToWindow, pairing each start with a stop when the banner leaves the
        // window.
        if (mBannerConfig != null && mBannerConfig.isAutoLoop()) {
            stopAutoPlay();
        }
    }

    public void startAutoPlay() {
        LoopScroller.getInstance().startScroll();
    }


    /**
     * 若要支持在ViewPager内自动轮播的场景，需要对banner增加touch动作事件的处理：
     * 在用户对banner事件感兴趣时停止自动轮播，在用户放手后重新开始自动轮播
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-play pauses on the first finger down and resumes when the gesture ends or is
        // cancelled. The event always goes on to super, so the pager still receives the swipe.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (mBannerConfig != null && mBannerConfig.isAutoLoop()) {
                    startAutoPlay();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (mBannerConfig != null && mBannerConfig.isAutoLoop()) {
                    stopAutoPlay();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void stopAutoPlay() {
        LoopScroller.getInstance().stopScroll();
    }

    /**
     * 得到viewpager2
     */
    public ViewPager2 getBannerPager() {
        return mViewPager2;
    }


}
