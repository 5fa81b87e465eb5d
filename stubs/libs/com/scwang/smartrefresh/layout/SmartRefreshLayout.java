/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by any registry; the
 * served 2.x uses other packages): only the members this app calls, written from the callers.
 * A ViewGroup hosting one content child. Pulling down at the top of the content reveals the header;
 * released past the header's height it refreshes and calls the refresh listener until finishRefresh.
 * Pulling up at the bottom (or scrolling to the end, with auto load-more) shows the footer and calls
 * the load-more listener until finishLoadMore. Headers and footers are told every move and state.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ScrollingView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

/**
 * This layout implements no nested-scrolling parent or child, unlike the library's, which does, so
 * here a pull starts only through its own touch interception and touch events.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int REBOUND_DURATION = 250;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private View mContent;
    private View mScrollTarget;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mEnableAutoLoadMore = true;
    private boolean mNoMoreData = false;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;
    private int mHeaderHeight;
    private int mFooterHeight;
    private boolean mHeaderInitialized;
    private boolean mFooterInitialized;
    private long mLastOpenTime;

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;
    private int mDragStartSpinner;
    private ValueAnimator mAnimator;

    /**
     * The kernel given to headers and footers has an empty body here, while the library's kernel
     * lets them reach the layout and move or animate the spinner.
     */
    private final RefreshKernel mKernel = new RefreshKernel() {
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
        setClipToPadding(true);
    }

    // ------------------------------------------------------------------ children and layout

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = null;
        mScrollTarget = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // With no header or footer set, this layout adds a plain text indicator. The library
        // instead builds its defaults through its static default header and footer creators.
        if (mRefreshHeader == null) {
            setRefreshHeader(new PlainIndicator(getContext(), true));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new PlainIndicator(getContext(), false));
        }
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !isIndicatorView(child)) {
            mContent = child;
            mScrollTarget = null;
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == mContent) {
            mContent = null;
            mScrollTarget = null;
        }
    }

    private boolean isIndicatorView(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = child.getLayoutParams();
            if (isIndicatorView(child)) {
                int hSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), hSpec);
            } else {
                int vPadding = getPaddingTop() + getPaddingBottom();
                int childW = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int childH = getChildMeasureSpec(heightMeasureSpec, vPadding, lp.height);
                child.measure(childW, childH);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + vPadding);
            }
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(contentHeight, height) : contentHeight;
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
        initIndicators();
    }

    private void initIndicators() {
        float density = getResources().getDisplayMetrics().density;
        if (mRefreshHeader != null && !mHeaderInitialized) {
            int h = mRefreshHeader.getView().getMeasuredHeight();
            mHeaderHeight = h > 0 ? h : (int) (60 * density);
            mHeaderInitialized = true;
            mRefreshHeader.onInitialized(mKernel, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (mRefreshFooter != null && !mFooterInitialized) {
            int h = mRefreshFooter.getView().getMeasuredHeight();
            mFooterHeight = h > 0 ? h : (int) (60 * density);
            mFooterInitialized = true;
            mRefreshFooter.onInitialized(mKernel, mFooterHeight, maxDrag(mFooterHeight));
        }
    }

    private static int maxDrag(int height) {
        return (int) (height * MAX_DRAG_RATE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                child.layout(left, top - h, left + w, top);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                int bottom = height - getPaddingBottom();
                child.layout(left, bottom, left + w, bottom + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applySpinner();
    }

    // ------------------------------------------------------------------ spinner

    private void applySpinner() {
        // Every child, header, footer and content alike, is shifted by the spinner, and
        // getSpinnerStyle is never read. The library places headers and footers according to their
        // spinner style.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(mSpinner);
        }
    }

    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        applySpinner();
        if (spinner >= 0 && mRefreshHeader != null) {
            mRefreshHeader.onMoving(dragging, mHeaderHeight == 0 ? 0f : spinner * 1f / mHeaderHeight,
                    spinner, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (spinner <= 0 && mRefreshFooter != null) {
            mRefreshFooter.onMoving(dragging, mFooterHeight == 0 ? 0f : -spinner * 1f / mFooterHeight,
                    -spinner, mFooterHeight, maxDrag(mFooterHeight));
        }
    }

    private void animateSpinner(int to, int duration, Runnable end) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == to) {
            mAnimator = null;
            if (end != null) {
                end.run();
            }
            return;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mSpinner, to);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveSpinner((int) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimator == animation) {
                    mAnimator = null;
                }
                if (!mCanceled && end != null) {
                    end.run();
                }
            }
        });
        mAnimator = animator;
        animator.start();
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, old, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, old, state);
        }
    }

    /** Runs action after delay ms; finishing calls may overlap, so each gets its own post. */
    private void postPending(Runnable action, long delay) {
        postDelayed(action, Math.max(0, delay));
    }

    // ------------------------------------------------------------------ touch

    private View scrollTarget() {
        if (mScrollTarget == null && mContent != null) {
            mScrollTarget = findScrollable(mContent);
        }
        return mScrollTarget != null ? mScrollTarget : mContent;
    }

    private static View findScrollable(View root) {
        ArrayDeque<View> queue = new ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private boolean canPullDown() {
        View target = scrollTarget();
        return mEnableRefresh && mRefreshHeader != null && target != null && !target.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View target = scrollTarget();
        return mEnableLoadMore && !mNoMoreData && mRefreshFooter != null && target != null
                && !target.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mContent == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != RefreshState.None || mAnimator != null) {
                    return false;
                }
                float dy = ev.getY() - mDownY;
                float dx = ev.getX() - mDownX;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if ((dy > 0 && canPullDown()) || (dy < 0 && canPullUp())) {
                        mDragging = true;
                        mDragStartSpinner = mSpinner;
                        mDownY = ev.getY();
                        mLastY = mDownY;
                        return true;
                    }
                }
                break;
            default:
                mDragging = false;
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN && mState == RefreshState.None
                    && (canPullDown() || canPullUp()) && captureDown(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                mLastY = ev.getY();
                float dragged = (mLastY - mDownY) * DRAG_RATE + mDragStartSpinner;
                if (dragged >= 0 && canPullDown()) {
                    int spinner = Math.min((int) dragged, maxDrag(mHeaderHeight));
                    moveSpinner(spinner, true);
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh
                            : spinner > 0 ? RefreshState.PullDownToRefresh : RefreshState.None);
                } else if (dragged < 0 && canPullUp()) {
                    int spinner = Math.max((int) dragged, -maxDrag(mFooterHeight));
                    moveSpinner(spinner, true);
                    setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                } else {
                    moveSpinner(0, true);
                    setState(RefreshState.None);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                onRelease();
                return true;
            default:
                return true;
        }
    }

    /** A touch that lands on empty space of the layout itself may also start a pull. */
    private boolean captureDown(MotionEvent ev) {
        mDragging = true;
        mDownY = ev.getY();
        mLastY = mDownY;
        mDragStartSpinner = mSpinner;
        return true;
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            startRefresh(REBOUND_DURATION);
        } else if (mState == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            animateSpinner(0, REBOUND_DURATION, () -> setState(RefreshState.None));
        }
    }

    // ------------------------------------------------------------------ refresh / load more

    private void startRefresh(int duration) {
        setState(RefreshState.Refreshing);
        mLastOpenTime = SystemClock.uptimeMillis();
        if (mRefreshHeader != null) {
            mRefreshHeader.onReleased(this, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        animateSpinner(mHeaderHeight, duration, null);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDrag(mHeaderHeight));
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        mLastOpenTime = SystemClock.uptimeMillis();
        if (mRefreshFooter != null) {
            mRefreshFooter.onReleased(this, mFooterHeight, maxDrag(mFooterHeight));
        }
        animateSpinner(-mFooterHeight, REBOUND_DURATION, null);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, mFooterHeight, maxDrag(mFooterHeight));
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (!mEnableAutoLoadMore || mState != RefreshState.None || mDragging || mLoadMoreListener == null
                || !isShown()) {
            return;
        }
        View target = scrollTarget();
        if (target != null && canPullUp() && target.canScrollVertically(-1)) {
            startLoadMore();
        }
    }

    private long finishDelay() {
        return Math.max(0, 300 - (SystemClock.uptimeMillis() - mLastOpenTime));
    }

    private void doFinishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing) {
            if (mState == RefreshState.PullDownToRefresh || mState == RefreshState.ReleaseToRefresh) {
                return;
            }
            if (mSpinner > 0 && !mDragging) {
                animateSpinner(0, REBOUND_DURATION, () -> setState(RefreshState.None));
            }
            return;
        }
        setState(RefreshState.RefreshFinish);
        int wait = mRefreshHeader != null ? mRefreshHeader.onFinish(this, success) : 0;
        postPending(() -> animateSpinner(0, REBOUND_DURATION, () -> setState(RefreshState.None)), wait);
    }

    private void doFinishLoadMore(boolean success, boolean noMoreData) {
        if (mState != RefreshState.Loading) {
            if (noMoreData) {
                setNoMoreData(true);
            }
            return;
        }
        setState(RefreshState.LoadFinish);
        int wait = mRefreshFooter != null ? mRefreshFooter.onFinish(this, success) : 0;
        if (noMoreData) {
            setNoMoreData(true);
        }
        postPending(() -> animateSpinner(0, REBOUND_DURATION, () -> {
            setState(RefreshState.None);
            View target = scrollTarget();
            if (success && target != null) {
                // Bring the newly loaded rows into view, as the footer slides away.
                target.scrollBy(0, mFooterHeight);
            }
        }), wait);
    }

    // ------------------------------------------------------------------ RefreshLayout

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        mHeaderInitialized = false;
        View view = header.getView();
        LayoutParams lp = view.getLayoutParams();
        int h = lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT;
        addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        mFooterInitialized = false;
        View view = footer.getView();
        LayoutParams lp = view.getLayoutParams();
        int h = lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        postPending(() -> doFinishRefresh(success), finishDelay());
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        postPending(() -> doFinishLoadMore(success, false), finishDelay());
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        postPending(() -> doFinishLoadMore(true, true), finishDelay());
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(isLaidOut() ? 0 : 400, REBOUND_DURATION, 1f, false);
    }

    @Override
    public boolean autoRefresh(int delayed, int duration, float dragRate, boolean animationOnly) {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        postPending(() -> {
            if (mState != RefreshState.None) {
                return;
            }
            initIndicators();
            if (animationOnly) {
                setState(RefreshState.PullDownToRefresh);
                animateSpinner((int) (mHeaderHeight * dragRate), duration, () -> {
                    setState(RefreshState.ReleaseToRefresh);
                    setState(RefreshState.Refreshing);
                    if (mRefreshHeader != null) {
                        mRefreshHeader.onReleased(this, mHeaderHeight, maxDrag(mHeaderHeight));
                        mRefreshHeader.onStartAnimator(this, mHeaderHeight, maxDrag(mHeaderHeight));
                    }
                    mLastOpenTime = SystemClock.uptimeMillis();
                });
            } else {
                setState(RefreshState.PullDownToRefresh);
                setState(RefreshState.ReleaseToRefresh);
                startRefresh(duration);
            }
        }, delayed);
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        post(() -> {
            if (mState == RefreshState.None) {
                initIndicators();
                setState(RefreshState.PullUpToLoad);
                setState(RefreshState.ReleaseToLoad);
                startLoadMore();
            }
        });
        return true;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    // ------------------------------------------------------------------ plain header/footer

    /** Used when the app sets no header or footer: a line of text naming the state. */
    private static final class PlainIndicator extends TextView implements RefreshHeader, RefreshFooter {
        private final boolean mHeader;
        private boolean mNoMore;

        PlainIndicator(Context context, boolean header) {
            super(context);
            mHeader = header;
            setGravity(Gravity.CENTER);
            int h = (int) (56 * context.getResources().getDisplayMetrics().density);
            setMinHeight(h);
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, h));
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
        public void setPrimaryColors(int... colors) {
            if (colors.length > 1) {
                setTextColor(colors[1]);
            }
        }

        @Override
        public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        }

        @Override
        public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
            if (!mNoMore) {
                setText(success ? "Done" : "Failed");
            }
            return 300;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                                   @NonNull RefreshState newState) {
            if (mNoMore && !mHeader) {
                return;
            }
            switch (newState) {
                case PullDownToRefresh:
                    setText("Pull down to refresh");
                    break;
                case ReleaseToRefresh:
                    setText("Release to refresh");
                    break;
                case Refreshing:
                    setText("Refreshing…");
                    break;
                case PullUpToLoad:
                    setText("Pull up to load more");
                    break;
                case ReleaseToLoad:
                    setText("Release to load more");
                    break;
                case Loading:
                    setText("Loading…");
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            mNoMore = noMoreData;
            if (!mHeader) {
                setText(noMoreData ? "No more data" : "");
            }
            return true;
        }
    }
}
