/*
 * Shows a list of BannerBean items as a ViewPager2 carousel that loops endlessly, auto-advances on
 * a timer and draws one indicator dot per item. setData pushes the items into
 * DefaultBannerAdapter, which the pager sees through BannerAdapterWrapper, then rebuilds the dots
 * and starts the pager far into a large range so it can scroll either way. The adapter position is
 * kept in currentPosition, and the real item index is always currentPosition % maxCount. A
 * main-looper Handler posts AUTO messages that advance the pager. Touches pause the timer, and
 * reflection swaps in ProxyLayoutManger so the page-scroll duration can be set.
 */
package com.evretra.bls.uilib.widget.banner2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.utils.banner.BannerBean
import com.evretra.commonlib.utils.ScreenUtil
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.math.abs

/**
 *
 * Description： 新版轮播
 */
class BannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var mAdapter: DefaultBannerAdapter
    private lateinit var mPointGroup: LinearLayout
    private lateinit var viewPager2: ViewPager2
    /**
     * Assigned in initViewPagerScrollProxy during init. The scrollDuration setter uses it, so it
     * must not be called before init finishes.
     */
    private lateinit var proxyLayoutManger: ProxyLayoutManger
    /**
     * User switch set by setCanAuto. It differs from isAutoing, which tracks whether an AUTO
     * message is pending.
     */
    private var isCanAutoLoop = true
    /**
     * Read each time an AUTO message is scheduled, so a new value applies from the next tick.
     */
    var autoTurningTime: Long = DELAY_TIME
    /**
     * Guards startAuto so that repeated calls, such as one per ACTION_UP, do not stack extra
     * timers.
     */
    private var isAutoing = false
    private var mPointNormalHeight = 0
    private var mPointNormalWidth = 0
    private var mPointNormalDraw = 0
    private var mPointCheckDraw = 0
    private var mPointSelectWidth = 0
    private var mPointSpace = 0
    /**
     * Adapter position, not a data index. It can far exceed maxCount.
     */
    private var currentPosition = 0
    private var maxCount = 0
    private val mPointViews: MutableList<ImageView> = ArrayList()
    /**
     * Holds the view only weakly, so a queued AUTO message does not keep a detached banner alive.
     */
    private val mHandler = MyHandler(this)
    private var mOnPageChangeListener: OnPageChangeListener? = null

    /**
     * Forwards every new value to the proxy layout manager, which applies it to later animated
     * page changes.
     */
    var scrollDuration = SCROLL_DURATION
        set(value) {
            field = value
            proxyLayoutManger.setPagerScrollDuration(value)

        }

    /**
     * initView must run first because it creates the pager, point group and proxy that the other
     * methods use.
     */
    init {
        initView()
        setPointDrawable()
    }

    private fun initView() {
        LayoutInflater.from(context)
                .inflate(R.layout.uilib_cycle_view_pager2, this)
                .apply {
                    viewPager2 = this.findViewById(R.id.vp_cycle)
                    mPointGroup = findViewById(R.id.ll_point_group)
                }

        // Item clicks are passed straight to the listener with the position the adapter reports.
        mAdapter = DefaultBannerAdapter(mutableListOf<BannerBean>()).apply {
            this.setOnItemClickListener { v, position ->
                mOnPageChangeListener?.onPageClick(v, position)
            }
        }
        viewPager2.adapter = BannerAdapterWrapper(mAdapter)

        initViewPagerScrollProxy()
        // Fires for both swipes and autoCycle, so dots and listener stay in sync whichever moved
        // the page.
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                setSelectPoint()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    private fun setViewPager() {
        // With maxCount 5 the pager keeps 5 pages on each side attached. With no data it falls
        // back to the ViewPager2 default.
        viewPager2.offscreenPageLimit = if (maxCount > 0) maxCount else ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewPager2.setCurrentItem(currentPosition)
    }

    private fun initViewPagerScrollProxy() {
        try {
            //1. 得到ViewPager2内部的RecyclerView，因为ViewPager2本质就是RecyclerView
            val recyclerView = viewPager2.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode =
                    View.OVER_SCROLL_NEVER //RecyclerView有水波纹，这里去掉（同RecycleView属性overScrollMode="never"）

            //2. 拿到RecyclerView原先的LayoutManager，并创建代理LayoutManager
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            proxyLayoutManger = ProxyLayoutManger(context, layoutManager)

            //2.1 修改默认的动画时长
            proxyLayoutManger.setPagerScrollDuration(SCROLL_DURATION)

            //3. 把代理LayoutManager设置给RecyclerView
            recyclerView.layoutManager = proxyLayoutManger

            //4. 通过反射把RecyclerView重新赋值给原LayoutManager的mRecyclerView
            var mLayoutManagerField: Field? = RecyclerView.LayoutManager::class.java.getDeclaredField("mRecyclerView") //取出原来mRecyclerView属性
            mLayoutManagerField!!.isAccessible = true
            mLayoutManagerField.set(layoutManager, recyclerView) //将RecyclerView设置给原LinearLayoutManager

            //5. 用代理LayoutManager替换ViewPager2及其内部适配器持有的mLayoutManager
            mLayoutManagerField = ViewPager2::class.java.getDeclaredField("mLayoutManager")
            mLayoutManagerField!!.isAccessible = true
            mLayoutManagerField.set(viewPager2, proxyLayoutManger)
            val pageTransformerAdapterField =
                    ViewPager2::class.java.getDeclaredField("mPageTransformerAdapter")
            pageTransformerAdapterField.isAccessible = true
            val mPageTransformerAdapter =
                    pageTransformerAdapterField[viewPager2]
            // The helper objects are read from private fields, so they are patched only when
            // present.
            if (mPageTransformerAdapter != null) {
                val aClass: Class<out Any?> = mPageTransformerAdapter.javaClass
                val layoutManager1 = aClass.getDeclaredField("mLayoutManager")
                layoutManager1.isAccessible = true
                layoutManager1[mPageTransformerAdapter] =
                        proxyLayoutManger
            }
            val scrollEventAdapterField =
                    ViewPager2::class.java.getDeclaredField("mScrollEventAdapter")
            scrollEventAdapterField.isAccessible = true
            val mScrollEventAdapter = scrollEventAdapterField[viewPager2]
            if (mScrollEventAdapter != null) {
                val aClass: Class<out Any?> = mScrollEventAdapter.javaClass
                val layoutManager1 = aClass.getDeclaredField("mLayoutManager")
                layoutManager1.isAccessible = true
                layoutManager1[mScrollEventAdapter] =
                        proxyLayoutManger
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }


    /**
     * @Description 需要在setDate之前设置
     */
    private fun setPointDrawable() {
        mPointNormalDraw = R.drawable.uilib_shape_point_normal
        mPointCheckDraw = R.drawable.uilib_shape_point_select

        mPointNormalWidth = ScreenUtil.dp2px(5.0F)
        mPointNormalHeight = ScreenUtil.dp2px(5.0F)
        //选中时的宽度
        mPointSelectWidth = ScreenUtil.dp2px(5.0F)
        //点间距
        mPointSpace = ScreenUtil.dp2px(5.0F)
    }

    /**
     * reset() runs before currentPosition is recomputed, so setViewPager first reapplies the old
     * position. The jump without animation below then moves to the new start page.
     */
    fun setData(data: List<BannerBean>, showTitleEnable: Boolean) {
        maxCount = data.size
        mAdapter.update(data, showTitleEnable)
        reset()

        if (maxCount == 0) {
            currentPosition = 0
        } else {
            //设置这个初始点，是为了使banner 能向左滑动
            currentPosition = (Integer.MAX_VALUE / 2 / (maxCount)) * (maxCount)
            viewPager2.setCurrentItem(currentPosition, false)
        }
    }


    /**
     * 设置数据，默认显示标题
     */
    fun setData(data: List<BannerBean>) {
        setData(data, true)
    }


    /**
     * Stopping first clears any pending tick from the old data. startAuto then reschedules only if
     * the new data has more than one item.
     */
    private fun reset() {
        stopAuto()
        resetPointView()
        setViewPager()
        startAuto()
    }

    /**
     * 启动轮播
     */
    fun startAuto() {
        // Does not check isCanAutoLoop. When auto-turn is disabled, the first tick in autoCycle
        // clears isAutoing instead of moving the page.
        if (isCanLoop() && !isAutoing) {
            mHandler.removeMessages(AUTO)
            mHandler.sendEmptyMessageDelayed(AUTO, autoTurningTime)
            isAutoing = true
        }
    }


    /**
     * 停止轮播
     */
    fun stopAuto() {
        if (isAutoing) {
            mHandler.removeMessages(AUTO)
            isAutoing = false
        }
    }


    /**
     * Handles the event before passing it on, so the timer pauses while a finger is down on any
     * child, not only during swipes.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                stopAuto()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //手指抬起后恢复自动轮播
                startAuto()
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    private var mStartX = 0
    private var mStartY = 0
    /**
     * On every move where horizontal travel exceeds vertical travel, it asks the parent not to
     * intercept, so a horizontal swipe stays with the banner. Mostly vertical moves and other
     * actions send false, which lets a vertical scroller take the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val endX = ev.x.toInt()
        val endY = ev.y.toInt()
        var disallowIntercept = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mStartX = endX
                mStartY = endY
                disallowIntercept = false
            }
            MotionEvent.ACTION_MOVE ->
                if (abs(mStartX - endX) > abs(mStartY - endY)) {
                    //父类不要拦截，子类处理
                    disallowIntercept = true
                }
        }
        parent.requestDisallowInterceptTouchEvent(disallowIntercept)
        return super.onInterceptTouchEvent(ev)
    }


    /**
     * Rebuilds the dots from scratch. One item or none hides the group, but it stays INVISIBLE,
     * not GONE, so it still takes up layout space.
     */
    private fun resetPointView() {
        mPointViews.clear()
        if (maxCount > 1) {
            mPointGroup.visibility = VISIBLE
            mPointGroup.removeAllViews()
            for (i in 0 until maxCount) {
                val imageView = ImageView(context)
                val params = LinearLayout.LayoutParams(mPointNormalWidth, mPointNormalHeight)
                // Only the gaps between dots get spacing, so 3 dots take 3 widths plus 2 spaces.
                params.marginStart = if (i == 0) {
                    0
                } else {
                    mPointSpace
                }
                imageView.layoutParams = params
                imageView.setImageResource(mPointNormalDraw)

                mPointViews.add(imageView)
                mPointGroup.addView(imageView)
            }
            setSelectPoint()
        } else {
            mPointGroup.visibility = INVISIBLE
            mPointGroup.removeAllViews()
        }
    }

    private fun setSelectPoint() {
        if (maxCount == 0) return
        // For maxCount 3 and currentPosition 1073741825, position is 2, so the third dot is
        // marked.
        val position = currentPosition % maxCount
        if (mPointViews.isNotEmpty() && position < mPointViews.size) {
            for (index in mPointViews.withIndex()) {
                val pointImageView = index.value
                val imageParams = pointImageView.layoutParams as LinearLayout.LayoutParams
                if (index.index == position) {
                    pointImageView.setImageResource(mPointCheckDraw)
                    imageParams.width = mPointSelectWidth
                } else {
                    pointImageView.setImageResource(mPointNormalDraw)
                    imageParams.width = mPointNormalWidth
                }
                pointImageView.layoutParams = imageParams
            }
        }
        // Called even when no dots exist, such as with a single item, but never when maxCount is
        // 0.
        mOnPageChangeListener?.onPageSelect(position)
    }


    /**
     * 只有一个数据时 停止轮播
     */
    private fun isCanLoop() = maxCount > 1

    /**
     * 设置是否可用自动轮播
     */
    fun setCanAuto(canAuto: Boolean) {
        // Ignores a repeated value so startAuto or stopAuto is not called needlessly.
        if (isCanAutoLoop == canAuto) return

        isCanAutoLoop = canAuto
        if (canAuto) startAuto() else stopAuto()
    }

    /**
     * Bound to the main looper, so autoCycle always runs on the UI thread whichever thread
     * scheduled the message.
     */
    private class MyHandler(context: BannerView) : Handler(Looper.getMainLooper()) {
        private val mWeakReference = WeakReference(context)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == AUTO) {
                mWeakReference.get()?.autoCycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops the pending tick so the timer does not keep running after detach. isAutoing is
        // left as it was.
        mHandler.removeMessages(AUTO)
    }


    /**
     * Each tick reschedules the next one, which makes a chain that runs until stopAuto removes the
     * message or auto-turn is switched off.
     */
    private fun autoCycle() {
        if (isCanAutoLoop) {
            mHandler.removeMessages(AUTO)
            // Pre-increment advances the field before the smooth scroll. onPageSelected then
            // stores the same value and updates the dots.
            viewPager2.setCurrentItem(++currentPosition, true)
            mHandler.sendEmptyMessageDelayed(AUTO, autoTurningTime)
        } else {
            isAutoing = false
        }
    }


    enum class Gravity {
        START,
        END,
        CENTER_HORIZONTAL
    }

    /**
     * Assumes the point group sits in a RelativeLayout. All three rules are cleared first so that
     * an earlier choice cannot combine with the new one.
     */
    fun setIndicatorGravity(gravity: Gravity) {
        val layoutParams = mPointGroup.layoutParams as RelativeLayout.LayoutParams
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
        when (gravity) {
            Gravity.START -> {
                // -1 is RelativeLayout.TRUE, which turns the rule on.
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1)
            }
            Gravity.END -> {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1)
            }
            Gravity.CENTER_HORIZONTAL -> {
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1)
            }
        }
        mPointGroup.layoutParams = layoutParams
    }

    fun setOnPageChangeListener(onPageChangeListener: OnPageChangeListener?) {
        this.mOnPageChangeListener = onPageChangeListener
    }

    /**
     * onPageClick gets the position the adapter reports, while onPageSelect always gets the data
     * index from setSelectPoint.
     */
    interface OnPageChangeListener {
        fun onPageClick(view: View, position: Int)

        fun onPageSelect(position: Int)
    }

    /**
     * Times are in milliseconds. AUTO is the only message id the handler acts on.
     */
    companion object {
        private const val DELAY_TIME = 3000L
        private const val SCROLL_DURATION = 800L
        private const val AUTO = 101
    }

}
