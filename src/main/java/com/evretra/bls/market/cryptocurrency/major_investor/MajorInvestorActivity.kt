/*
 * Hosts three major-investor panels (sentiment, position holdings and people holdings) for one
 * chosen currency and links them to MajorInvestorPresenter. The panels are initialised each time
 * CryptoCurrencyManager.firstSymbolLiveData emits. Each panel gets a lambda that it calls with
 * currency, period and, for the two holdings panels, exchange; the activity turns these calls into
 * presenter requests. Answers come back through the IView methods and go to the matching panel.
 * The symbol dialog changes the currency of all three panels, and the refresh button asks each
 * panel to refresh while a rotate animation runs on the button.
 */
package com.evretra.bls.market.cryptocurrency.major_investor

import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import com.evretra.bls.market.R
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorPositionBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorSentimentListBean
import com.evretra.bls.market.cryptocurrency.bean.MajorInvestorType
import com.evretra.bls.market.cryptocurrency.common.CryptoCurrencyManager
import com.evretra.bls.market.cryptocurrency.positiondata.bean.CryptoSymbolBean
import com.evretra.bls.market.cryptocurrency.positiondata.view.SymbolDialog
import com.evretra.bls.market.databinding.MarketActivityCurrencyMajorInvestorBinding
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.ktx.singleOnClick
import com.evretra.bls.uilib.utils.loadImage
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister

@SimpleRouterClassRegister(key = "MARKET_MAJOR_INVESTOR_ACTIVITY", type = 0)
class MajorInvestorActivity :
    BaseBindingActivity<MarketActivityCurrencyMajorInvestorBinding>(), MajorInvestorContract.IView {
    /**
     * Created with this activity as its view, so answers reach the show methods below.
     */
    private val presenter = MajorInvestorPresenter(this)
    /**
     * Holds the view that is spinning for a refresh so it can be stopped later; it is null when
     * nothing spins.
     */
    private var animatedView: View? = null
    /**
     * The currently selected symbol, handed to SymbolDialog as the preselected entry.
     */
    private var symbol = ""

    override fun inflateViewBinding(inflater: LayoutInflater): MarketActivityCurrencyMajorInvestorBinding {
        return MarketActivityCurrencyMajorInvestorBinding.inflate(inflater)
    }

    override fun initView() {
        //标题、刷新按钮
        ActionBar.Builder(this, binding.action)
            .setTitle(getString(R.string.digital_big_dynamic_title))
            .setRightImg1(R.drawable.ic_market_refresh) {
                // The icon keeps spinning until the people panel reports a result or an error;
                // answers for the other two panels do not stop it.
                startAnimation(it)
                binding.vSentiment.refresh()
                binding.vPosition.refresh()
                binding.vPeople.refresh()
            }
            .create()
        setSwipeBackEnable(false)
        // Both holdings panels use one view class and differ only by this type, which is also sent
        // with their requests.
        binding.vPosition.setType(MajorInvestorType.POSITION)
        binding.vPeople.setType(MajorInvestorType.PEOPLE)
        // Observed with the activity as lifecycle owner, so updates arrive only while it is
        // active; each emission runs init again on all three panels.
        CryptoCurrencyManager.firstSymbolLiveData.observe(this) {
            setCurrencySymbol(it)
            val currencyName = it.symbol.toString()
            // The period chosen in the sentiment panel is passed as the type argument of
            // getLargeEmotion.
            binding.vSentiment.init(currencyName) { currency, period ->
                presenter.getLargeEmotion(currency, period)
            }
            binding.vPosition.init(currencyName) { currency, exchange, period ->
                presenter.getLargeHoldings(currency, MajorInvestorType.POSITION, period, exchange)
            }
            binding.vPeople.init(currencyName) { currency, exchange, period ->
                presenter.getLargeHoldings(currency, MajorInvestorType.PEOPLE, period, exchange)
            }
        }
        binding.llSymbol.singleOnClick {
            val dialog = SymbolDialog(
                this, CryptoCurrencyManager.getCurrencyList().toMutableList(),
                symbol
            ) { currencyName, bean ->
                symbol = currencyName
                // Sets symbol again from bean.symbol, so the stored symbol and the header both
                // follow the bean.
                setCurrencySymbol(bean)
                binding.vSentiment.setCurrency(currencyName)
                binding.vPosition.setCurrency(currencyName)
                binding.vPeople.setCurrency(currencyName)
            }
            // The arrow turns to 180 while the dialog is open and goes back to 0 on any dismissal,
            // whether by selection or by cancel.
            dialog.setOnDismissListener {
                binding.ivSymbolArrow.rotation = 0f
            }
            dialog.show()
            binding.ivSymbolArrow.rotation = 180f
        }
    }

    private fun startAnimation(v: View) {
        animatedView = v
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.common_anim_rotate_360)
        v.startAnimation(rotateAnimation)
    }

    private fun stopAnimation() {
        // Cancels and clears the animation so the view stops mid-turn; it does nothing when no
        // view is spinning.
        animatedView?.animation?.cancel()
        animatedView?.clearAnimation()
        animatedView = null
    }

    private fun setCurrencySymbol(data: CryptoSymbolBean) {
        symbol = data.symbol.toString()
        binding.ivCoin.loadImage(data.icon, 12f)
        binding.tvSymbol.text = data.symbol
        binding.tvSymbolName.text = data.name
    }
    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun showLargeEmotion(bean: MajorInvestorSentimentListBean?) {
        binding.vSentiment.setData(bean)
    }

    override fun showLargeEmotionError(isServerError: Boolean) {
        binding.vSentiment.showError(isServerError)
    }

    override fun showPositionQuantity(bean: MajorInvestorPositionBean?) {
        binding.vPosition.setData(bean)
    }

    override fun showPositionQuantityError(isServerError: Boolean) {
        binding.vPosition.showError(isServerError)
    }

    override fun showPositionPeopleQuantity(bean: MajorInvestorPositionBean?) {
        stopAnimation()
        binding.vPeople.setData(bean)
    }

    override fun showPositionPeopleQuantityError(isServerError: Boolean) {
        stopAnimation()
        binding.vPeople.showError(isServerError)
    }

    /**
     * Swipe-back is turned off while the window is in free-form state; otherwise the base class
     * decides.
     */
    override fun isInitSwipeBack() = if (isShowFreeFormState()) false else super.isInitSwipeBack()

    override fun canShowSmallWindow() = false
}
