/*
 * Shows a column author's profile page: cover and head images, name, intro, follower and article
 * counts, an author-type badge and a refreshable, paged list of the author's news. The column id
 * comes from the "action_tag" extra, and the presenter is asked for the detail once it is created.
 * Results come back through the p2v callbacks, which fill the header and then either replace or
 * append list rows depending on presenter.v2pIsRefresh(). Images passed as intent extras are shown
 * at once, and the response's images are used only when those extras were empty. The follow
 * buttons flip baseInfo.subscriptionStatus locally, redraw the follow controls and post a
 * FollowStatusEvent.
 */
package com.evretra.bls.news.columndetails

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evretra.bls.news.column.columnist.FollowStatusEvent
import com.evretra.bls.news.columndetails.binder.AnalystNewsBinder
import com.evretra.bls.news.databinding.ActivityColumnWriterDetailsBinding
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.db.read.ReadStatusDao
import com.evretra.bls.uilib.module.common.api.ColumnCommonApi
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.module.news.entity.SubscriptionNewsColumnModel
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.utils.DrawableUtils
import com.evretra.bls.uilib.utils.ImageLoadUtils
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.format.GlobalUnitFormatUtils
import com.evretra.bls.uilib.utils.push.event.CollectionOptionEvent
import com.evretra.bls.uilib.utils.toast.ToastUtil
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils
import kotlin.math.abs

