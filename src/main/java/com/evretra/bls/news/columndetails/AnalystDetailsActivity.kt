/*
 * Shows one analyst column: a collapsing header with cover, avatar, name, brief, ranking,
 * profit/loss ratio and follower and article counts, plus two tabs for an article list and a
 * win-rate data list. The column id arrives in the "action_tag" extra and is read by
 * initIntentData. onPresenterCreate asks ColumnDetailsPresenter for the detail, and the p2v
 * callbacks fill the header, or show an error or custom state. On success the win-rate list is
 * pushed into the data fragment. Pull-to-refresh and retry both reload the detail and ask the news
 * fragment to retry, and the two follow buttons update baseInfo locally and broadcast a
 * FollowStatusEvent.
 */
package com.evretra.bls.news.columndetails

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.evretra.bls.news.R
import com.evretra.bls.news.column.columnist.FollowStatusEvent
import com.evretra.bls.news.databinding.ActivityAnalystDetailsBinding
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean
import com.evretra.bls.uilib.module.common.api.ColumnCommonApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.DrawableUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.PageJumpUtil
import com.evretra.bls.uilib.utils.StringUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import net.lucode.hackware.magicindicator.FragmentContainerHelper

/**
 * 分析师详情页面
 *
 */

@SimpleRouterClassRegister(key = "NEWS_COLUMN_ANALYST_DETAIL_ACTIVITY", type = 0)
class AnalystDetailsActivity : BaseBindingActivity<ActivityAnalystDetailsBinding>(), ColumnDetailsContract.View {

    /**
     * Optional image URLs taken from the intent extras. When either is non-empty it is loaded
     * early, and the detail callback then skips reloading that image.
     */
    private var mCoverImageUrl: String? = null
    private var mHeadImageUrl: String? = null
    /**
     * Built in initView around binding.clDetail, so it stays null until then; every use goes
     * through a safe call.
     */
    private var stateLayout: StateLayout? = null

