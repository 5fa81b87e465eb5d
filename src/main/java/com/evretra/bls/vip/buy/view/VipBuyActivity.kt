/*
 * Runs the membership purchase and renewal screen. bindView wires the views and asks the presenter
 * for data, and the presenter answers through the p2v callbacks: the plan list picks its first
 * plan through onClickMember, which sets modelBean; the country picker result asks for payment
 * channels; the channel answer fills the card and e-wallet adapters and picks a channelBean;
 * renewal data is stored in renewalBean. onClickBuy reads modelBean and renewalBean to decide
 * between buying, refusing or showing a renewal dialog. binding must be assigned in bindView
 * before any callback touches a view.
 */
package com.evretra.bls.vip.buy.view

import android.content.Intent
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.bls.uilib.locales.CurLocales
import com.evretra.bls.uilib.module.common.api.H5Api
import com.evretra.bls.uilib.module.mine.db.CountryModel
import com.evretra.bls.uilib.module.mine.util.AppSetUtil
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.vip.event.VipPayStatusEvent
import com.evretra.bls.uilib.utils.AppCheckUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog
import com.evretra.bls.uilib.widget.dialog.BottomSelectBean
import com.evretra.bls.uilib.widget.dialog.BottomSelectDialog
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.bls.vip.R
import com.evretra.bls.vip.becomemember.entity.AccountDisplayBean
import com.evretra.bls.vip.becomemember.entity.MemberBean
import com.evretra.bls.vip.buy.model.VipBuyChannelBean
import com.evretra.bls.vip.buy.model.VipBuyChannelMainBean
import com.evretra.bls.vip.buy.model.VipBuyOrderMainBean
import com.evretra.bls.vip.buy.presenter.VipBuyMVP
import com.evretra.bls.vip.buy.presenter.VipBuyPresenter
import com.evretra.bls.vip.databinding.VipActivityBuyBinding
import com.evretra.bls.vip.renewal.VipRenewalBean
import com.evretra.bls.vip.vipprivileges.view.MyCodeDialog
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.ScreenUtil
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.fastcheck.BLFastClickLimit
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SimpleRouterClassRegister(key = "VIP_VIP_BUY_ACTIVITY", type = 0)
class VipBuyActivity : BaseActivity(), VipBuyMVP.IView, MyCodeDialog.OnButtonListener {
    /**
     * Returned from attachPresenter; every data request goes through it, and the answers come back
     * through the p2v methods below.
     */
    private val presenter = VipBuyPresenter(this)
    private lateinit var binding: VipActivityBuyBinding
    private var stateLayout: StateLayout? = null
    /**
     * Plan list from the last non-empty member-list answer; null until then, and an empty answer
     * leaves the previous list in place.
     */
    private var memberModels: List<MemberBean.MemberModelsBean>? = null //套餐list
    /**
     * Selected plan, set only in onClickMember; onClickBuy stops with a toast while it is null.
     */
    private var modelBean: MemberBean.MemberModelsBean? = null
    private val memberAdapter = VipMemberPriceAdapter()
    /**
     * The card and e-wallet groups use separate instances of the same adapter, and the select
     * dialogs index straight into their items.
     */
    private val cardAdapter = VipBuyChannelAdapter()
    private val eAdapter = VipBuyChannelAdapter()
    /**
     * Kept so p2vPostVoucherSuccess can dismiss the dialog that sent the code.
     */
    private var myCodeDialog: MyCodeDialog? = null
    /**
     * Empty means no country is known yet, which makes createOrder stop; it is filled by the
     * location callback or by the country picker result.
     */
    private var countryCode: String = ""
    /**
     * Payment channel in use; it is set by the select dialogs or auto-picked as the first item in
     * p2vGetChannelSuccess.
     */
    var channelBean: VipBuyChannelBean? = null
    /**
     * Current subscription from p2vGetRenewalDataSuccess; null sends onClickBuy straight to the
     * purchase call.
     */
    private var renewalBean: VipRenewalBean? = null

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.vip_activity_buy
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one and the return from the login, web or
        // picker screens.
        presenter.v2pOnResume()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.black)
            .fitsSystemWindows(false)
            .fullScreen(true)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    override fun bindView(o: Any, rootView: View) {
        // Must come first, because every later method reads binding and a callback arriving before
        // this would throw UninitializedPropertyAccessException.
        binding = VipActivityBuyBinding.bind(rootView)
        ActionBar.Builder(this, binding.flActionbar)
            .setBackgroundColor(BLResUtils.getColor(R.color.transparent))
            .setLeftImg(R.drawable.vip_ic_back_yellow)
            .create()

        // Retry shows the loading view and repeats the same request as the first load.
        stateLayout = StateLayout.Builder(binding.llInfo)
            .setOnRetryClick {
                stateLayout?.showLoadingData()
                presenter.v2pGetData()
            }
            .create()
        // The voucher entry appears only when the app setting enables it.
        binding.tvHaveCode.visibility =
            if (AppSetUtil.getVipVoucherEnable()) View.VISIBLE else View.GONE
        binding.tvHaveCode.setOnClickListener {
            // A logged-out user goes to login with argument 0, while onClickBuy uses 1.
            if (LoginUtil.isLogin()) {
                // A new dialog is built on each tap and replaces the stored reference; the code it
                // returns arrives in onButtonListener.
                myCodeDialog = MyCodeDialog(this).builder()
                myCodeDialog!!.show()
                myCodeDialog!!.setListener(this)
            } else {
                PageJumpUtil.startLogin(0)
            }
        }

        binding.vDifNormal.setType(false)
        binding.vDifVip.setType(true)
        //价格
        binding.rvMember.adapter = memberAdapter
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.rvMember.layoutManager = layoutManager
        // Centers the tapped item. For a 1080 px list and a 300 px item whose left edge is at 600:
        // whiteSpace is 780, startScroll is 390 and targetScroll is 210, so the item's left edge
        // ends at 390 with 390 px on each side. A negative value scrolls back. If the item is not
        // laid out, it is not scrolled, but it is still selected.
        memberAdapter.setOnItemClickListener { position, t ->
            val rvWith = layoutManager.width
            val itemView = layoutManager.findViewByPosition(position)

            if (itemView != null) {
                val itemViewWidth = itemView.width
                val itemViewStart = itemView.left

                val whiteSpace = rvWith - itemViewWidth
                val startScroll = whiteSpace / 2
                val targetScroll = itemViewStart - startScroll

                binding.rvMember.smoothScrollBy(targetScroll, 0)
            }
            onClickMember(position)
        }
        //国家
        binding.tvCountry.setOnClickListener {
            onClickCountry()
        }
        binding.ivCountryArrow.setOnClickListener {
            onClickCountry()
        }
        // The country row starts hidden, and so does the card block below.
        binding.clCountry.visibility = View.GONE


        //选择支付方式
        binding.clCards.visibility = View.GONE
        //google 支付
        binding.vChannelGoogle.setOnClickListener {
            onClickChannelGoogle()
        }
        //e-wallet
        binding.vChannelE.tvChannelSelectTitle.text = getString(R.string.vip_buy_channel_e)
        // Filled by p2vGetChannelSuccess; the dialog below reads its items back.
        binding.vChannelE.rvChannelPoint.adapter = eAdapter
        binding.vChannelE.root.setOnClickListener {
            onClickChannelE()
        }
        binding.vChannelE.clChannelSelect.setOnClickListener {
            // Builds one entry per e-wallet channel, using "- -" when the name is missing. The
            // chosen position indexes both the titles and the adapter items, which line up because
            // both come from the same list.
            val mutableList = eAdapter.getItems()
            val uiLibModel = mutableList.map {
                BottomSelectBean(title = it.channelName ?: "- -")
            }
            BottomSelectDialog(this, uiLibModel.toMutableList(), object : BottomSelectDialog.OnSelectListener {
                override fun onSelect(position: Int) {
                    binding.vChannelE.tvChannelSelectName.text = uiLibModel[position].title
                    channelBean = eAdapter.getItems()[position]
                }
            }).show()
        }
        //card
        binding.vChannelCard.tvChannelSelectTitle.text = getString(R.string.vip_buy_channel_card)
        binding.vChannelCard.rvChannelPoint.adapter = cardAdapter
        binding.vChannelCard.root.setOnClickListener {
            onClickChannelCard()
        }
        // Same as the e-wallet dialog, but over the card adapter.
        binding.vChannelCard.clChannelSelect.setOnClickListener {
            val mutableList = cardAdapter.getItems()
            val uiLibModel = mutableList.map {
                BottomSelectBean(title = it.channelName ?: "- -")
            }
            BottomSelectDialog(this, uiLibModel.toMutableList(), object : BottomSelectDialog.OnSelectListener {
                override fun onSelect(position: Int) {
                    binding.vChannelCard.tvChannelSelectName.text = uiLibModel[position].title
                    channelBean = cardAdapter.getItems()[position]
                }
            }).show()
        }
        //支付
        binding.tvBuy.setOnClickListener {
            onClickBuy()
        }
        //政策地址
        binding.tvPolicy.setOnClickListener {
            // Opens the agreement page in the common web screen.
            PageJumpUtil.startCommonWeb(H5Api.vipAgreement, true)
        }
        // First load; the answer arrives in p2vGetMemberListSuccess or p2vGetMemberListFail.
        presenter.v2pGetData()
    }



    /**
     * A null code from the dialog is sent as an empty string.
     */
    override fun onButtonListener(code: String?) {
        presenter.v2pPostVoucher(code ?: "")
    }

    /**
     * Any result that carries data is handled, whatever its requestCode or resultCode; only a
     * CountryModel under "action_tag" is used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val bean =
                data.getSerializableExtra("action_tag") as? CountryModel
            if (bean != null) {
                binding.tvCountry.text = bean.getName()
                countryCode = bean.getCode().toString()
                // Reloads the channels for the new country. The second argument is renewal + 1: a
                // plan with renewal 1 sends 2, and no selected plan sends 0 + 1 = 1.
                presenter.v2pGetChannel(
                    countryCode, (modelBean?.renewal ?: 0) + 1
                )
            }
        }
    }

    private fun onClickCountry() {
        // Request code 1; onActivityResult does not check it.
        startActivityForResult(
            PageJumpUtil.getCountrySelectIntent(),
            1
        )
    }

    /**
     * The three channel options act as a radio group: each handler shows its own marker, hides the
     * other markers and dropdowns, and resets their names to the select prompt.
     */
    private fun onClickChannelGoogle() {
        // Without Google services the option cannot be chosen; a toast appears and nothing else
        // changes.
        if (!AppCheckUtil.isGoogleService(this)) {
            ToastUtil.show(BLStringUtils.getString(R.string.uilib_no_google_service))
            return
        }
        binding.vChannelGooglePointSelect.visibility = View.VISIBLE

        binding.vChannelE.vChannelPointSelect.visibility = View.GONE
        binding.vChannelE.clChannelSelect.visibility = View.GONE
        binding.vChannelE.tvChannelSelectName.text =
            getString(R.string.market_stock_filter_select_tip)

        binding.vChannelCard.vChannelPointSelect.visibility = View.GONE
        binding.vChannelCard.clChannelSelect.visibility = View.GONE
        binding.vChannelCard.tvChannelSelectName.text =
            getString(R.string.market_stock_filter_select_tip)
    }

    /**
     * The e-wallet's own dropdown name is not reset, so an earlier pick stays shown; channelBean
     * is not changed here.
     */
    private fun onClickChannelE() {
        binding.vChannelGooglePointSelect.visibility = View.GONE

        binding.vChannelE.vChannelPointSelect.visibility = View.VISIBLE
        binding.vChannelE.clChannelSelect.visibility = View.VISIBLE


        binding.vChannelCard.vChannelPointSelect.visibility = View.GONE
        binding.vChannelCard.clChannelSelect.visibility = View.GONE
        binding.vChannelCard.tvChannelSelectName.text =
            getString(R.string.market_stock_filter_select_tip)
    }

    /**
     * Mirror of onClickChannelE for the card group.
     */
    private fun onClickChannelCard() {
        binding.vChannelGooglePointSelect.visibility = View.GONE

        binding.vChannelCard.vChannelPointSelect.visibility = View.VISIBLE
        binding.vChannelCard.clChannelSelect.visibility = View.VISIBLE

        binding.vChannelE.vChannelPointSelect.visibility = View.GONE
        binding.vChannelE.clChannelSelect.visibility = View.GONE
        binding.vChannelE.tvChannelSelectName.text =
            getString(R.string.market_stock_filter_select_tip)
    }

    /**
     * 购买会员 / 会员续订
     */
    @BLFastClickLimit
    private fun onClickBuy() {
        // The login page is opened with argument 1 here.
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(1)
            return
        }
        // Null only if no plan was ever selected, for example when the list was empty.
        if (modelBean == null) {
            ToastUtil.show("error-model")
            return
        }
        // A renewal plan picked while a subscription exists never buys. The same days shows a
        // toast, with yearly or monthly wording. Different days shows a dialog chosen by the old
        // subscription's way and length. Example: current 30 days, way 2, plan 365 days → isYear
        // false → month_to_year_android text with an OK button only.
        if (renewalBean != null) {
            //选择的跟原来的会员相同
            if (modelBean!!.renewal == 1) {
                if (renewalBean!!.days == modelBean!!.days) {
                    if (renewalBean!!.isYear()) {
                        ToastUtil.show(getString(R.string.vip_buy_month_year))
                    } else {
                        ToastUtil.show(getString(R.string.vip_buy_month_again))
                    }
                    return
                } else {
                    if (renewalBean!!.way == 1) { //apple 支付方式
                        if (renewalBean!!.isYear()) {
                            val string = getString(R.string.vip_buy_year_to_month_apple)
                            showRenewalGoogleDialog(string)
                        } else {
                            val string = getString(R.string.vip_buy_month_to_year_apple)
                            showRenewalGoogleDialog(string)
                        }
                    } else if (renewalBean!!.way == 2) { //google 支付方式
                        if (renewalBean!!.isYear()) {
                            val string = getString(R.string.vip_buy_year_to_month_android)
                            showRenewalGoogleDialog(string)
                        } else {
                            val string = getString(R.string.vip_buy_month_to_year_android)
                            showRenewalGoogleDialog(string)
                        }

                    } else {
                        if (renewalBean!!.isYear()) {
                            val string = getString(R.string.vip_buy_year_to_month_third)
                            showRenewalCloseDialog(string)
                        } else {
                            val string = getString(R.string.vip_buy_month_to_year_third)
                            showRenewalCloseDialog(string)

                        }

                    }

                }
            } else {
                // A non-renewal plan is bought directly, even with a subscription present.
                presenter.v2pBuyGoogle(modelBean!!)

            }

        } else {
            // No renewal data is known, so the purchase goes ahead.
            presenter.v2pBuyGoogle(modelBean!!)

        }

    }

    /**
     * The OK handler is empty, so this dialog only informs.
     */
    private fun showRenewalGoogleDialog(userMsg: String) {
        BlsAlertDialog(this, 0)
            .builder()
            .setMsg(userMsg)
            .setContentTextSize(14f)
            .setContentTextColor(BLResUtils.getColor(R.color.main_c2))
            .setPositiveButton(getString(R.string.common_ok)) {}
            .show()
    }

    /**
     * Cancel does nothing; Close sends the cancel request only when the subscription has a
     * sourceOrderNo.
     */
    private fun showRenewalCloseDialog(userMsg: String) {
        BlsAlertDialog(this, 0)
            .builder()
            .setMsg(userMsg)
            .setNegativeButton(getString(R.string.common_cancel)) {
            }
            .setPositiveButton(getString(R.string.uilib_close)) {
                if (renewalBean != null) {
                    if (renewalBean!!.sourceOrderNo != null) {
                        presenter.v2pCancelRenewal(renewalBean!!.sourceOrderNo!!)
                    }
                }
            }
            .show()
    }

    private fun createOrder() {
        // The checks run in a fixed order and stop at the first failure, so only the first missing
        // field's toast appears.
        if (countryCode.isEmpty()) {
            ToastUtil.show(getString(R.string.mine_country_select_title))
            return
        }
        if (channelBean == null) {
            ToastUtil.show(
                getString(R.string.market_stock_filter_select_tip)
                        + getString(R.string.vip_pay_chanel)
            )
            return
        }
        if (modelBean?.memberId.isNullOrEmpty()) {
            ToastUtil.show("error-memberId")
            return
        }
        if (modelBean?.days == null) {
            ToastUtil.show("error-days")
            return
        }
        if (modelBean?.periodType == null) {
            ToastUtil.show("error-periodType")
            return
        }
        if (modelBean?.goodPrice == null) {
            ToastUtil.show("error-goodPrice")
            return
        }
        if (modelBean?.renewal == null) {
            ToastUtil.show("error-renewal")
            return
        }
        if (channelBean?.bindId == null) {
            ToastUtil.show("error-channel-bindId")
            return
        }
        if (channelBean?.gateway == null) {
            ToastUtil.show("error-channel-gateway")
            return
        }
        if (channelBean?.type == null) {
            ToastUtil.show("error-channel-type")
            return
        }
        // The non-null assertions rely on the checks above. A null otherGoodId is sent as an empty
        // string, and renewal + 1 follows the same rule as the channel request.
        presenter.v2pCreateOrder(
            modelBean!!.memberId!!,
            modelBean!!.days,
            modelBean!!.periodType,
            modelBean!!.goodPrice,
            modelBean?.otherGoodId ?: "",
            modelBean!!.renewal + 1,
            channelBean!!.bindId!!,
            channelBean!!.gateway!!,
            channelBean!!.type!!
        )
    }

    fun onClickMember(selectIndex: Int) {
        // A null or empty list, or an index outside it, is ignored and leaves the selection
        // unchanged.
        if (memberModels.isNullOrEmpty()) return
        val getOrNull = memberModels!!.getOrNull(selectIndex)
        if (getOrNull != null) {
            memberAdapter.selectIndex = selectIndex
            // The whole list is resubmitted so the adapter redraws with the new selectIndex.
            memberAdapter.submitData(memberModels!!)
            this.modelBean = memberModels!![selectIndex]
            //update account
            val accountDisplayBean = AccountDisplayBean()
            accountDisplayBean.setEmail(StringUtil.getHideEmail(LoginUtil.getUserEmail()))
            accountDisplayBean.setPhoneNumber(StringUtil.getHidePhoneNumber(LoginUtil.getPhone()))
            accountDisplayBean.setNickname(LoginUtil.getNickName())
            // Account label order: masked email, else masked phone, else nickname.
            val account = if (!StringUtil.isEmpty(accountDisplayBean.getEmail())) {
                accountDisplayBean.getEmail()
            } else if (!StringUtil.isEmpty(accountDisplayBean.getPhoneNumber())) {
                accountDisplayBean.getPhoneNumber()
            } else {
                accountDisplayBean.getNickname()
            }
            // In RTL layouts the text is forced LTR, the label goes after the account, and the
            // text is aligned to the end.
            if (ScreenUtil.isRtl()) {
                binding.tvAccount.textDirection = View.TEXT_DIRECTION_LTR
                binding.tvAccount.text =
                    account + BLResUtils.getString(R.string.vip_pay_buy_account)
                binding.tvAccount.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            } else {
                binding.tvAccount.text =
                    BLResUtils.getString(R.string.vip_pay_buy_account) + account
            }

            binding.tvGoods.text =
                BLResUtils.getString(R.string.vip_pay_pay_goods) + memberModels?.get(selectIndex)?.name
            if (modelBean != null) {
                // Renewal plans show a tip with googlePrice. 365 days uses the yearly wording and
                // any other length uses the monthly one, so 30 days gets the month tip.
                if (modelBean!!.renewal == 1) {
                    binding.tvChannelTip.visibility = View.VISIBLE
                    val price= memberModels?.get(selectIndex)!!.googlePrice
                    if (modelBean!!.days == 365){
                        binding.tvChannelTip.text = getString(R.string.vip_permission_renew_tip, price.toString())
                    }else{
                        binding.tvChannelTip.text = getString(R.string.vip_permission_renew_month_tip, price.toString())
                    }


                } else {
                    binding.tvChannelTip.visibility = View.GONE
                }
            }

        }
    }

    override fun p2vGetMemberListSuccess(memberModels: List<MemberBean.MemberModelsBean>) {
        // An empty list shows the empty state and hides the buy button.
        if (memberModels.isEmpty()) {
            //empty
            stateLayout?.showEmptyData()
            binding.tvBuy.visibility = View.GONE
            return
        }
        this.memberModels = memberModels
        stateLayout?.showContent()
        binding.tvBuy.visibility = View.VISIBLE
        // Selecting the first plan sets modelBean, so buying works without a tap.
        onClickMember(0)
    }

    override fun p2vGetMemberListFail(isServerError: Boolean) {
        stateLayout?.showNoNetwork(isServerError)
        // Hides buy so that nothing can be bought without a plan list.
        binding.tvBuy.visibility = View.GONE
    }

    override fun p2vGetLocationSuccess(countryBean: CountryModel) {
        // Sets the country without asking for channels; only the picker result does that.
        countryCode = countryBean.getCode().toString()
        binding.tvCountry.setText(countryBean.getName())
    }

    override fun p2vGetChannelSuccess(channelMainBean: VipBuyChannelMainBean) {
        // An empty list counts as null, so each group shows only when it has items.
        val card =
            if (channelMainBean.card
                    .isNullOrEmpty()
            ) null else channelMainBean.card
        val eWallet =
            if (channelMainBean.eWallet
                    .isNullOrEmpty()
            ) null else channelMainBean.eWallet
        // With neither group available, the whole channel section and the buy button are hidden.
        if (card == null && eWallet == null) {
            binding.clChannel.visibility = View.GONE
            binding.tvBuy.visibility = View.GONE
            return
        }
        binding.vChannelE.root.visibility = if (eWallet != null) View.VISIBLE else View.GONE
        binding.vChannelCard.root.visibility = if (card != null) View.VISIBLE else View.GONE

        binding.vChannelE.vChannelPointSelect.visibility = View.GONE
        binding.vChannelE.clChannelSelect.visibility = View.GONE
        binding.vChannelCard.vChannelPointSelect.visibility = View.GONE
        binding.vChannelCard.clChannelSelect.visibility = View.GONE

        // Unless the Google option is marked, the e-wallet group is preselected when present,
        // otherwise the card group.
        if (binding.vChannelGooglePointSelect.visibility != View.VISIBLE) {
            if (eWallet != null) {
                binding.vChannelE.vChannelPointSelect.visibility = View.VISIBLE
                binding.vChannelE.clChannelSelect.visibility = View.VISIBLE
            } else {
                binding.vChannelCard.vChannelPointSelect.visibility = View.VISIBLE
                binding.vChannelCard.clChannelSelect.visibility = View.VISIBLE
            }
        }

        // The adapters are filled before the checks below call first(), which throws
        // NoSuchElementException on an empty list; a marker is only visible here when its list has
        // items.
        channelMainBean.card?.let { cardAdapter.submitData(it) }
        channelMainBean.eWallet?.let { eAdapter.submitData(it) }
        // At most one marker was made visible above, so at most one block runs. Example: card [A,
        // B], no e-wallet, Google not marked → channelBean becomes A. When Google is marked,
        // neither runs and channelBean keeps its value.
        if (binding.vChannelCard.vChannelPointSelect.visibility == View.VISIBLE) {
            channelBean = cardAdapter.getItems().first()
            binding.vChannelCard.tvChannelSelectName.text = channelBean?.channelName
            binding.vChannelE.tvChannelSelectName.text =
                getString(R.string.market_stock_filter_select_tip)
        }
        if (binding.vChannelE.vChannelPointSelect.visibility == View.VISIBLE) {
            channelBean = eAdapter.getItems().first()
            binding.vChannelE.tvChannelSelectName.text = channelBean?.channelName
            binding.vChannelCard.tvChannelSelectName.text =
                getString(R.string.market_stock_filter_select_tip)
        }
    }

    override fun p2vGetChannelFail(isServerError: Boolean) {
        // Shows the same network-error state as a failed plan load over the plan area.
        stateLayout?.showNoNetwork(isServerError)
        binding.clChannel.visibility = View.GONE
        binding.tvBuy.visibility = View.GONE
    }

    override fun p2vCreateOrderSuccess(orderMainBean: VipBuyOrderMainBean) {
        // A missing signed payload opens nothing.
        val signedBean =
            orderMainBean.signedBean ?: return
        // Gateways 6 and 7 open the returned url when it is present, and gateway 8 opens a built
        // page; any other gateway opens nothing.
        if (signedBean.gateway == 6 || signedBean.gateway == 7) {

            if (signedBean.url != null) {
                PageJumpUtil.startCommonWeb(signedBean.url!!, true)
            }
        } else if (signedBean.gateway == 8) {
            var url = CurLocales.instance().API.H5.vipNormalPay
            // Renewal plans use the subscription payment page, and other plans use the normal one.
            if (modelBean != null && modelBean!!.renewal == 1) {
                url = CurLocales.instance().API.H5.vipSubscriptionPay
            }
            // A missing field is sent as an empty string and a missing price as 0.0; isApp is
            // always 1.
            PageJumpUtil.startCommonWeb(
                url
                        + "?clientSecret=" + (if (signedBean.clientSecret != null) signedBean.clientSecret else "")
                        + "&intentId=" + (if (signedBean.intentId != null) signedBean.intentId else "")
                        + "&customerId=" + (if (signedBean.customerId != null) signedBean.customerId else "")
                        + "&paymentMethod=" + (if (signedBean.paymentMethod != null) signedBean.paymentMethod else "")
                        + "&price=" + (if (orderMainBean.price != null) orderMainBean.price else 0.0)
                        + "&isDark=" + ThemeHelper.getH5ThemeMode()
                        + "&isApp=1", true
            )
        }
    }


    /**
     * A null value clears any earlier subscription, so onClickBuy returns to direct purchase.
     */
    override fun p2vGetRenewalDataSuccess(data: VipRenewalBean?) {
        renewalBean = data
    }


    /**
     * Closes the dialog that sent the code, if one is stored.
     */
    override fun p2vPostVoucherSuccess() {
        myCodeDialog?.dismiss()
    }

    /**
     * Lets the presenter close the screen.
     */
    override fun p2vFinish() {
        finish()
    }

    /**
     * Delivered on the main thread; any payment-status event closes the screen, whatever it
     * contains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipPayStatus(event: VipPayStatusEvent) {
        finish()
    }

}