@SimpleRouterClassRegister(
    key = "NEWS_COLUMN_AUTHOR_DETAIL_ACTIVITY",
    type = 0
)
class ColumnWriterDetailsActivity : BaseBindingActivity<ActivityColumnWriterDetailsBinding>(),
    ColumnDetailsContract.View {
    /**
     * Image URLs taken from the launching intent; null or empty when the caller passed none, in
     * which case the detail response supplies the images instead.
     */
    private var mCoverImageUrl: String? = null
    private var mHeadImageUrl: String? = null
    /**
     * Built in initView; null before that, so callbacks use safe calls while the retry lambda
     * asserts it exists.
     */
    private var stateLayout: StateLayout? = null
    val presenter = ColumnDetailsPresenter(this)

    /**
     * Empty until initIntentData reads "action_tag"; every detail, refresh and load-more request
     * and the share payload use it.
     */
    var columnId: String = ""
    /**
     * Stays empty until a detail response arrives, so sharing before that sends an empty title.
     */
    private var shareTitle: String = ""
    private val columnNewsBinding = AnalystNewsBinder()
    /**
     * Replaced wholesale by each detail response; before the first one the follow buttons read the
     * defaults of a fresh BaseInfo.
     */
    var baseInfo = BaseInfo()

    @SuppressLint("InflateParams")
    override fun inflateViewBinding(inflater: LayoutInflater): ActivityColumnWriterDetailsBinding {
        return ActivityColumnWriterDetailsBinding.inflate(inflater, null, false)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent).fitsSystemWindows(true)
            .statusBarDarkFont(true, 0.2f).init()
    }

    /**
     * Shows the extra-supplied head and cover right away so the header is not blank while the
     * detail request runs.
     */
    private fun preLoadImg() {
        mCoverImageUrl = intent.getStringExtra("coverImageUrl")
        mHeadImageUrl = intent.getStringExtra("headImageUrl")
        if (!TextUtils.isEmpty(mHeadImageUrl)) {
            binding.ivHead?.let {
                ImageLoadUtils.showNetRoundImage(this, mHeadImageUrl, it, 100f, ImageLoadUtils.DEFAULT_HEAD_ID)
            }
        }
        if (!TextUtils.isEmpty(mCoverImageUrl)) {
            binding.ivCover.let {
                ImageLoadUtils.showImageView(this, mCoverImageUrl, it, 0, 0)
            }
        }
    }

    override fun initView() {
        preLoadImg()
        // verticalOffset is zero when expanded and grows negative while collapsing, hence abs.
        // With density 3, dp2px(198F) is 594px, so an offset of -600 switches to the collapsed
        // look with main_c1 icons and the top title, and -500 restores the fixed_main_c1 style.
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (abs(verticalOffset) >= ScreenUtil.dp2px(198F)) {
                binding.ivBack.setImageResource(com.evretra.bls.news.R.drawable.uilib_ic_top_return)
                binding.ivBack.imageTintList =
                    ColorStateList.valueOf(getColor(com.evretra.bls.news.R.color.main_c1))
                binding.ivShare.setImageResource(com.evretra.bls.news.R.drawable.news_ic_flash_share)
                binding.ivShare.imageTintList =
                    ColorStateList.valueOf(getColor(com.evretra.bls.news.R.color.main_c1))
                binding.tvTopTitle.visibility = View.VISIBLE
                // Status 1 means subscribed, so the compact top subscribe button appears only for
                // a column not yet followed.
                if (baseInfo.subscriptionStatus != 1) {
                    binding.tvTopSubscribe.visibility = View.VISIBLE
                }
            } else {
                binding.ivBack.setImageResource(com.evretra.bls.news.R.drawable.video_ic_video_back)
                binding.ivBack.imageTintList =
                    ColorStateList.valueOf(getColor(com.evretra.bls.news.R.color.fixed_main_c1))
                binding.ivShare.setImageResource(com.evretra.bls.news.R.drawable.video_ic_video_share)
                binding.ivShare.imageTintList =
                    ColorStateList.valueOf(getColor(com.evretra.bls.news.R.color.fixed_main_c1))
                binding.tvTopTitle.visibility = View.GONE
                binding.tvTopSubscribe.visibility = View.GONE
            }
        })

        binding.rvColumnNews.addItemBinder(PageData::class.java, columnNewsBinding)
        // Bookmark toggles inside a news row are forwarded to the presenter with the cancel flag
        // and the row's newsId.
        columnNewsBinding.onCollectionChangeListener = { isCancel, newsId ->
            presenter.v2pAddCollect(isCancel, newsId)
        }

        // Custom state view used by p2vGetNewsColumnDetailNoSupport; its own back button is wired
        // because it covers the normal toolbar.
        val emptyView = LayoutInflater.from(this).inflate(com.evretra.bls.news.R.layout.empty_layout, null)
        val iv = emptyView.findViewById<View>(com.evretra.bls.news.R.id.iv_back)
        iv.setOnClickListener {
            onBackPressed()
        }

        // Wraps clDetail; on retry it shows loading first and then refetches the whole detail,
        // whose callbacks switch the state back.
        stateLayout =
            StateLayout.Builder(binding.clDetail)
                .setFitsSystemWindows(true)
                .setCustomizeView(emptyView)
                .setOnRetryClick {
                    stateLayout!!.showLoadingData()
                    presenter.v2pGetNewsColumnDetail(columnId)
                }
                .create()
    }


    override fun initListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Shares the column id, its name, brief and the extra-supplied head URL, which is null
        // when the page was opened without one.
        binding.ivShare.setOnClickListener {
            AndroidShareUtils.Share(
                1, ShareHelper.createColumnWriterDetailShare(
                    columnId,
                    shareTitle, baseInfo.columnBrief, mHeadImageUrl
                )
            )

        }

        // One model is shared by both follow buttons; every click overwrites its type, id and
        // status before sending it.
        val subScribeModel = SubscriptionNewsColumnModel()
        binding.tvFocus.setOnClickListener(object : View.OnClickListener {

            @CheckLogin
            override fun onClick(view: View?) {
                subScribeModel.columnType = baseInfo.columnType
                subScribeModel.newsColumnId = baseInfo.id
                if (LoginUtil.isLogin()) {
                    // Toggle: a current status of 1 sends 0, any other value sends 1. Example:
                    // status 0 with followsNum 10 sends 1, then shows 11 followers.
                    subScribeModel.status =
                        if (baseInfo.subscriptionStatus == 1) 0 else 1
                    presenter.v2pFollowAuthor(subScribeModel)
                    // Local state and counts change right after the request is issued, without
                    // waiting for the presenter's answer.
                    baseInfo.subscriptionStatus = subScribeModel.status
                    if (baseInfo.subscriptionStatus == 1) {
                        baseInfo.followsNum += 1
                        setFollowAndArticles(baseInfo)
                    } else {
                        baseInfo.followsNum += -1
                        setFollowAndArticles(baseInfo)
                    }
                    changeSubscribeStatus(baseInfo.subscriptionStatus == 1)
                    EventBusUtil.post(FollowStatusEvent(baseInfo.id, baseInfo.subscriptionStatus))
                }
            }
        })
        binding.tvTopSubscribe.setOnClickListener(object : View.OnClickListener {

            @CheckLogin
            override fun onClick(view: View?) {
                // Unlike the main button this one sends the request before the login check and
                // never changes followsNum, so the follower count stays as it was.
                subScribeModel.columnType = baseInfo.columnType
                subScribeModel.newsColumnId = baseInfo.id
                subScribeModel.status =
                    if (baseInfo.subscriptionStatus == 1) 0 else 1
                presenter.v2pFollowAuthor(subScribeModel)
                if (LoginUtil.isLogin()) {
                    baseInfo.subscriptionStatus = subScribeModel.status
                    changeSubscribeStatus(baseInfo.subscriptionStatus == 1)
                    EventBusUtil.post(FollowStatusEvent(baseInfo.id, baseInfo.subscriptionStatus))
                }
            }
        })

        binding.rvColumnNews.canLoadMore = true

        binding.rvColumnNews.run {
            // Clearing the load-more-end flag first lets paging resume after a refresh that
            // follows a finished list.
            binding.refreshLayout.setOnRefreshListener {
                cancelLoadMoreEnd()
                presenter.v2pRefresh(columnId)
            }
            binding.refreshLayout.setOnLoadMoreListener {
                presenter.v2pLoadMore(columnId)
            }
        }
        // The list's retry refetches the whole detail, header included, rather than only the next
        // page.
        binding.rvColumnNews.onRetryListener = {
            presenter.v2pGetNewsColumnDetail(columnId)
        }


    }

    /**
     * Followed: stroke drawable with a font_1 outline, "followed" text in main_c1, top button
     * hidden. Not followed: green background, main_c1_1 text, top button shown. The top button's
     * visibility is set here regardless of how far the app bar is collapsed.
     */
    fun changeSubscribeStatus(isSubscribe: Boolean) {
        val strokeColor: Int
        if (isSubscribe) {
            strokeColor = BLResUtils.getColor(com.evretra.bls.news.R.color.font_1)
            binding.tvFocus.background =
                DrawableUtils.createStrokeDrawable(
                    strokeColor,
                    BLResUtils.getColor(com.evretra.bls.news.R.color.white),
                    1,
                    8f
                )
            binding.tvFocus.text = BLStringUtils.getString(com.evretra.bls.news.R.string.column_followed)
            binding.tvFocus.setTextColor(BLResUtils.getColor(com.evretra.bls.news.R.color.main_c1))
            binding.tvTopSubscribe.visibility = View.GONE
        } else {
            binding.tvFocus.background =
                BLResUtils.getDrawable(com.evretra.bls.news.R.drawable.column_bg_subscribe_green)
            binding.tvFocus.text = BLStringUtils.getString(com.evretra.bls.news.R.string.column_un_followed)
            binding.tvFocus.setTextColor(BLResUtils.getColor(com.evretra.bls.news.R.color.main_c1_1))
            binding.tvTopSubscribe.visibility = View.VISIBLE
        }
    }

    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // Keeps the current id when the extra is missing, so a new intent without "action_tag"
        // reloads nothing different.
        columnId = intent.getStringExtra("action_tag") ?: columnId
    }

    /**
     * Initial load; the presenter replies through the p2v methods below.
     */
    override fun onPresenterCreate() {
        presenter.v2pGetNewsColumnDetail(columnId)
    }

    override fun p2vGetNewsColumnDetailSuccess(topicNewsColumnDetailBean: TopicNewsColumnDetailBean) {
        stateLayout?.showContent()
        // Replaces the local state, so later follow toggles start from the server's status and
        // counts.
        baseInfo = topicNewsColumnDetailBean.baseInfo
        val columnCover = topicNewsColumnDetailBean.baseInfo.coverImage.url
        val columnHead = topicNewsColumnDetailBean.baseInfo.headImage.url
        val pageDatas = topicNewsColumnDetailBean.refNewsModelPageModel.pageDatas

        val columnName = topicNewsColumnDetailBean.baseInfo.columnName
        val columnBrief = topicNewsColumnDetailBean.baseInfo.columnBrief
        val isSubscribe = topicNewsColumnDetailBean.baseInfo.subscriptionStatus
        val bgColor = topicNewsColumnDetailBean.baseInfo.bgColor

        // bgColor must be a string Color.parseColor accepts, such as #RRGGBB, or parseColor throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(bgColor)) {
            binding.ivBackground.setBackgroundColor(Color.parseColor(bgColor))
        }

        // The response's images are drawn only when no extra image was preloaded, so a preloaded
        // image is not redrawn with a different URL.
        if (TextUtils.isEmpty(mHeadImageUrl)) {
            ImageLoadUtils.showNetRoundImage(this, columnHead, binding.ivHead, 100f)
        }
        if (TextUtils.isEmpty(mCoverImageUrl)) {
            ImageLoadUtils.showImageView(
                this,
                columnCover,
                binding.ivCover,
                com.evretra.bls.news.R.drawable.common_img_def_h4w7
            )
        }

        shareTitle = columnName
        // Only the visible name is trimmed; the top title and share title keep the raw column
        // name.
        binding.tvName.text = columnName.trim()
        binding.tvIntroduction.text = columnBrief
        changeSubscribeStatus(isSubscribe == 1)

        binding.tvTopTitle.text = columnName
        setFollowAndArticles(baseInfo)

        // A blank server label falls back to ColumnCommonApi's name for the numeric authorType.
        binding.tvAuthorType.text =
            if (baseInfo.authorTypeName.isNullOrBlank()) ColumnCommonApi.getAuthorName(baseInfo.authorType)
            else baseInfo.authorTypeName
        // Text and border share one color: 2 uses Star_rating, 3 uses status_link, any other value
        // uses status_success.
        when (baseInfo.authorType) {
            2 -> {
                binding.tvAuthorType.setTextColor(BLResUtils.getColor(com.evretra.bls.news.R.color.Star_rating))
                binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(com.evretra.bls.news.R.color.Star_rating))
            }

            3 -> {
                binding.tvAuthorType.setTextColor(BLResUtils.getColor(com.evretra.bls.news.R.color.status_link))
                binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(com.evretra.bls.news.R.color.status_link))
            }

            else -> {
                binding.tvAuthorType.setTextColor(BLResUtils.getColor(com.evretra.bls.news.R.color.status_success))
                binding.tvAuthorType.helper.setBorderColorNormal(BLResUtils.getColor(com.evretra.bls.news.R.color.status_success))
            }
        }

        if (pageDatas.isNotEmpty()) {
            // Read flags are looked up off the main thread, then written into the same PageData
            // objects through a map keyed by newsId. With duplicate newsIds associateBy keeps the
            // last row, so only that row gets the flag.
            SimpleTask.runInBackground {
                val ids = pageDatas.map { it.newsId }
                val readStatus = ReadStatusDao.findData(ids)
                val newsMap = pageDatas.associateBy { it.newsId }
                if (readStatus.isNotEmpty()) {
                    readStatus.forEach {
                        newsMap[it.id]?.let { model ->
                            model.isRead = it.isRead
                        }
                    }
                }
                // Adapter changes must run on the main thread, so the list is applied only after
                // the lookup finishes.
                SimpleTask.post2MainUIThread {
                    // A refresh or first page replaces the list; a later page is appended or ends
                    // paging.
                    if (presenter.v2pIsRefresh()) {
                        if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                            binding.rvColumnNews.setList(pageDatas)
                            binding.rvColumnNews.showContentView()
                        } else {
                            binding.rvColumnNews.clear()
                            binding.rvColumnNews.showEmptyView()
                        }
                    } else {
                        binding.rvColumnNews.showContentView()
                        if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                            binding.rvColumnNews.addData(pageDatas)
                        } else {
                            binding.rvColumnNews.loadMoreEnd()
                        }
                    }
                }
            }
        } else {
            // Empty first page: clear rows and show the empty view; empty later page: keep rows
            // and mark the end of paging.
            if (presenter.v2pIsRefresh()) {
                binding.rvColumnNews.clear()
                binding.rvColumnNews.showEmptyView()
            } else {
                binding.rvColumnNews.showContentView()
                binding.rvColumnNews.loadMoreEnd()
            }
        }
    }

    /**
     * English puts the number first and pluralizes by hand; other languages put the label first
     * and add no suffix. Example in English: followsNum 2 appends "s" after the followers label,
     * while 1 does not; refNewsNum 0 or 1 drops the article label's last character.
     */
    fun setFollowAndArticles(
        baseInfo: BaseInfo
    ) {
        val subscribeText = StringBuilder()
        val articleText = StringBuilder()
        if (LanguageUtil.isEn()) {
            // GlobalUnitFormatUtils formats the raw count string for display before the label is
            // added.
            subscribeText.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.followsNum.toString()))
            subscribeText.append(" ")
            subscribeText.append(BLResUtils.getString(com.evretra.bls.news.R.string.web_opinion_followers))
            if (baseInfo.followsNum > 1) {
                subscribeText.append("s") // 英文的 Followers加s，其他语言就不需要
            }
            articleText.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.refNewsNum.toString()))
            articleText.append(" ")
            articleText.append(BLResUtils.getString(com.evretra.bls.news.R.string.web_opinion_article))
            // 加了s以后， 如果数字是空的， article就不用s了。因为数字为空的时候也显示数字0
            if (baseInfo.refNewsNum <= 1) {
                // 删掉最后一个s
                articleText.deleteCharAt(articleText.length - 1)
            }
        } else {
            subscribeText.append(BLResUtils.getString(com.evretra.bls.news.R.string.web_opinion_followers))
            subscribeText.append(" ")
            subscribeText.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.followsNum.toString()))

            articleText.append(BLResUtils.getString(com.evretra.bls.news.R.string.web_opinion_article))
            articleText.append(" ")
            articleText.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.refNewsNum.toString()))
        }
        binding.tvSubscribeData.text = subscribeText.toString()
        binding.tvArticleData.text = articleText.toString()
    }

    /**
     * Page callback after a refresh or load-more request; a refresh result replaces rows, a later
     * page is filtered and appended.
     */
    override fun p2vGetNewsColumnListMoreSuccess(pageDatas: MutableList<PageData>) {
        if (presenter.v2pIsRefresh()) {
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvColumnNews.setList(pageDatas)
                binding.rvColumnNews.showContentView()
            } else {
                binding.rvColumnNews.clear()
                binding.rvColumnNews.showEmptyView()
            }
        } else {
            // 过滤掉可能有数据重复问题
            @Suppress("UNCHECKED_CAST")
            val result = (binding.rvColumnNews.adapter.data as MutableList<PageData>)
                .flatMapIndexed { _, existing ->
                    pageDatas
                        .filter { existing.newsId == it.newsId }
                }
            // remove() drops one equal element per match; if every incoming row was a duplicate
            // the list is empty and paging ends below.
            result.forEach { pageDatas.remove(it) }
            binding.rvColumnNews.showContentView()
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvColumnNews.addData(pageDatas)
            } else {
                binding.rvColumnNews.loadMoreEnd()
            }
        }
    }

    /**
     * serverErr tells the state layout which failure page to show; the message is also toasted,
     * even when null.
     */
    override fun p2vGetNewsColumnDetailError(serverErr: Boolean, failMsg: String?) {
        stateLayout?.showNoNetwork(serverErr)
        ToastUtil.show(failMsg)
    }

    /**
     * Column not available: shows the custom view built in initView with its own back button.
     */
    override fun p2vGetNewsColumnDetailNoSupport(failMsg: String?) {
        stateLayout?.showCustomizeData()
        ToastUtil.show(failMsg)
    }

    /**
     * Mirrors a bookmark change from elsewhere onto the first row with the same newsId, then
     * stops. Nothing happens for a null event, null newsId or empty list.
     */
    override fun p2vCancelCollection(event: CollectionOptionEvent?) {
        if (event != null
            && BLCollectionUtils.isNotEmpty(binding.rvColumnNews.adapter.data) && event.newsId != null
        ) {
            for (i in 0 until binding.rvColumnNews.adapter.data.size) {
                val dataBean = binding.rvColumnNews.adapter.data[i] as PageData
                if (event.newsId == dataBean.newsId) {
                    if (event.isCollect) {
                        dataBean.favourStatus = 1
                    } else {
                        dataBean.favourStatus = 0
                    }
                    (binding.rvColumnNews.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                        false
                    binding.rvColumnNews.adapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    /**
     * Returns the instance made at field initialization, so the base class and this activity share
     * one presenter.
     */
    override fun attachPresenter(): ColumnDetailsPresenter {
        return presenter
    }

    companion object {

        /**
         * Puts the id under "action_tag", which initIntentData reads. No image extras are added,
         * so the header waits for the detail response.
         */
        @JvmStatic
        fun start(
            context: Context,
            columnId: String
        ) {
            context.startActivity(Intent(context, ColumnWriterDetailsActivity::class.java).apply {
                putExtra("action_tag", columnId)
            })
        }
    }
}