    companion object {
        /**
         * Only the column id is passed, under "action_tag". No image extras are set here, so
         * preLoadImg loads nothing and both images come from the detail response.
         */
        @JvmStatic
        fun start(context: Context, columnId: String) {
            val intent = Intent(context, AnalystDetailsActivity::class.java)
            intent.putExtra("action_tag", columnId)
            context.startActivity(intent)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityAnalystDetailsBinding {
        // Inflated with no parent; the base activity is expected to install the root view.
        return ActivityAnalystDetailsBinding.inflate(inflater, null, false)
    }

    override fun initStatusBar() {
        // Dark status-bar icons so they stay readable over the light header.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
    }


    override fun attachPresenter(): ColumnDetailsPresenter {
        // Returns the same instance created in the field below, so the activity and the framework
        // share one presenter.
        return presenter
    }

    val presenter = ColumnDetailsPresenter(this)

    /**
     * Stays empty until initIntentData reads the extra; initView copies it into the news
     * fragment's arguments, so it must be set before initView.
     */
    private var columnId: String = ""

    /**
     * Filled with the column name on a successful load; a share before that sends an empty title.
     */
    private var shareTitle: String = ""
    /**
     * Shows the images handed over by the launching screen while the detail request is still in
     * flight.
     */
    private fun preLoadImg() {
        mCoverImageUrl = intent.getStringExtra("coverImageUrl")
        mHeadImageUrl = intent.getStringExtra("headImageUrl")
        if (!TextUtils.isEmpty(mHeadImageUrl)) {
            ImageLoadUtils.showNetRoundImage(this, mHeadImageUrl, binding.ivHead, 100f)
        }
        if (!TextUtils.isEmpty(mCoverImageUrl)) {
            ImageLoadUtils.showImageView(this, mCoverImageUrl, binding.ivCover, 0, R.drawable.common_img_def_h4w7)
        }
    }

    override fun initView() {
        preLoadImg()
        val header = BlsRefreshHeader(this)
        header.setNeedShowComplete(true)
        binding.srlRoot.setRefreshHeader(header)
        binding.srlRoot.setEnableLoadMore(false)
        // Refresh reloads the header, and the news list too when the fragment is an
        // AnalystNewsFragment. The spinner is only stopped by the detail success, error or
        // no-support callbacks.
        binding.srlRoot.setOnRefreshListener {
            presenter.v2pGetNewsColumnDetail(columnId)
            if (newsFragment is AnalystNewsFragment) {
                (newsFragment as AnalystNewsFragment).retry()
            }
        }
// 布局
        (binding.ivHeadTip.layoutParams as ConstraintLayout.LayoutParams).let {
            // The spacer matches the status bar height so the header's background can be drawn
            // behind a see-through status bar.
            it.height = ScreenUtil.getStatusBarHeight()
            binding.ivHeadTip.layoutParams = it
        }
        // Adds the status bar height to the collapsed minimum so the pinned toolbar sits below the
        // status bar rather than under it.
        binding.clHeadRoot.minimumHeight = binding.clHeadRoot.minimumHeight + ScreenUtil.getStatusBarHeight()
        // Collapsed once the app bar has scrolled at least 198dp. For example, on a 3x-density
        // screen 198dp is 594px, so an offset of -600 switches to a white toolbar with a visible
        // title and main_c1 icons, while -500 keeps the transparent look.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (Math.abs(verticalOffset) >= ScreenUtil.dp2px(198f)) {      //布局完全隐藏
                binding.tvTopTitle.visibility = View.VISIBLE
                binding.ivHeadTip.setBackgroundColor(this.getColor(R.color.white))
                binding.clHead.setBackgroundColor(this.getColor(R.color.white))
                // The pinned subscribe button only appears for a column not yet followed; the
                // expanded branch always hides it.
                if (baseInfo.subscriptionStatus != 1) {
                    binding.tvTopSubscribe.visibility = View.VISIBLE
                }
                binding.ivBack.imageTintList = ColorStateList.valueOf(this.getColor(R.color.main_c1))
                binding.ivShare.imageTintList = ColorStateList.valueOf(this.getColor(R.color.main_c1))
            } else {                                                      //布局完全显示
                binding.tvTopTitle.visibility = View.GONE
                binding.ivHeadTip.setBackgroundColor(Color.TRANSPARENT)
                binding.clHead.setBackgroundColor(Color.TRANSPARENT)
                binding.tvTopSubscribe.visibility = View.GONE
                binding.ivBack.imageTintList = ColorStateList.valueOf(this.getColor(R.color.fixed_main_c1))
                binding.ivShare.imageTintList = ColorStateList.valueOf(this.getColor(R.color.fixed_main_c1))
            }
        })

// 指示器
        helper = FragmentContainerHelper(binding.indicatorContainer)

        // Insertion order fixes the tab indices: 0 is articles and 1 is data, matching
        // switchFragment.
        mIndicatorList.add(IndicatorTypeBean(BLResUtils.getString(R.string.web_opinion_article)))
        mIndicatorList.add(IndicatorTypeBean(BLResUtils.getString(R.string.maincontainer_search_data)))
//      默认显示第一个
        newsFragment = supportFragmentManager.findFragmentByTag("NEWS_COLUMN_ANALYST_NEWS_LIST_ACTIVITY")
            ?: PageJumpUtil.getFragment("NEWS_COLUMN_ANALYST_NEWS_LIST_ACTIVITY") as BaseFragment
        // The news fragment gets the column id through its arguments so it can load its own list.
        newsFragment.arguments = Bundle().apply {
            putString("columnId",columnId)
        }
        // On recreation both fragments are found again by tag; otherwise they are built through
        // the router key.
        dataFragment = supportFragmentManager.findFragmentByTag("NEWS_COLUMN_ANALYST_DATA_LIST_ACTIVITY")
            ?: PageJumpUtil.getFragment("NEWS_COLUMN_ANALYST_DATA_LIST_ACTIVITY") as BaseFragment
        if (BLCollectionUtils.isEmpty(winRateDataList)) {
            winRateDataList = ArrayList()
        }
        // The data fragment starts with the current win-rate list, which is empty until the detail
        // arrives and is later refreshed through update().
        dataFragment.arguments = Bundle().apply {
            putParcelableArrayList("action_tag", winRateDataList)
        }

