/*
 * Shows a looping image carousel in a BannerPager, with optional automatic paging. An image source
 * of n items is expanded into n+2 page views, with a copy of the last item in front and a copy of
 * the first at the end. When the pager rests or a drag starts on a copy, it jumps without
 * animation to the matching real page, so swiping appears endless. A posted runnable advances the
 * page after each delay, and touches and window attach or detach pause or resume it. setConfig
 * must run first, because several other methods read the stored config.
 */
package com.galvenia.common.ui.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galvenia.common.ui.R;
import com.galvenia.common.ui.banner.config.BannerConfig;
import com.galvenia.common.ui.banner.core.BannerPager;
import com.galvenia.common.ui.banner.core.callback.OnBannerItemCallback;
import com.galvenia.common.ui.banner.core.loop.WeakHandler;
import com.galvenia.common.ui.banner.core.source.ImageSource;
import com.galvenia.common.ui.banner.core.transformer.BasePageTransformer;
import com.galvenia.common.ui.banner.core.transformer.DefaultTransformer;

import java.util.ArrayList;
import java.util.List;

public class STLBanner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private WeakHandler handler = new WeakHandler();
    private int startIndex;
    private BannerConfig mBannerConfig;
    private List<View> mViews;


    OnBannerItemCallback mOnBannerItemCallback;

    private BannerPager mBannerPager;
    private boolean mIsLoop;
    /**
     * Pager index with padding pages included; onPageSelected keeps it current and the autoplay
     * task advances it.
     */
    private int currentPosition;
    private int marginDp;
    public STLBanner(@NonNull Context context) {
        this(context,null);
    }

    public STLBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public STLBanner(@NonNull Context mContext, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.STLBanner,0,0);
    if (typedArray != null) {
            // getLayoutDimension gives a pixel size; the default 0 leaves the pager without side
            // margins.
            marginDp = typedArray.getLayoutDimension(R.styleable.STLBanner_stl_margin_dp,0);

            typedArray.recycle();
        }
        mViews=new ArrayList<>();
        initView();

    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.stl_ui_banner_view_bannerl, this, true);
        mBannerPager = findViewById(R.id.banner_pager);
        if(marginDp!=0){
            ViewGroup.LayoutParams lp =  mBannerPager.getLayoutParams();
            // The cast requires the pager's layout params to be FrameLayout's; only left and right
            // margins are set.
            FrameLayout.LayoutParams flp = (LayoutParams) lp;
            flp.setMargins(marginDp, 0, marginDp, 0);
            mBannerPager.setLayoutParams(flp);
        }
    }


    public void setConfig(BannerConfig bannerConfig) {

        this.mBannerConfig=bannerConfig;

        mOnBannerItemCallback = bannerConfig.getOnBannerItemCallback();

        // startIndex wins when non-zero; otherwise the start is page 1, the first real item,
        // because page 0 is the copy of the last item.
        if (startIndex!= 0) {
            currentPosition =startIndex;
        }
        else {
            currentPosition =1;
        }

        // With no images the method stops before any adapter is set, so the pager stays empty and
        // looping is not turned on.
        if (bannerConfig.getImageSource() == null || bannerConfig.getImageSource().isEmpty())
            return;
        // Must come after mBannerConfig is stored, because building the pages uses its image
        // loader, and before the adapter is created, because the adapter wraps the same view list.
        setImageSource(bannerConfig.getImageSource());
        if (bannerConfig.getPageTransformer()!=null) {
            setBannerPageTransformer(bannerConfig.getPageTransformer());
        }else
        {
            setBannerPageTransformer(new DefaultTransformer());
        }
        mIsLoop = mBannerConfig.isAutoLoop();
        BannerPagerAdapter adapter = new BannerPagerAdapter(mViews);

        mBannerPager.addOnPageChangeListener(STLBanner.this);
        mBannerPager.setAdapter(adapter);
        mBannerPager.setOffscreenPageLimit(2);
        mBannerPager.setCurrentItem(currentPosition);
    }

    private void setBannerPageTransformer(BasePageTransformer pageTransformer) {
        if (mBannerPager != null) {
            mBannerPager.setPageTransformer(true, pageTransformer);
        }
    }


    public int getRealCount() {
        return mViews == null ? 0 : mViews.size();
    }

    public BannerPager getBannerPager() {
        return mBannerPager;
    }


    /**
     * Requires an earlier setConfig, because it writes into the stored config; it rebuilds the
     * pages and returns to the current pager index.
     */
    public void updateImageSource(ImageSource imageSource){

        if (imageSource.isEmpty())
            return;

        mBannerConfig.setImageSource(imageSource);
        setImageSource(imageSource);
        if (mBannerConfig.getPageTransformer()!=null) {
            setBannerPageTransformer(mBannerConfig.getPageTransformer());
        }else
        {
            setBannerPageTransformer(new DefaultTransformer());
        }
        BannerPagerAdapter adapter = new BannerPagerAdapter(mViews);

        mBannerPager.addOnPageChangeListener(STLBanner.this);
        mBannerPager.setAdapter(adapter);
        mBannerPager.setOffscreenPageLimit(2);
        mBannerPager.setCurrentItem(currentPosition);
    }

    private void setImageSource(ImageSource imageSource) {
        if (imageSource.isEmpty())
            return;
        mViews.clear();
        List<?> sourceList = imageSource.getSource();

        // Loops n+2 times. Example with sources [A, B, C]: i=0 takes C, i=1..3 take A, B, C, and
        // i=4 takes A, giving pages [C, A, B, C, A].
        for (int i = 0; i <= sourceList.size() + 1; i++) {

            Object data = null;

            if (i == 0) {
                data = sourceList.get(sourceList.size() - 1);
            } else if (i == sourceList.size() + 1) {
                data = sourceList.get(0);
            } else {
                data = sourceList.get(i - 1);
            }


            View imageView=null;

            // No loader, or a null view from it, yields an empty ImageView; loadImage is still
            // called whenever a loader exists.
            if(mBannerConfig!=null&&mBannerConfig.getImageLoader()!=null) {
                imageView= mBannerConfig.getImageLoader().getImageView(getContext(), data);
            }
            if (imageView == null) {

                imageView = new ImageView(getContext());

            }

            mViews.add(imageView);

            if(mBannerConfig!=null&&mBannerConfig.getImageLoader()!=null) {
                mBannerConfig.getImageLoader().loadImage(getContext(), data, imageView);
            }
        }
    }


    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            // Does nothing, and stops rescheduling, for one image or fewer. Example with n=3:
            // index 3 moves to 4, the copy of A, with animation. If the idle jump has already
            // reset the index to 1, the next run goes to 2. If it is still 4, then 4 % 4 = 0 and
            // the increment gives 1, which is set without animation and re-posted at once so the
            // following step animates to 2.
            if (mBannerConfig.getImageSource().getSize() > 1) {
                currentPosition %= mBannerConfig.getImageSource().getSize() + 1;
                if (++currentPosition == 1) {
                    mBannerPager.setCurrentItem(currentPosition, false);
                    handler.post(task);
                } else {
                    mBannerPager.setCurrentItem(currentPosition);
                    handler.postDelayed(task, mBannerConfig.getDelayTime());
                }
            }
        }
    };

    public int toRealPosition(int position) {
        // Maps a pager index to a source index. Example with n=3: page 1 gives 0, page 4 (copy of
        // A) gives 3 % 3 = 0, and page 0 gives -1, which is corrected to 2 (C) below. An empty
        // source gives 0.
        int realPosition = 0;
        if (mBannerConfig.getImageSource().getSize() != 0) {
            realPosition = (position - 1) % mBannerConfig.getImageSource().getSize();
        }

        if (realPosition < 0)
            realPosition += mBannerConfig.getImageSource().getSize();
        return realPosition;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pauses autoplay while a finger is down and restarts it on release or cancel, only when
        // looping is on; the event is always passed on.
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                if (mIsLoop) {
                    startAutoPlay();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                if (mIsLoop) {
                    stopAutoPlay();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();


        // mIsLoop stays false until setConfig reads the config, so attaching before configuration
        // starts nothing.
        if (mIsLoop) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();


        if (mIsLoop) {
            stopAutoPlay();
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(task);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    @Override
    public void onPageSelected(int position) {


        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Resting on page 0 jumps to page n, and resting on page n+1 jumps to page 1, both
                // without animation, so the swap is not seen.
                if (currentPosition == 0) {
                    mBannerPager.setCurrentItem(mBannerConfig.getImageSource().getSize(), false);
                } else if (currentPosition == mBannerConfig.getImageSource().getSize() + 1) {
                    mBannerPager.setCurrentItem(1, false);
                }
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                // The same jump at drag start lets the user keep swiping past an end copy before
                // the pager settles.
                if (currentPosition == mBannerConfig.getImageSource().getSize() + 1) {
                    mBannerPager.setCurrentItem(1, false);
                } else if (currentPosition == 0) {
                    mBannerPager.setCurrentItem(mBannerConfig.getImageSource().getSize(), false);
                }
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                break;
        }
    }

    public void startAutoPlay() {
        // Also turns looping on, so later touch releases and window attaches restart the task.
        // Removing first keeps a single task pending. The delay needs setConfig to have run.
        mIsLoop = true;
        handler.removeCallbacks(task);
        handler.postDelayed(task, mBannerConfig.getDelayTime());
    }

    public void destroy() {

    }

    class BannerPagerAdapter extends PagerAdapter {

        // enclosing banner, reached by the click listener class
        final STLBanner banner = STLBanner.this;

        private List<View> mViewList;

        public BannerPagerAdapter(List<View> viewList) {
            this.mViewList = viewList;
        }

        @Override
        public int getCount() {
            // getRealCount counts every page view, the two padding copies included, so the pager
            // has n+2 pages.
            return getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page view is created once in setImageSource and only added here; destroyItem
            // removes it when it leaves the offscreen range.
            View view = mViewList.get(position);
            container.addView(view);
            view.setOnClickListener(new STLBanner$BannerPagerAdapter$1(this, position));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


}
