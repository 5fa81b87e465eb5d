/*
 * Hosts an inflated ViewPager and a row of indicator dots, and turns a data list into an endlessly
 * scrolling banner that can advance on its own. setData copies the list and calls createMaxCount
 * to size a virtual page range and pick a middle start. It then builds the dots, installs a
 * CyclePagerAdapter with this view as page listener, and schedules the first AUTO message.
 * MyHandler moves one page per message and reschedules itself; touch moves pause it, while lift or
 * cancel resumes it. onPageSelected keeps mCurrentPosition and the dots in step, and a scroll that
 * settles at either end of the range jumps back to the middle.
 */
package com.evretra.bls.uilib.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.banner.holder.HolderCreate;
import com.evretra.bls.uilib.widget.banner.holder.ViewHolder;
import com.evretra.commonlib.utils.LogUtil;
import com.evretra.commonlib.utils.ScreenUtil;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * description: 无限循环ViewPager
 */
public class CycleViewPager<T> extends FrameLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "CircleViewPager";
    private ViewPager mCyclePager;
    /**
     * 小圆点
     */
    private LinearLayout mPointGroup;
    /**
     * In looping mode the data list is repeated twice this many times, and the start position sits
     * halfway through that range.
     */
    private int mRepeatNum = 1000;
    /**
     * Message code for one auto-advance step.
     */
    private static final int AUTO = 101;

    /**
     * 自动轮播间隔(如果手动滑动，则会重新计时)
     */
    private long mAutoTime = DELAY_TIME;
    /**
     * Default delay between auto-advance steps, in milliseconds.
     */
    private static final long DELAY_TIME = 3000;
    /**
     * 当前选中的小点
     */
    private int mPointCheckDraw;
    /**
     * 当前没选中的小点
     */
    private int mPointNormalDraw;

