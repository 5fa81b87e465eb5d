/*
 * Shows a strategy's yield table as a fixed left title column beside a scrollable right body, with
 * a date range picker and a lock that asks for a subscription. The strategy id and name come from
 * the intent extras that start writes. getData passes the id to the presenter, which replies
 * through p2vShowCalendarText and then p2vShowYieldTable, p2vShowYieldEmpty or p2vShowYieldError.
 * Listeners set in initView keep the two lists scrolled together vertically, and the body and
 * header together horizontally. The data reloads on retry, on presenter creation and on
 * pay-success and login-change events.
 */
package com.evretra.bls.vip.vipmain_yield_detail

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.entity.vip.MainSubscribeBean
import com.evretra.bls.uilib.login.LoginEvent
import com.evretra.bls.uilib.login.LoginState
import com.evretra.bls.uilib.module.common.entity.HttpStatusBean
import com.evretra.bls.uilib.module.common.event.LoginChangeEvent
import com.evretra.bls.uilib.utils.DateUtils
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.time.BlsDateFormat
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivityYieldDetailBinding
import com.evretra.bls.vip.signal.main_subscribe.event.SubscribePaySuccessEvent
import com.evretra.bls.vip.vipmain_yield_detail.adapter.LeftTitleRvAdapter
import com.evretra.bls.vip.vipmain_yield_detail.adapter.RightContentRvAdapter
import com.evretra.bls.vip.vipmain_yield_detail.entity.VipYieldDetailBean
import com.evretra.bls.vip.widget.VipHorizontalScrollView
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLStringUtils
import java.util.Calendar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VipYieldDetailActivity : BaseBindingActivity<VipActivityYieldDetailBinding>(), VipYieldDetailContract.View {
    private var leftAdapter: LeftTitleRvAdapter? = null
    private var rightAdapter: RightContentRvAdapter? = null
    private val presenter = VipYieldDetailPresenter(this)
    /**
     * Empty until initIntentData runs, and sent as is by getData, so a launch without the extra
     * requests with an empty id.
     */
    private var strategyId = ""
    private var strategyName = ""
    override fun attachPresenter(): VipYieldDetailPresenter {
        return presenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivityYieldDetailBinding {
        return VipActivityYieldDetailBinding.inflate(inflater, null, false)
    }

    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // Falls back to the current value when an extra is missing, so a new intent without extras
        // keeps the earlier id and name.
        strategyId = intent.getStringExtra("action_tag")?:strategyId
        strategyName = intent.getStringExtra("action_tag_name")?:strategyName
    }

    override fun initView() {
        binding.svH.setOnScrollCallback(object : VipHorizontalScrollView.OnScrollCallback {
            override fun onHorScroll(l: Int) {
                // Keeps the header row aligned with the body, and allows swipe-back only when the
                // body is at its left edge (l == 0).
                binding.layoutTableTitle.svTitleH.scrollTo(l, 0)
                setSwipeBackEnable(l == 0)
            }
        })

        binding.layoutTableTitle.svTitleH.setOnScrollCallback(object : VipHorizontalScrollView.OnScrollCallback {
            override fun onHorScroll(l: Int) {
                binding.svH.scrollTo(l, 0)
            }
        })

        binding.llLeftContainer.setLayoutManager(LinearLayoutManager(this))
        binding.llRightContainer.setLayoutManager(LinearLayoutManager(this))
        //用来标记滑动的哪个部分
        var flag = 0
        //1:滑动的左侧；2:滑动的右侧
        binding.llLeftContainer.setOnTouchListener { v: View?, event: MotionEvent ->
            if (flag == 0 || flag == 1) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        flag = 1
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        flag = 0
                    }

                    else -> {}
                }
            }
            // Returning true swallows this touch while the right list owns the gesture. For
            // example, a finger down on the right sets flag 2, a touch on the left is then
            // consumed, and up or cancel on the right resets it to 0.
            flag == 2
        }
        binding.llRightContainer.setOnTouchListener { v: View?, event: MotionEvent ->
            if (flag == 0 || flag == 2) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        flag = 2
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        flag = 0
                    }

                    else -> {}
                }
            }
            // The mirror of the left listener: the right list ignores touches while the left list
            // (flag 1) is being dragged.
            flag == 1
        }
        binding.llLeftContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(@NonNull recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //屏蔽一下fling时，非人为滑动
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                binding.llRightContainer.scrollBy(dx, dy)
            }
        })
        binding.llRightContainer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(@NonNull recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //屏蔽一下fling时，非人为滑动
                if (recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                binding.llLeftContainer.scrollBy(dx, dy)
            }
        })
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(View.OnClickListener { this@VipYieldDetailActivity.onBackPressed() })
        binding.statusView.onRetryClickListener = { getData() }
        binding.tvCalendar.setOnClickListener(
            View.OnClickListener {v->
                vShowCalendarSelectDialog(true)
            })
        binding.tvCalendar2.setOnClickListener(
            View.OnClickListener {v->
                vShowCalendarSelectDialog(false)
            })
    }

    override fun vShowCalendarSelectDialog(startTimeOrEnd: Boolean) {
        // Opens preset to the start time when startTimeOrEnd is true, otherwise to the end time.
        // Dates run from epoch 0 to now, so future days can't be picked.
        NewsSelectDateDialog(this).Builder()
            .setSelect(if (startTimeOrEnd) presenter.startTime else presenter.endTime)
            .setEnableRange(0L, System.currentTimeMillis())
            .setLisenter(object : NewsSelectDateDialog.OnDialogDismissLisenter {
                override fun onCalendarDialogDismiss(calendar: Calendar) {
                    // Every pick is accepted, because checkValid returns true; the presenter
                    // decides what the new start or end time means.
                    presenter.v2pCalendarSelected(startTimeOrEnd, calendar.timeInMillis)
                }

                override fun checkValid(calendar: Calendar): Boolean {
                    return true
                }
            })
            .show()
    }

    override fun onPresenterCreate() {
        getData()
    }

    override fun p2vShowCalendarText(startTime: Long, endTime: Long) {
        binding.tvCalendar.setText(
            DateUtils.date2StrInternational(
                startTime,
                BlsDateFormat.FORMAT_yyyy_MMM_dd
            )
        )
        binding.tvCalendar2.setText(
            DateUtils.date2StrInternational(
                endTime,
                BlsDateFormat.FORMAT_yyyy_MMM_dd
            )
        )
    }

    override fun p2vShowYieldTable(
        titles: List<Pair<String, String>>,
        list: List<VipYieldDetailBean>
    ) {
        binding.lockGroup.binding.toSubscribe.setVisibility(View.VISIBLE)
        binding.lockGroup.setMaskTip(BLStringUtils.getString(R.string.vip_strategy_yield_hidefive))
        binding.lockGroup.setMaskBg(R.drawable.bg_yield_mask_lock)
        // Non-subscribers see the lock mask and get no date range row, while subscribers see the
        // reverse.
        binding.lockGroup.setVisibility(if (presenter.isSubscribe) View.GONE else View.VISIBLE)
        binding.llCalendar.setVisibility(if (presenter.isSubscribe) View.VISIBLE else View.GONE)
        binding.lockGroup.binding.toSubscribe.setOnClickListener { v: View? ->
            date = MainSubscribeBean.StrategyList()
            date!!.setStrategyName(strategyName)
            date!!.setId(strategyId)
            checkSubscribe()
        }
        // Adapters are created on the first result and only updated afterwards, so later reloads
        // reuse the same RecyclerView adapters.
        if (leftAdapter != null) {
            leftAdapter!!.update(titles)
        } else {
            leftAdapter = LeftTitleRvAdapter(titles)
            binding.llLeftContainer.setAdapter(leftAdapter)
        }
        if (rightAdapter != null) {
            rightAdapter!!.update(list)
        } else {
            rightAdapter = RightContentRvAdapter(list)
            binding.llRightContainer.setAdapter(rightAdapter)
        }
        if (ScreenUtil.isRtl()) {
            // In right-to-left layouts, waits 10 ms before jumping the body to its right edge with
            // smooth scrolling off. Loading is hidden and the content shown only after that jump,
            // and the earlier smooth-scroll setting is then restored.
            Handler(Looper.getMainLooper()).postDelayed({
                val enable = binding.svH.isSmoothScrollingEnabled()
                //不需要动画直接滑动到右边
                binding.svH.setSmoothScrollingEnabled(false)
                binding.svH.fullScroll(View.FOCUS_RIGHT)
                p2vHideLoading()
                binding.statusView.showContentView()
                binding.svH.setSmoothScrollingEnabled(enable)
            }, 10)
        } else {
            p2vHideLoading()
            binding.statusView.showContentView()
        }
    }

    private var date: MainSubscribeBean.StrategyList? = null

    /**
     * The tag 13 must match the value compared in receiveLoginState, which resumes the subscribe
     * after a login.
     */
    @CheckLogin(actionTag = 13)
    private fun checkSubscribe() {
        doSubscribe(date)
    }

    @BLFastClickLimit
    private fun doSubscribe(date: MainSubscribeBean.StrategyList?) {
        // date is set only by the lock-group click, so a login event before any click does
        // nothing.
        if (date == null) {
            return
        }
        PageJumpUtil.startGetVip()
    }


    override fun p2vShowYieldEmpty() {
        binding.statusView.showEmptyView()
    }

    override fun p2vShowYieldError(httpStatusBean: HttpStatusBean) {
        binding.statusView.showErrorView(httpStatusBean)
        // The error view always shows. A message toast is added only when the failure is not a
        // server error.
        if (!httpStatusBean.isServerError) {
            p2vShowMessage(httpStatusBean.msg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayResult(event: SubscribePaySuccessEvent?) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: LoginChangeEvent?) {
        getData()
    }

    fun getData() {
        // Every reload (retry, presenter creation, pay success, login change) goes through here
        // with the id from the intent.
        presenter.v2pGetYieldDetailList(strategyId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLoginState(event: LoginEvent) {
        // Both checks are needed: a login started for any other action tag must not open the VIP
        // page.
        if (event.isLogin && LoginState.actionTag == 13) {
            doSubscribe(date)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, strategyId: String, strategyName: String) {
            val intent = Intent(context, VipYieldDetailActivity::class.java)
            // These keys must match the ones read in initIntentData.
            intent.putExtra("action_tag", strategyId)
            intent.putExtra("action_tag_name", strategyName)
            context.startActivity(intent)
        }
    }
}