        // Each fragment is added only if it is not already attached, to avoid duplicates after
        // recreation. The articles tab is shown first and the data tab hidden.
        supportFragmentManager.beginTransaction().let {
            if (!newsFragment.isAdded) {
                it.add(binding.flContainer.id, newsFragment, "NEWS_COLUMN_ANALYST_NEWS_LIST_ACTIVITY")
            }
            if (!dataFragment.isAdded) {
                it.add(binding.flContainer.id, dataFragment, "NEWS_COLUMN_ANALYST_DATA_LIST_ACTIVITY")
            }
            it.show(newsFragment)
            it.hide(dataFragment)
            it.commit()
        }


        initViewPage()
        // Custom view used by showCustomizeData in the no-support path; it carries its own back
        // button because it covers the normal toolbar.
        val view = LayoutInflater.from(this).inflate(R.layout.empty_layout, null)
        view.findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // Retry does the same work as pull-to-refresh.
        stateLayout = StateLayout.Builder(binding.clDetail).setFitsSystemWindows(true).setCustomizeView(view).setOnRetryClick {
            presenter.v2pGetNewsColumnDetail(columnId)
            if (newsFragment is AnalystNewsFragment) {
                (newsFragment as AnalystNewsFragment).retry()
            }
        }.create()
        stateLayout?.showContent()

    }

    /**
     * A placeholder; initView replaces it with one bound to indicatorContainer before initViewPage
     * uses it.
     */
    private var helper = FragmentContainerHelper()


    private fun initViewPage() {
        // A tab click moves the indicator through helper and then swaps the visible fragment by
        // index.
        val indicatorNavigator = net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(p2vGetContext())
        indicatorNavigator.setSkimOver(true)
        indicatorNavigator.setAdapter(LineNavigationAdapter({
            helper.handlePageSelected(it)
            switchFragment(it)
        }, mIndicatorList, ScreenUtil.getWidth()))
        binding.indicatorContainer.setNavigator(indicatorNavigator)
    }

    /**
     * Default instances; initView replaces both with the tagged or router-built fragments before
     * they are shown.
     */
    private var newsFragment: Fragment = AnalystNewsFragment()

    private var dataFragment: Fragment = AnalystDataFragment()

    /**
     * Placeholder until the first successful load replaces it. The offset listener, the share
     * action and both follow buttons read it, and the follow buttons change it in place.
     */
    var baseInfo: BaseInfo = BaseInfo()
    /**
     * Only indices 0 and 1 change visibility; any other index commits an empty transaction.
     */
    private fun switchFragment(index: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        if (index == 0) {
            beginTransaction.hide(dataFragment)
            beginTransaction.show(newsFragment)
        }
        if (index == 1) {
            beginTransaction.hide(newsFragment)
            beginTransaction.show(dataFragment)
        }
        beginTransaction.commit()
    }

    private val mIndicatorList = ArrayList<IndicatorTypeBean>()

    override fun initListener() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        // The avatar passed to the share is mHeadImageUrl, which only ever holds the intent extra.
        binding.ivShare.setOnClickListener {
            AndroidShareUtils.Share(1, ShareHelper.createColumnWriterDetailShare(columnId, shareTitle, baseInfo.columnBrief, mHeadImageUrl))
        }
        // One request model is shared by both follow buttons; each click overwrites its type, id
        // and status before sending.
        val model = SubscriptionNewsColumnModel()
        binding.tvFocus.setOnClickListener(object : View.OnClickListener {
            @CheckLogin
            override fun onClick(v: View) {
                model.columnType = baseInfo.columnType
                model.newsColumnId = baseInfo.id
                if (LoginUtil.isLogin()) {
                    model.status = if (baseInfo.subscriptionStatus == 1) 0 else 1
                    presenter.v2pFollowAuthor(model)
                    baseInfo.subscriptionStatus = model.status
                    if (baseInfo.subscriptionStatus == 1) {
                        baseInfo.followsNum++
                        setFollowAndArticles(baseInfo)
                    } else {
                        baseInfo.followsNum--
                        setFollowAndArticles(baseInfo)
                    }
                    changeSubscribeStatus(baseInfo.subscriptionStatus == 1)
                    EventBusUtil.post(FollowStatusEvent(baseInfo.id, baseInfo.subscriptionStatus))
                }
            }
        })
        binding.tvTopSubscribe.setOnClickListener(object : View.OnClickListener {
            @CheckLogin
            override fun onClick(view: View) {
                model.columnType = baseInfo.columnType
                model.newsColumnId = baseInfo.id
                model.status = if (baseInfo.subscriptionStatus == 1) 0 else 1
                presenter.v2pFollowAuthor(model)
                if (LoginUtil.isLogin()) {
                    baseInfo.subscriptionStatus = model.status
                    changeSubscribeStatus(baseInfo.subscriptionStatus == 1)
                    EventBusUtil.post(FollowStatusEvent(baseInfo.id, baseInfo.subscriptionStatus))
                }
            }
        })
    }

    /**
     * Followed gives an outlined button with a white fill and hides the pinned subscribe button;
     * not followed gives the green background and shows it. The next app-bar offset change resets
     * the pinned button's visibility again.
     */
    internal fun changeSubscribeStatus(isSubscribe: Boolean) {
        if (isSubscribe) {
            binding.tvFocus.background = DrawableUtils.createStrokeDrawable(BLResUtils.getColor(R.color.font_1), BLResUtils.getColor(R.color.white), 2, 8f)
            binding.tvFocus.text = BLStringUtils.getString(R.string.column_followed)
            binding.tvFocus.setTextColor(BLResUtils.getColor(R.color.main_c1))
            binding.tvTopSubscribe.visibility = View.GONE
        } else {
            binding.tvFocus.background = BLResUtils.getDrawable(R.drawable.column_bg_subscribe_green)
            binding.tvFocus.text = BLStringUtils.getString(R.string.column_un_followed)
            binding.tvFocus.setTextColor(BLResUtils.getColor(R.color.main_c1_1))
            binding.tvTopSubscribe.visibility = View.VISIBLE
        }
    }

    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // A missing extra keeps the current id instead of clearing it.
        columnId = intent.getStringExtra("action_tag") ?: columnId

    }


    override fun onPresenterCreate() {
        // First load of the column detail.
        presenter.v2pGetNewsColumnDetail(columnId)
    }

    private var winRateDataList = ArrayList<WinRateData>()
    override fun p2vGetNewsColumnDetailSuccess(topicNewsColumnDetailBean: TopicNewsColumnDetailBean) {
        // Shows content and stops the refresh spinner before binding, so a failure while binding
        // still leaves the spinner stopped.
        stateLayout?.showContent()
        binding.srlRoot.finishRefresh()
        baseInfo = topicNewsColumnDetailBean.baseInfo
        val coverImageUrl: String? = topicNewsColumnDetailBean.baseInfo?.coverImage?.url
        val headImageUrl: String? = topicNewsColumnDetailBean.baseInfo?.headImage?.url
        val analystNo: Int? = topicNewsColumnDetailBean.baseInfo?.analystDataModel?.analystNo
        val profitLossRatio: Double? = topicNewsColumnDetailBean.baseInfo?.analystDataModel?.profitLossRatio
        val columnName: String? = topicNewsColumnDetailBean.baseInfo?.columnName
        val columnBrief: String? = topicNewsColumnDetailBean.baseInfo?.columnBrief
        val subscriptionStatus: Int? = topicNewsColumnDetailBean.baseInfo?.subscriptionStatus

        val bgColor: String? = topicNewsColumnDetailBean.baseInfo?.bgColor
        if (!TextUtils.isEmpty(bgColor)) {
            // The background is only recoloured when the response carries a colour string.
            binding.ivBackground.setBackgroundColor(Color.parseColor(bgColor))
        }
        // Images already loaded from intent extras are not loaded a second time.
        if (TextUtils.isEmpty(mHeadImageUrl)) {
            ImageLoadUtils.showNetRoundImage(this, headImageUrl, binding.ivHead, 100f, ImageLoadUtils.DEFAULT_HEAD_ID)
        }
        if (TextUtils.isEmpty(mCoverImageUrl)) {
            ImageLoadUtils.showImageView(this, coverImageUrl, binding.ivCover, 0)
        }
        shareTitle = columnName ?: ""
        binding.tvName.text = columnName
        binding.tvIntroduction.text = columnBrief      // 简介
        changeSubscribeStatus(subscriptionStatus == 1)
        binding.tvTopTitle.text = columnName
        setFollowAndArticles(baseInfo)
        // A missing rank or a rank of 0 is shown as "- -"; for example, 5 is shown as "5".
        val ranking = if (null == analystNo || analystNo == 0) "- -" else analystNo.toString()
        binding.tvRanking.text = ranking
        // An authorType of 2 gets the Star_rating colour for both the text and the border; any
        // other type gets status_success.
        if (baseInfo.authorType == 2) {
            // 供应商
            binding.tvAuthorType.setTextColor(BLResUtils.getColor(R.color.Star_rating))
            binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(R.color.Star_rating))
        } else {
            // 普通用户
            binding.tvAuthorType.setTextColor(BLResUtils.getColor(R.color.status_success))
            binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(R.color.status_success))
        }
        // The server's label is used unless it is null or blank, and then a name is looked up from
        // the author type.
        binding.tvAuthorType.text = if (baseInfo.authorTypeName.isNullOrBlank()) ColumnCommonApi.getAuthorName(baseInfo.authorType) else baseInfo.authorTypeName;
        // Like the rank, a null or 0.0 ratio is shown as "- -". Otherwise the Double's string form
        // goes to StringUtil.tailing with 2.
        val data = if (null == profitLossRatio || profitLossRatio == 0.0) "- -" else
            StringUtil.tailing(profitLossRatio.toString(), 2)
        binding.tvProfitAndLossRatio.text = data

        // Cleared first so repeated refreshes replace the entries rather than appending. The
        // non-null assertion follows the isNotEmpty check on the same property chain.
        winRateDataList.clear()
        if (BLCollectionUtils.isNotEmpty(topicNewsColumnDetailBean.baseInfo?.analystDataModel?.winRateDataList)) {
            winRateDataList.addAll(topicNewsColumnDetailBean.baseInfo?.analystDataModel!!.winRateDataList)
        }

        // Only an AnalystDataFragment receives the new list; a fragment of another type from the
        // router is left as it is.
        if (dataFragment is AnalystDataFragment) {
            (dataFragment as AnalystDataFragment).update(winRateDataList)
        }
    }

    /**
     * English puts the number before the label; other languages put the label first and use no
     * plural handling.
     */
    internal fun setFollowAndArticles(baseInfo: BaseInfo) {    //关注人数  订阅内容
        val followsNum = StringBuilder()
        val contentNum = StringBuilder()
        if (LanguageUtil.isEn()) {
            followsNum.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.followsNum.toString()))
            followsNum.append(" ").append(BLResUtils.getString(R.string.web_opinion_followers))
            // For example, 1 follower gives "1 " plus the label, and 3 gives the label with "s"
            // appended.
            if (baseInfo.followsNum > 1) {
                followsNum.append("s")
            }
            contentNum.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.refNewsNum.toString()))
            contentNum.append(" ").append(BLResUtils.getString(R.string.web_opinion_article))
            // With 1 article or fewer, the last character of the article label is dropped.
            if (baseInfo.refNewsNum <= 1) {
                contentNum.deleteCharAt(contentNum.length - 1)
            }
        } else {
            followsNum.append(BLResUtils.getString(R.string.web_opinion_followers))
            followsNum.append(" ").append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.followsNum.toString()))
            contentNum.append(BLResUtils.getString(R.string.web_opinion_article))
            contentNum.append(" ").append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.refNewsNum.toString()))
        }
        binding.tvSubscribeData.text = followsNum.toString()
        binding.tvArticleData.text = contentNum.toString()
    }

    /**
     * No-op; this screen does not page the column list.
     */
    override fun p2vGetNewsColumnListMoreSuccess(pageDatas: MutableList<PageData>) {

    }

    override fun p2vGetNewsColumnDetailError(serverErr: Boolean, failMsg: String?) {
        // serverErr is passed to the state layout to pick which no-network variant to show. The
        // spinner is stopped and the message toasted.
        stateLayout?.showNoNetwork(serverErr)
        binding.srlRoot.finishRefresh()
        ToastUtil.show(failMsg)

    }

    override fun p2vGetNewsColumnDetailNoSupport(failMsg: String?) {
        binding.srlRoot.finishRefresh()
        // Swaps in the custom empty_layout view built in initView.
        stateLayout?.showCustomizeData()
        ToastUtil.show(failMsg)
    }

    /**
     * No-op on this screen.
     */
    override fun p2vCancelCollection(event: CollectionOptionEvent?) {

    }
}