/*----------- 布局及适配器相关-----------------*/
    /**
     * 小圆点正常宽高,单位PX
     */
    private int mPointNormalWidth, mPointNormalHeight;
    /**
     * 小圆点选中宽,单位PX
     */
    private int mPointSelectWidth;

    /**
     * 广告页面总共数量(显示最大数量)
     */
    private int maxCount;

    /**
     * 两个小圆点之间的间距,单位PX
     */
    private int mPointSpace;

    /**
     * ViewHolder创建器
     */
    private HolderCreate mHolderCreate;
    /**
     * 是否能循环滚动
     */
    private boolean isCanLoop = true;
    /**
     * Changed only through setCanAuto; while it is false, startAuto does nothing.
     */
    private boolean isCanAuto = true;
    /**
     * 是否在循环滚动
     */
    private boolean isLooping = false;
    /**
     * 是否在自动播放
     */
    private boolean isAutoing = false;
    /**
     * 当前位置
     */
    private int mCurrentPosition = 0;
    /**
     * 小圆点View集合
     */
    private List<ImageView> mPonitViews = new ArrayList<>();
    /**
     * 资源数据
     */
    private List<T> mDatas = new ArrayList<>();
    /**
     * Created last in the constructor; startAuto and stopAuto return early while it is null.
     */
    private MyHandler mHandler;
    /**
     * Touch-down coordinates saved by onInterceptTouchEvent so that later moves can be compared
     * with them.
     */
    private int mStartX;
    private int mStartY;

    private class MyHandler extends Handler {

        /**
         * Holds the context weakly; once the context is collected, incoming messages are ignored.
         */
        private WeakReference<Context> mWeakReference;
        MyHandler(Context context) {
            mWeakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mWeakReference.get() == null) {
                return;
            }
            // Stepping with no items would make the modulo in setSelectPoint divide by zero, so
            // steps are skipped.
            if (mDatas.size() == 0) {
                return;
            }
            if (msg.what == AUTO) {
                //自动滚动一位
                if (mCyclePager != null) {
                    // Drops any other pending step so that only the message posted below stays
                    // queued.
                    mHandler.removeMessages(AUTO);
                    mCurrentPosition++;
                    // A smooth setCurrentItem triggers onPageSelected, which also writes
                    // mCurrentPosition and restyles the dots.
                    mCyclePager.setCurrentItem(mCurrentPosition, true);
                    //没有重复滚动，且自动已经到头了
                    if (!isLooping && mCurrentPosition >= mDatas.size() - 1) {
                        // Without looping, auto-advance halts on the last item: with 4 items it
                        // stops once the position reaches 3, clamps it there and clears isAutoing,
                        // so a later startAuto can start again.
                        mCurrentPosition = mDatas.size() - 1;
                        isAutoing = false;
                    } else {
                        // Chains the next step, so one message keeps auto-advance going until it
                        // is stopped.
                        mHandler.sendEmptyMessageDelayed(AUTO, mAutoTime);
                    }

                }
            }

        }
    }


    public CycleViewPager(Context context) {
        this(context, null);
    }

    public CycleViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: initView must inflate mCyclePager before setScrollSpace replaces its
     * scroller.
     */
    public CycleViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        //设置Viewpager滚动间隔时间
        setScrollSpace();
        //设置小圆点样式
        setPointDrawable();
        mHandler = new MyHandler(context);
    }

    /**
     * Ignores whatever duration callers pass, so every page change, short or long, takes the same
     * mDuration.
     */
    private class FixedSpeedScroller extends Scroller {

        /**
         * Starts at 2000 ms; setScrollSpace lowers it to 600.
         */
        private int mDuration = 2000;

        FixedSpeedScroller(Context context) {
            super(context);
        }

        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        FixedSpeedScroller(Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            //使用属性滚动时间
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            //实际用的滚动时间
            startScroll(startX, startY, dx, dy, mDuration);
        }

        int getmDuration() {
            return mDuration;
        }

        void setmDuration(int mDuration) {
            this.mDuration = mDuration;
        }
    }

    /**
     * 设置Viewpager滑动时间
     */
    private void setScrollSpace() {
        try {
            // Reaches ViewPager's private mScroller field by reflection so that the fixed duration
            // applies. If the field cannot be found or set, the stack trace is printed and the
            // default scroller stays.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext(), new DecelerateInterpolator());
            // Every page change, including auto steps and swipe settling, then animates over 600
            // ms.
            scroller.setmDuration(600);
            mScroller.set(mCyclePager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPointDrawable() {
        mPointNormalDraw = R.drawable.uilib_shape_point_normal;
        mPointCheckDraw = R.drawable.uilib_shape_point_select;
        // All sizes are 5 dp converted to pixels. The selected and normal widths are equal, so a
        // selected dot differs only by its drawable.
        mPointNormalWidth = ScreenUtil.dp2px(5);
        mPointNormalHeight = ScreenUtil.dp2px(5);
        mPointSelectWidth = ScreenUtil.dp2px(5);
        mPointSpace = ScreenUtil.dp2px(5);
    }

    /**
     * build view
     */
    private void initView() {
        // Inflates into this FrameLayout itself, so the pager and the dot group exist before any
        // setter can run.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.uilib_cycle_view_pager, this);
        mCyclePager = view.findViewById(R.id.vp_cycle);
        mPointGroup = view.findViewById(R.id.ll_point_group);

        //允许内部元素溢出
        mCyclePager.setClipChildren(false);
    }

    public void setData(List<T> datas, HolderCreate<ViewHolder> holderCreate) {
        // A null or empty list, or a missing creator, leaves the current banner as it is.
        if (datas == null || datas.size() == 0 || holderCreate == null) {
            return;
        }
        // Auto-play is paused so that no step fires while the adapter is replaced; it restarts at
        // the end.
        stopAuto();
        // Items go into this view's own list, so later changes to the caller's list do not reach
        // the banner.
        this.mDatas.clear();
        this.mDatas.addAll(datas);
        this.mHolderCreate = holderCreate;
        mCurrentPosition = 0;

        // Must run before setViewPager, because the adapter takes maxCount and the pager starts at
        // mCurrentPosition.
        createMaxCount();

        createPointView();

        setViewPager();

        startAuto();

    }

    /**
     * 开始自动播放
     */
    public void startAuto() {
        LogUtil.d(TAG, "startAuto: isCanAuto = " + isCanAuto);
        if (!isCanAuto) {
            return;
        }
        // Keeps a second AUTO chain from starting while one is already running.
        if (isAutoing) {
            return;
        }
        if (mCyclePager == null) {
            return;
        }
        if (mHandler == null) {
            return;
        }
        // Removing first leaves a single pending step, a full mAutoTime from now.
        mHandler.removeMessages(AUTO);
        mHandler.sendEmptyMessageDelayed(AUTO, mAutoTime);
        LogUtil.d(TAG, "startAuto: sendMessage ");
        isAutoing = true;
    }

    /**
     * 停止自动播放
     */
    public void stopAuto() {
        // Acts only while auto-play is marked running: it drops the pending step and clears
        // isAutoing so that startAuto can schedule again.
        if (!isAutoing) {
            return;
        }
        if (mCyclePager == null) {
            return;
        }
        if (mHandler == null) {
            return;
        }
        mHandler.removeMessages(AUTO);
        isAutoing = false;
    }

    /**
     * 设置ViewPager
     */
    private void setViewPager() {
        // A new adapter is built on every call, holding the current list and maxCount.
        CyclePagerAdapter adapter = new CyclePagerAdapter(getContext(), mDatas, maxCount, mHolderCreate);
        mCyclePager.setAdapter(adapter);
        // Clicks arrive already mapped to a data index and are passed on to the banner listener as
        // they are.
        adapter.setOnItemListener(new CyclePagerAdapter.OnItemListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageClick(view, position);
                }
            }
        });
        // Removing before adding keeps this view registered once when setViewPager runs again, as
        // it does in setCanLoop.
        mCyclePager.removeOnPageChangeListener(this);
        mCyclePager.addOnPageChangeListener(this);

        // Keeps two pages on each side of the current one built.
        mCyclePager.setOffscreenPageLimit(2);
        // Jumps straight to the start position without animation; in looping mode that is the
        // middle of the virtual range.
        mCyclePager.setCurrentItem(mCurrentPosition);
    }

    /** 
     * 手指滑动广告时停止滚动，抬起或取消时恢复滚动
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Sees every touch before the children do. Any move pauses auto-play, and lift or cancel
        // restarts it with a full delay; the event is always passed on unchanged.
        switch (ev.getAction()) {
            /*
            如果手指抬起则开始滚动
             */
            case MotionEvent.ACTION_UP:
                startAuto();
                break;
            case MotionEvent.ACTION_MOVE:
                stopAuto();
                break;
            /*
            取消时开始滚动
             */
            case MotionEvent.ACTION_CANCEL:
                startAuto();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //上下滑动时一般需要父view先消费事件，左右滑动时一般需要子view先消费事件
        boolean isDeal = false;
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                break;
            // Mostly horizontal moves ask the parent not to intercept, which keeps the swipe in
            // the pager; mostly vertical moves let the parent scroll. For example, a move of 30 px
            // across and 10 px down sets isDeal to true.
            case MotionEvent.ACTION_MOVE:
                //如果x轴位移大于y轴位移，则需要交给子类消费
                if (Math.abs(mStartX - x) > Math.abs(mStartY - y)) {
                    //如果是左右滑动，则子view先消费
                    isDeal = true;
                } else {
                    //如果是上下滑动，则允许父view拦截
                    isDeal = false;
                }
            // MOVE has no break, so it falls through to here, and the switch ends with isDeal
            // kept.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        // On DOWN, UP and CANCEL isDeal stays false, so the parent may intercept again.
        getParent().requestDisallowInterceptTouchEvent(isDeal);
        return super.onInterceptTouchEvent(ev);

    }

    /**
     * 添加轮播的小圆点
     */
    private void createPointView() {
        mPonitViews.clear();
        // With one item the group is hidden but keeps its layout space, and no selection is made
        // from here.
        if (mDatas.size() > 1) {
            mPointGroup.setVisibility(VISIBLE);
        } else {
            mPointGroup.setVisibility(INVISIBLE);
            return;
        }

        mPointGroup.removeAllViews();
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < mDatas.size(); i++) {

            ImageView pointView = new ImageView(getContext());
            layoutParams = new LinearLayout.LayoutParams(mPointNormalWidth, mPointNormalHeight);
            // Only dots after the first get a leading margin, so the spacing falls between dots.
            layoutParams.setMarginStart(i == 0 ? 0 : mPointSpace);
            pointView.setLayoutParams(layoutParams);
            pointView.setImageResource(mPointNormalDraw);
            mPonitViews.add(pointView);
            mPointGroup.addView(pointView);
        }
        // Marks the dot for the start position and reports it through onPageSelect.
        setSelectPoint();

    }

    /**
     * 选中当前点
     */
    private void setSelectPoint() {
        // Maps the virtual position to a data index: with 5 items and the looping start of 5000,
        // realPosition is 0.
        int realPosition = mCurrentPosition % mDatas.size();
        // The listener hears every selection, even when one item means there are no dots.
        if (mOnPageChangeListener != null) {
            mOnPageChangeListener.onPageSelect(mCurrentPosition % mDatas.size());
        }
        if (mPonitViews.size() <= 0) {
            return;
        }
        // Guards against a position outside the dots.
        if (realPosition >= mPonitViews.size()) {
            return;
        }

        ImageView pointView;
        LinearLayout.LayoutParams layoutParams;
        for (int i = 0; i < mPonitViews.size(); i++) {
            pointView = mPonitViews.get(i);
            layoutParams = (LinearLayout.LayoutParams) pointView.getLayoutParams();

            if (i == realPosition) {
                //当前选中点
                pointView.setImageResource(mPointCheckDraw);
                layoutParams.width = mPointSelectWidth;
            } else {
                pointView.setImageResource(mPointNormalDraw);
                layoutParams.width = mPointNormalWidth;
            }
            // Setting the params again requests a layout, so the width change takes effect.
            pointView.setLayoutParams(layoutParams);
        }
    }

    // 添加监听器
    // 广告栏监听器
    public interface OnPageChangeListener {
        void onPageClick(View view, int position);

        void onPageSelect(int position);
    }

    private OnPageChangeListener mOnPageChangeListener;

    /**
     * 根据是否能滚动，设置广告页面总共数量,以及当前位置
     */
    private void createMaxCount() {
        // Looping needs more than one item. With 4 items, maxCount is 8000 and the start is 4000,
        // which is item 0 with 4000 pages of room on each side.
        if (mDatas.size() > 1 && isCanLoop) {
            //可以循环，设置假的的ViewPager最大条目
            maxCount = mRepeatNum * 2 * mDatas.size();

            // 设置当前位置为中间，保证左右都能滑动
            mCurrentPosition = mRepeatNum * mDatas.size();
            isLooping = true;
        } else {
            // Otherwise there is one page per item, and scrolling stops at both ends.
            maxCount = mDatas.size();
            mCurrentPosition = 0;
            isLooping = false;
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;

    }

    /**
     * 设置能否循环，默认为true
     *
     * @param canLoop 是否循环
     */
    public void setCanLoop(boolean canLoop) {
        // Rebuilds the adapter so that the new page range and start position apply. stopAuto
        // followed by startAuto restarts the delay from zero.
        if (isCanLoop == canLoop) {
            return;
        }
        isCanLoop = canLoop;
        createMaxCount();
        setViewPager();
        stopAuto();
        startAuto();
    }

    /**
     * 是否可以自动滚动
     *
     * @param canAuto 是否自动
     */
    public void setCanAuto(boolean canAuto) {
        LogUtil.d(TAG, "setCanAuto: canAuto = " + canAuto);
        if (isCanAuto == canAuto) {
            return;
        }
        isCanAuto = canAuto;
        if (isCanAuto) {
            // Clears the flag first so that a stale true cannot block startAuto.
            isAutoing = false;
            startAuto();
        } else {
            stopAuto();
        }

    }

    /**
     * 是否在循环滚动
     */
    public boolean isLooping() {
        return isLooping;
    }

    /**
     * 是否在自动播放
     *
     * @return true表示在播放
     */
    public boolean isAutoing() {
        return isAutoing;
    }

    /**
     * 当前位置
     */
    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    /****************** ViewPager.OnPageChangeListener ********************/

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Every page change, whether by swipe, auto step or jump, updates the position here.
        mCurrentPosition = position;
        setSelectPoint();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only when scrolling settles on the first or last virtual page does the pager jump,
        // without animation, to the same item in the middle. With 4 items and maxCount 8000,
        // position 7999 jumps to 4003 and position 0 jumps to 4000.
        if (isLooping && state == ViewPager.SCROLL_STATE_IDLE) {
            //无限循环，到哪种位置需要回弹
            if (mCurrentPosition == 0 || mCurrentPosition == maxCount - 1) {
                mCyclePager.setCurrentItem(mRepeatNum * mDatas.size() + mCurrentPosition % mDatas.size(), false);
            }

        }
    }


    /*********************** 轮播缩放 ***************************/
    private class ScalePageTransformer implements ViewPager.PageTransformer {

        /**
         * The centred page keeps its width, and pages one page away or more are stretched
         * horizontally by SCALE_MAX.
         */
        private static final float SCALE_MIN = 1.0f;
        private static final float SCALE_MAX = 1.1282799f;

        ScalePageTransformer() {

        }

        @Override
        public void transformPage(View page, float position) {
            float scale, delta;
            if (position <= -1 || position >= 1) {
                // The page is not visible
                // This page is way off-screen to the left or right.
                scale = SCALE_MAX;
                // For a ConstraintLayout page whose last child is an AppCompatTextView, that label
                // is hidden while the page is off to the side.
                if (page instanceof ConstraintLayout) {
                    ConstraintLayout parent = (ConstraintLayout) page;
                    int count = parent.getChildCount();

                    if (count > 0) {
                        View childAt = parent.getChildAt(count - 1);
                        if (childAt instanceof AppCompatTextView) {
                                childAt.setVisibility(INVISIBLE);
                        }
                    }
                }
            } else {
                delta = Math.abs(position);
                // Scale grows linearly with distance from the centre: position 0.5 gives about
                // 1.064.
                scale = SCALE_MIN + delta * (SCALE_MAX - SCALE_MIN);
                if (page instanceof ConstraintLayout) {
                    ConstraintLayout parent = (ConstraintLayout) page;
                    int count = parent.getChildCount();

                    if (count > 0) {
                        View childAt = parent.getChildAt(count - 1);
                        if (childAt instanceof AppCompatTextView) {
                            childAt.setVisibility(VISIBLE);
                        }
                    }
                }

            }
            // Only the width is scaled; the height is left as it is.
            page.setScaleX(scale);
        }

    }

    /*******************小圆点位置********************/
    /**
     * 设置指示器所在位置，中下，左，右
     *
     * @param gravity Gravity.CENTER_HORIZONTAL、Gravity.START或Gravity.END
     */
    public void setIndicatorGravity(int gravity) {
        // The cast relies on the dot group's parent in the inflated layout being a RelativeLayout.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mPointGroup.getLayoutParams();
        lp.removeRule(RelativeLayout.ALIGN_PARENT_END);
        lp.removeRule(RelativeLayout.ALIGN_PARENT_START);
        // All three horizontal rules are cleared first, so only the chosen one applies; any other
        // gravity value leaves none of them.
        lp.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        switch (gravity) {
            case Gravity.START:
                lp.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                break;
            case Gravity.END:
                lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                break;
            case Gravity.CENTER_HORIZONTAL:
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                break;
            default:
                break;
        }
        mPointGroup.setLayoutParams(lp);

    }
}
