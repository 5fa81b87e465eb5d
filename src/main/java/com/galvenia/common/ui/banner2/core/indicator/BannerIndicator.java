/*
 * Draws one dot per real banner page and highlights the dot for the page a ViewPager2 has
 * selected. setViewPager2 derives the real page count, registers a ScrollerCallback that forwards
 * pager events back to this view, and builds the dots. onPageSelected then maps the pager
 * position, which includes the loop pages, to a real index and swaps drawables. Sizes, colours and
 * drawables come from XML attributes in the constructor. The setters only affect drawables or dots
 * built after them, so styling must happen before binding.
 */
package com.galvenia.common.ui.banner2.core.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.galvenia.common.ui.R;

import java.util.ArrayList;

/**
 * Function: 广告指示器
 */
public class BannerIndicator extends LinearLayout implements ScrollerCallback.OnPageChangeCallback, PageIndicator {

    //偏移数量，ViewPager2首尾各多加载1个数据用于循环
    private static final int OFFSET_NUMBER = 2;
    private int currentItem;
    //上一次选中的位置
    private int lastItem;

    private int count;
    private Context context;

    private ViewPager2 mViewPager2;

    private RelativeLayout mRlRoot;

    private ArrayList<ImageView> indicatorViews = new ArrayList<>();

    /**
     * 单个指示器的大小
     */
    private int indicatorWidth, indicatorHeight;

    /**
     * 指示器之间间隔
     */
    private int indicatorGap;

    /**
     * 指示器圆角大小，选中、未选中同一种圆角
     */
    private int cornerRadius;

    /**
     * 指示器描边宽度
     */
    private int strokeWidth;

    /**
     * 描边颜色
     */
    private int strokeColor;

    /**
     * 选中时颜色
     */
    private Drawable selectDrawable;
    /**
     * 未选中时颜色
     */
    private Drawable unSelectDrawable;


    /**
     * 回调viewPager2的滑动
     */
    private ScrollerCallback scrollerCallback;

    public BannerIndicator(Context context) {
        this(context, null);
    }


    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // context is stored before the dp2px calls below, which read display density through it.
        this.context = context;
        setClipChildren(false);
        setClipToPadding(false);

