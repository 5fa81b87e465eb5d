/*
 * Drives the market main screen: it picks which data platform's product list is shown, builds that
 * platform's tab list, and keeps the current trading account and its orders connected.
 * v2pGetAllProduct sends the current account id to the model. m2pGetAllProductSuccess stores the
 * list, chooses a source and hands it to changeMarketSource, which saves the platform, marks the
 * chosen bean checked, puts an extra tab in front and seeds market quotes. The account flow runs
 * from v2pOnResume through the model refresh to m2pGetAccountTickResult and then
 * connectCurrentAccountAndOrder, and EventBus events re-enter either flow. isOnResume gates most
 * reconnects, and isAttach stops most model results from reaching a detached view.
 */
package com.evretra.bls.market.marketmain.main.presenter

import com.evretra.bls.market.R
import com.evretra.bls.market.entity.MarketSourceBean
import com.evretra.bls.market.entity.MarketStockBean
import com.evretra.bls.market.event.MarketNetStatusEvent
import com.evretra.bls.market.marketmain.main.interfaces.MarketMainMVP
import com.evretra.bls.market.marketmain.main.model.ImpMarketMainModel
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter
import com.evretra.bls.uilib.event.BeeMarketsLinkEvent
import com.evretra.bls.uilib.event.DrawerCloseEvent
import com.evretra.bls.uilib.event.LinkTPBrokerEvent
import com.evretra.bls.uilib.helper.MarketCache
import com.evretra.bls.uilib.module.market.event.MarketMainTabShiftEvent
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.niu.entity.Ticket
import com.evretra.bls.uilib.module.niu.order.AccountOrderManager
import com.evretra.bls.uilib.module.niu.order.AccountOrderRefreshEvent
import com.evretra.bls.uilib.push.market.MarketHelper
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.net.HeaderHelper
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.task.SimpleTask
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLResUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ImpMarketMainPresenter(private val iView: MarketMainMVP.IView) : ImpBaseEventBusPresenter(iView), MarketMainMVP.IPresenter {

    /**
     * The model keeps this presenter and calls its m2p methods back with results.
     */
    private val iModel: MarketMainMVP.IModel = ImpMarketMainModel(this)

    /**
     * Holds the full list from the latest load, including the watch-list source, and is replaced
     * as a whole on each load.
     */
    private var sourceBeans: List<MarketSourceBean> = mutableListOf()

    private var shiftTabName: String? = null

    /**
     * Any source whose dataPlatform equals this value is left out of getMarketSourceList.
     */
    private val watchId = "OPTIONAL"

    /**
     * True between v2pOnResume and v2pOnPause. Tick results, order results, drawer-close and
     * refresh events reconnect the account only while it is true.
     */
    private var isOnResume = false
    /**
     * 保存当前交易所切换时候选中的交易所的id
     */
    private fun setCurrentPlatform(platform: String) {
        currentPlatform = platform
        // Saved to preferences so getCurrentPlatform can return this choice for logged-in users.
        BLSpUtils.getInstance().putString("market_current_data_platform", platform)
    }

    override fun getPlatform(): String {
        return getCurrentPlatform()
    }

    private fun getCurrentPlatform(): String{
        // Logged-out users get "FB" whatever was saved, and a missing saved value also falls back
        // to "FB".
        if(!LoginUtil.isLogin()){
            return "FB"
        }
        return BLSpUtils.getInstance().getDefFileString("market_current_data_platform", "FB")
    }

    override fun v2pGetAllProduct(platform: String) {
        var account = AccountOrderManager.getCurrentAccount()
        // The id is the account's ct4AccountId as text only for a logged-in, non-FB account;
        // otherwise it is "". For example, ct4AccountId 123 gives "123".
        val acctId = if(LoginUtil.isLogin() && account != null && !account.isFB) AccountOrderManager.getCurrentAccount()?.ct4AccountId.toString() else ""
        // Remembered so checkAccountChange can compare against it later.
        this.acctId = acctId
        iModel.p2mGetAllProduct(acctId, platform)
    }

    private var acctId = ""
    private var currentPlatform = ""

    override fun checkAccountChange(): Boolean{
        var account = AccountOrderManager.getCurrentAccount()
        val acctId = if(LoginUtil.isLogin() && account != null && !account.isFB) AccountOrderManager.getCurrentAccount()?.ct4AccountId.toString() else ""
        // Recomputes the id the same way as v2pGetAllProduct. A result of true means the list was
        // fetched for another account, for example "123" before logout against "" now.
        return this.acctId != acctId
    }
    override fun getMarketSourceList(): List<MarketSourceBean> {
        return sourceBeans.filter { it.dataPlatform != watchId }
    }

    private var current: MarketSourceBean? = null

    override fun changeMarketSource(bean: MarketSourceBean?) {
        //当前已经是自己的id, 直接返回
        val current = current
        // A bean equal to the current one returns early, so nothing is saved or rebuilt. A null
        // bean goes on with platform "" and only the extra tab.
        if (current != null && current == bean) {
            return
        }
        val dataPlatform = bean?.dataPlatform ?:""
        // 保存数据平台
        HeaderHelper.setMarketDataPlatform(dataPlatform)
        setCurrentPlatform(dataPlatform)
        // 保存数据平台
        MarketCache.setDataPlatform(dataPlatform)
        // Clears checked on every source so only the chosen one stays checked.
        // m2pGetAllProductSuccess reads this flag in its second fallback.
        val iterator: Iterator<MarketSourceBean> = sourceBeans.iterator()
        while (iterator.hasNext()) {
            iterator.next().checked = false
        }
        bean?.checked = true

        // Works on a copy, so inserting the extra tab leaves bean.subCats unchanged.
        val subCats: MutableList<MarketStockBean> = bean?.subCats?.toMutableList()?:mutableListOf()
        // 添加一个推荐或者自选/持仓
        val marketStockBean = MarketStockBean(BLResUtils.getString(if (LoginUtil.isLogin()) R.string.market_add_selection else R.string.home_tab_recommend))
        marketStockBean.mainType = "4131025"
        subCats.add(0, marketStockBean)
        iView.p2vShowProducts(subCats, bean?.dataPlatform?:"")

        // Feeds quotes from each tab's hotStocks, stocks and every marketModels entry's
        // stockModels into MarketHelper, the inserted tab included.
        for (stockBean in subCats) {
            MarketHelper.getInstance().updateDataByApi(stockBean.hotStocks)
            MarketHelper.getInstance().updateDataByApi(stockBean.stocks)
            if (stockBean.marketModels != null) {
                for (model in stockBean.marketModels) {
                    MarketHelper.getInstance().updateDataByApi(model.stockModels)
                }
            }
        }
        // Re-applies a pending tab shift now that the tabs have been rebuilt.
        setShift()
    }

    override fun m2pGetAllProductSuccess(beans: List<MarketSourceBean>, platform: String) {
        if (!isAttach) {
            return
        }
        // The platform argument is saved first, so the lookup below matches it for logged-in
        // users, or "FB" when logged out.
        setCurrentPlatform(platform)
        // 获取本地存储中,上一次切换到的数据平台
        this.sourceBeans = beans
        var marketSourceBean: MarketSourceBean? = null
        if(!getCurrentPlatform().isBlank()){
            marketSourceBean = sourceBeans.firstOrNull() {
                it.dataPlatform == getCurrentPlatform()
            }
        }
        // Fallback order: the source matching the current platform, then the first checked source,
        // then the first with non-empty subCats. If none match, null is passed on.
        if(marketSourceBean == null){
            marketSourceBean = sourceBeans.firstOrNull {
                it.checked
            }
            if(marketSourceBean == null){
                marketSourceBean = sourceBeans.firstOrNull() {
                    it.subCats.isNotEmpty()
                }
            }
        }
        changeMarketSource(marketSourceBean)
        // Whether the source switch shows depends on the flavor. The icon comes from the chosen
        // source, or is null.
        iView.showMarketSource(!ProjectFlavorUtils.isFBCJ(), marketSourceBean?.icon)
    }

    override fun m2pGetFailure(subCode: String, message: String) {
        if (!isAttach) {
            return
        }
        iView.p2vShowEmpty(message)
    }

    override fun m2pGetNetError(isServerError: Boolean, strErrMsg: String?) {
        if (!isAttach) {
            return
        }
        iView.p2vShowNetError(isServerError)
    }

    override fun v2pPendingDelete(ticket: Ticket?) {
        if(ticket != null){
            // Nothing is sent without a current account, and a null ticket number becomes 0L.
            var account= AccountOrderManager.getCurrentAccount() ?: return
            iModel.p2mDeleteOrder(account.ct4AccountId, ticket.ticket?:0L, account.token, account.dataPlatform)
        }
    }

    override fun m2pDeleteOrderSuccess(ticket: Long, message: String?) {
        iView.p2vDeleteOrderSuccess(ticket, message)
    }

    override fun m2pDeleteOrderFail(message: String?) {
        iView.p2vDeleteOrderFail(message)
    }


    override fun v2pOnResume() {
        isOnResume = true
        // Logged-out users get no account refresh. The refresh is queued on the main thread rather
        // than run inline.
        if(LoginUtil.isLogin()){
            SimpleTask.post2MainUIThread { v2pGetTradingAccount() }
        }
    }

    override fun v2pOnPause() {
        isOnResume = false
        // Unsubscribes account updates. Later reconnects check isOnResume, so most stay off until
        // the next resume.
        AccountOrderManager.disSubscribe()
    }

    override fun v2pGetTradingAccount() {
        iModel.p2mGetAccountAndTick()
    }

    override fun m2pGetAccountTickResult() {
        if(!isAttach){
            return
        }
        // A logged-out user or an empty account list shows the no-account state and stops.
        // Otherwise the account is shown, and it reconnects only while resumed.
        if(!LoginUtil.isLogin()){
            iView.p2vShowNoAccount()
            return
        }
        if(AccountOrderManager.getAccountList().isNullOrEmpty()){
            iView.p2vShowNoAccount()
            return
        }
        iView.p2vShowAccount()

        if(isOnResume){
            connectCurrentAccountAndOrder(iView.p2vHasExpand())
        }
    }

    override fun v2pGetOrderByAccount(accountId: Long) {
        iModel.p2mGetOrderByAccount(accountId)
    }

    override fun v2pUpdateExpand(hasExpand: Boolean) {
        // Unlike the other callers, this reconnect does not check isOnResume.
        connectCurrentAccountAndOrder(hasExpand)
    }

    override fun m2pGetOrderByAccountSuccess(accountId: Long, items: MutableList<Ticket>?, totalRecords: Int) {
        if(!isAttach){
            return
        }
        // A null item list is shown as an empty list with a total of 0, ignoring totalRecords.
        if(items == null){
            iView.p2vUpdateAccountByOrders(accountId, mutableListOf(), 0)
        }else{
            iView.p2vUpdateAccountByOrders(accountId, items, totalRecords)
        }
        if(isOnResume){
            connectCurrentAccountAndOrder(iView.p2vHasExpand())
        }

    }

    private fun connectCurrentAccountAndOrder(hasExpand: Boolean){
        // 连接当前访问的账户金额和持仓数据
        val account = AccountOrderManager.getCurrentAccount() ?: return
        // Only an account with connectionStatus 1 and a non-empty token is connected. The expand
        // flag is set on the account before connecting.
        if(account.connectionStatus != 1){
            return
        }
        if(account.getToken().isEmpty()){
            return
        }
        account.setExpand(hasExpand)
        AccountOrderManager.connectAccountAndOrder(account.getTradingPlatform(), account, account.getToken())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeNetEvent(event: MarketNetStatusEvent) {
        iView.p2vChangeNetErrorStatus(event.isShowError)
    }

    /**
     * Being sticky, the event is delivered on registration even if it was posted earlier. The tab
     * name is stored so changeMarketSource can apply it once tabs exist.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onShiftEvent(event: MarketMainTabShiftEvent) {
        shiftTabName = event.tabName
        setShift()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beeMarketsLink(event: BeeMarketsLinkEvent?) {
        // Both link events reload the product list for the current platform, which also recomputes
        // acctId.
        v2pGetAllProduct(getPlatform())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun linkTPBroker(event: LinkTPBrokerEvent) {
        v2pGetAllProduct(getPlatform())
    }

    private fun setShift() {
        // An empty or null tab name means no shift is pending, so nothing happens.
        if (StringUtil.isEmpty(shiftTabName)) return
        iView.p2vShiftTab(shiftTabName?:"")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrawerEventClose(event: DrawerCloseEvent?){
        if(isOnResume){
            connectCurrentAccountAndOrder(iView.p2vHasExpand())
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveAccountOrderRefresh(event: AccountOrderRefreshEvent?){
        if(isOnResume){
            connectCurrentAccountAndOrder(iView.p2vHasExpand())
        }
        // The view is refreshed whether or not the screen is resumed.
        iView.p2vAccountOrderRefresh()
    }
}
