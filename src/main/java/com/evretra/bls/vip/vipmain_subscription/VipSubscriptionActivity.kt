/*
 * Lists the strategies the user subscribes to, with paging, pull-to-refresh and unsubscribing,
 * using an MVP split. User actions go to the presenter, and the presenter reports results back
 * through the p2v methods, which update rvContent. p2vShowMyStrategyList picks between replacing
 * and appending by asking the presenter whether the current load is a refresh. EventBus
 * subscribers set or clear each item's update flag and its timing fields when pushes arrive or a
 * detail page has been opened. Leaving with back posts a sticky event so the subscription red dot
 * is refreshed elsewhere.
 */
package com.evretra.bls.vip.vipmain_subscription

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater

import androidx.recyclerview.widget.RecyclerView

import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.vip.event.VipPloyEvent
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.push.event.AlreadyOpenPloyIdEvent
import com.evretra.bls.uilib.utils.push.event.HaveSubscribeRedPointEvent
import com.evretra.bls.uilib.utils.push.event.ReceivePloyIdEvent
import com.evretra.bls.uilib.utils.push.event.RefreshSubscribeRedPointEvent
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.vip.R
import com.evretra.bls.vip.databinding.VipActivitySubscriptionBinding
import com.evretra.bls.vip.vipmain_ploy_detail.VipPloyDetailActivity
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.vip.vipmain_subscription.binder.VipSubscriptionBinder
import com.evretra.bls.vip.vipmain_subscription.entity.VipSubscriptionBean
import com.evretra.commonlib.entity.ApiPageBean
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我订阅的策略.
 */
@SimpleRouterClassRegister(key = "VIP_ACTIVITY_SUBSCRIPTION_LIST", type = 0)
class VipSubscriptionActivity : BaseBindingActivity<VipActivitySubscriptionBinding>(),VipSubscriptionContract.View{

    /**
     * Built when the activity is constructed, so the binder callbacks below can reach it.
     */
    private val presenter = VipSubscriptionPresenter(this)

    /**
     * The first callback forwards its second value as the presenter's position argument. The
     * second callback opens the bull detail page or the regular detail page.
     */
    private val subscriptionBinder = VipSubscriptionBinder(
        {strategyId,listSize->
            presenter.v2pUnsubscribeStrategy(strategyId,listSize)
        },
        {strategyId,position,isBull->
            if (isBull){
                PageJumpUtil.startBullPloyDetail(strategyId)
            }else{
                VipPloyDetailActivity.start(this@VipSubscriptionActivity,strategyId)
            }
        }
    )

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun inflateViewBinding(inflater: LayoutInflater): VipActivitySubscriptionBinding {
        return VipActivitySubscriptionBinding.inflate(inflater)
    }

    override fun initView() {
        // Only VipSubscriptionBean items are drawn by this binder.
        binding.rvContent.addItemBinder(VipSubscriptionBean::class.java,subscriptionBinder)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.rvContent.binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Resets any earlier "no more data" state so that load-more works again after a
                // refresh.
                binding.rvContent.cancelLoadMoreEnd()
                presenter.v2pRefresh()
            }
        })
        binding.rvContent.binding.refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                presenter.v2pLoadMore()
            }
        })

        // Retry from the error view reloads through the same call as the first load.
        binding.rvContent.onRetryListener = {
            presenter.v2pGetMyStrategyList()
        }

        // From the empty state, the event asks the home page to go to subscribing, and this screen
        // closes.
        binding.rvContent.onToSubscribeListener = {
            //通知首页并关闭当前页
            EventBus.getDefault().post(VipPloyEvent(true))
            this.finish()
        }
    }

    override fun onPresenterCreate() {
        presenter.v2pGetMyStrategyList()
    }

    override fun p2vShowMyStrategyError(serverError: Boolean, failMsg: String?) {
        binding.rvContent.showErrorView(serverError,failMsg)
    }

    override fun p2vShowMyStrategyList(pageBean: ApiPageBean<VipSubscriptionBean>) {
        val pageDatas = pageBean.pageDatas
        // On refresh, data replaces the list, or the list is cleared and the empty view shown if
        // no data came back. On load-more, data is appended, and an empty page marks the end of
        // paging.
        if(presenter.v2pIsRefresh()){
            if(BLCollectionUtils.isNotEmpty(pageDatas)){
                binding.rvContent.setList(pageDatas)
                binding.rvContent.showContentView()
            }else{
                binding.rvContent.clear()
                binding.rvContent.showEmptyView(BLStringUtils.getString(R.string.vip_subscription_empty),true)
            }
        }else{
            // Content view is restored first so that appended items or the end marker are visible.
            binding.rvContent.showContentView()
            if(BLCollectionUtils.isNotEmpty(pageDatas)){
                binding.rvContent.addData(pageDatas)
            }else{
                binding.rvContent.loadMoreEnd()
            }
        }
    }

    override fun p2vShowUnsubscribeStrategySuccess(position : Int) {
        // After removal, an empty list switches to the empty view with no message.
        binding.rvContent.remove(position)
        if(binding.rvContent.isEmpty()){
            binding.rvContent.showEmptyView(null, true)
        }
        ToastUtil.show(BLResUtils.getString(R.string.vip_subscription_cancel_success))
    }

    override fun p2vShowUnsubscribeStrategyError(serverErr: Boolean, failMsg: String?) {
        // Server errors show a generic message; other failures show failMsg as given, which may be
        // null.
        ToastUtil.show(if(serverErr) BLStringUtils.getString(R.string.commonlib_server_err) else failMsg)
    }

    /**
     * 接收到推送
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowPloyChange(event: ReceivePloyIdEvent) {
        // Every bean with the pushed strategyId gets update set and the event's time and time zone
        // copied in; it is redrawn only if the adapter still finds its position.
        for (obj in binding.rvContent.adapter.data){
            if(obj is VipSubscriptionBean){
                if(StringUtil.isEquals(obj.strategyId,event.id)){
                    obj.update  = true
                    obj.publishTime = event.updateTime
                    obj.timeZone = event.timeZone
                    val itemPosition = binding.rvContent.adapter.getItemPosition(obj)
                    if(itemPosition != RecyclerView.NO_POSITION){
                        binding.rvContent.adapter.notifyItemChanged(itemPosition)
                    }
                }
            }
        }
    }

    /**
     * 策略详情页打开的ployId,要刷新小红点
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    fun onShowPloyChange(event: AlreadyOpenPloyIdEvent) {
        // Sticky, so the last posted opened-id event is also delivered on registration; matching
        // beans lose their update flag.
        for (obj in binding.rvContent.adapter.data){
            if(obj is VipSubscriptionBean){
                if(StringUtil.isEquals(obj.strategyId,event.id)){
                    obj.update  = false
                    val itemPosition = binding.rvContent.adapter.getItemPosition(obj)
                    if(itemPosition != RecyclerView.NO_POSITION){
                        binding.rvContent.adapter.notifyItemChanged(itemPosition)
                    }
                    // Posted once per matching bean, as sticky, so later subscribers also learn
                    // that this strategy's red dot was seen.
                    EventBusUtil.postSticky(HaveSubscribeRedPointEvent(obj.strategyId))
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Posted after super.onBackPressed, so it goes out even as the activity finishes.
        EventBusUtil.postSticky(RefreshSubscribeRedPointEvent())
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipSubscriptionActivity::class.java))
        }
    }

}