        mRlRoot = new RelativeLayout(context);
        mRlRoot.setClipChildren(false);
        mRlRoot.setClipToPadding(false);
        this.addView(mRlRoot);
        setGravity(Gravity.CENTER);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicator);

        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_width, dp2px(6f));
        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_height, dp2px(6f));
        indicatorGap = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_gap, dp2px(8f));
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_cornerRadius, dp2px(3f));
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.BannerIndicator_stl_indicator_strokeWidth, dp2px(0f));

        // Stroke width and colour are read before the drawables are built, since getDrawable
        // applies both to each shape.
        strokeColor = typedArray.getColor(R.styleable.BannerIndicator_stl_indicator_strokeColor, Color.parseColor("#ffffff"));
        int selectedColor = typedArray.getColor(R.styleable.BannerIndicator_stl_indicator_selectColor, Color.parseColor("#ffffff"));
        int unselectedColor = typedArray.getColor(R.styleable.BannerIndicator_stl_indicator_unselectColor, Color.parseColor("#88ffffff"));

        // A non-zero drawable resource takes precedence over the matching colour; with 0, a
        // rounded shape of that colour is built.
        int selectRes = typedArray.getResourceId(R.styleable.BannerIndicator_stl_indicator_selectRes, 0);
        int unSelectRes = typedArray.getResourceId(R.styleable.BannerIndicator_stl_indicator_unselectRes, 0);
        typedArray.recycle();

        // 颜色赋值
        if (selectRes != 0) {
            selectDrawable = getResources().getDrawable(selectRes);
        } else {
            selectDrawable = getDrawable(selectedColor, cornerRadius);
        }
        if (unSelectRes != 0) {
            unSelectDrawable = getResources().getDrawable(unSelectRes);
        } else {
            unSelectDrawable = getDrawable(unselectedColor, cornerRadius);
        }
        // The forwarding callback is created once and reused on every bind, so unregistering it
        // removes the earlier registration.
        scrollerCallback = new ScrollerCallback(this);
    }

    public BannerIndicator setIndicatorSelectColor(int selectedColor, int unselectedColor) {
        // Uses the current cornerRadius, strokeWidth and strokeColor. Existing dots show the new
        // drawables only when the next onPageSelected redraws them.
        this.selectDrawable = getDrawable(selectedColor, cornerRadius);
        this.unSelectDrawable = getDrawable(unselectedColor, cornerRadius);
        return this;
    }


    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void setCurrentItem(int item) {
        if (isValid()) {
            // item is a pager position, loop pages included, and moves with ViewPager2's default
            // smooth scroll; nothing happens before a pager with an adapter is bound.
            mViewPager2.setCurrentItem(item);
        }
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public BannerIndicator setIndicatorWidth(float indicatorWidth) {
        // Width, height and gap take dp and convert it; the new size is used only when dots are
        // next created.
        this.indicatorWidth = dp2px(indicatorWidth);
        return this;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public BannerIndicator setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = dp2px(indicatorHeight);
        return this;
    }


    public int getIndicatorGap() {
        return indicatorGap;
    }

    public BannerIndicator setIndicatorGap(float indicatorGap) {
        this.indicatorGap = dp2px(indicatorGap);
        return this;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public BannerIndicator setCornerRadius(float cornerRadius) {
        this.cornerRadius = dp2px(cornerRadius);
        return this;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public BannerIndicator setStrokeWidth(int strokeWidth) {
        // Unlike the size setters, this value is stored as given, in pixels, and only shapes built
        // afterwards use it.
        this.strokeWidth = strokeWidth;
        return this;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public BannerIndicator setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }


    @Override
    public void setViewPager2(ViewPager2 viewPager2) {
        this.mViewPager2 = viewPager2;
        // If the pager or its adapter is missing, the pager is still stored, but count and dots
        // are left as they were.
        if (isValid()) {
            // Example: an adapter with 3 items reports 5 pages, so count is 3. An empty adapter
            // gives 0 and an adapter with 1 page gives -1, and createIndicators builds no dots for
            // either.
            if (mViewPager2.getAdapter().getItemCount() == 0) {
                this.count = 0;
            } else {
                this.count = mViewPager2.getAdapter().getItemCount() - OFFSET_NUMBER;
            }
            // Removing before adding keeps the callback registered once when the same pager is
            // bound again.
            mViewPager2.unregisterOnPageChangeCallback(scrollerCallback);
            mViewPager2.registerOnPageChangeCallback(scrollerCallback);
            createIndicators();
        }
    }

    @Override
    public void setViewPager2(ViewPager2 viewPager2, int count) {
        this.mViewPager2 = viewPager2;
        if (isValid()) {
            // The caller supplies the real page count directly instead of deriving it from the
            // adapter.
            this.count = count;
            mViewPager2.unregisterOnPageChangeCallback(scrollerCallback);
            mViewPager2.registerOnPageChangeCallback(scrollerCallback);
            createIndicators();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // This is the first page being displayed, so during a drag getCurrentItem can differ from
        // the selected page.
        currentItem = position;
    }

    @Override
    public void onPageSelected(int position) {
        Log.e("position", position + "");
        currentItem = position;
        // All dots are redrawn on each selection, so the previous dot is reset without tracking
        // it.
        int toRealPosition = toRealPosition(currentItem);
        for (int i = 0; i < indicatorViews.size(); i++) {
            if (i == toRealPosition) {
                indicatorViews.get(i).setImageDrawable(selectDrawable);
            } else {
                indicatorViews.get(i).setImageDrawable(unSelectDrawable);
            }
        }

        lastItem = currentItem;
    }


    /**
     * 从viewpager2的索引找出真实的索引，和ViewPager2分页相对应
     */
    public int toRealPosition(int currentItem) {
        // Example with count 3: pager 1 gives 0 and 3 gives 2, and the end loop page 4 gives 0.
        // The start loop page 0 gives -1 % 3 = -1, raised to 2, because Java's remainder keeps the
        // sign of the dividend. With count 0, every position maps to 0.
        int realPosition = 0;
        if (count != 0) {
            realPosition = (currentItem - 1) % count;
        }
        if (realPosition < 0) {
            realPosition += count;
        }
        return realPosition;
    }

    private void createIndicators() {
        // Nothing is built for count 0 or below, and any earlier dots stay in place.
        if (count > 0) {
            indicatorViews.clear();
            mRlRoot.removeAllViews();

            LinearLayout linearLayoutRoot = new LinearLayout(context);
            mRlRoot.addView(linearLayoutRoot);

            //圆点布局的宽高
            LinearLayout.LayoutParams lp;

            //创建图片指示器
            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(context);
                // The first dot starts selected; later states come only from onPageSelected.
                imageView.setImageDrawable(i == 0 ? selectDrawable : unSelectDrawable);
                lp = new LayoutParams(indicatorWidth, indicatorHeight);
                // Example: 3 dots 6dp wide with an 8dp gap take 3×6 + 2×8 = 34dp across.
                lp.leftMargin = i == 0 ? 0 : indicatorGap;
                linearLayoutRoot.addView(imageView, lp);

                indicatorViews.add(imageView);
            }
        }
    }


    private boolean isValid() {
        if (mViewPager2 == null) {
            return false;
        }
        if (mViewPager2.getAdapter() == null) {
            return false;
        }
        return true;
    }


    private GradientDrawable getDrawable(int color, float cornerRadius) {
        GradientDrawable normal = new GradientDrawable();
        normal.setCornerRadius(cornerRadius);
        normal.setStroke(strokeWidth, strokeColor);
        normal.setColor(color);
        return normal;
    }

    /**
     * dp转px
     */
    private int dp2px(float dp) {
        // Rounds to the nearest pixel: 6dp at density 2.625 gives 15.75 + 0.5 = 16.25, truncated
        // to 16.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The super state is nested under instanceState so that onRestoreInstanceState can unwrap
        // it before passing it up. Only currentItem is restored, and the dots are redrawn at the
        // next onPageSelected.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putInt("currentItem", currentItem);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            currentItem = bundle.getInt("currentItem");
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

}
