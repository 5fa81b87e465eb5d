/*
 * Shows a news column's detail screen: a collapsing header with cover, title, brief, follower and
 * article counts and a subscribe toggle, above a refreshable, pageable list of the column's news.
 * The activity is the view for ColumnDetailsPresenter. It asks for details, refreshes, load-more
 * pages, subscription and collection changes through v2p calls, and the presenter answers through
 * the p2v callbacks. baseInfo is the shared state: each detail success replaces it, and the
 * subscribe handlers flip its status and follower count locally before redrawing. Read flags for
 * list items are looked up on a background task and applied on the main thread before the list is
 * filled.
 */
package com.evretra.bls.news.columndetails

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.evretra.bls.news.R
import com.evretra.bls.news.columndetails.binder.AnalystNewsBinder
import com.evretra.bls.news.databinding.ActivityColumnTopicDetailsBinding
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseBindingActivity
import com.evretra.bls.uilib.db.read.ReadStatusDao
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
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLCollectionUtils
import com.galvenia.common.utils.BLResUtils
import com.galvenia.common.utils.BLStringUtils

/**
 * - @describe: 专栏专题详情
 */
@SimpleRouterClassRegister(key = "NEWS_COLUMN_TOPIC_DETAIL_ACTIVITY", type = 0)
class ColumnTopicDetailsActivity : BaseBindingActivity<ActivityColumnTopicDetailsBinding>(), ColumnDetailsContract.View {

    /**
     * Created with this view at construction; attachPresenter hands back this same instance, so
     * every v2p call and p2v callback goes through one presenter.
     */
    internal val presenter = ColumnDetailsPresenter(this)
    private var stateLayout: StateLayout? = null
    /**
     * Sent with every detail, refresh and load-more request; it stays empty until initIntentData
     * reads the "action_tag" extra.
     */
    internal var columnId: String = ""
    private var shareTitle: String = ""
    private val columnTopicNewsBinding: AnalystNewsBinder = AnalystNewsBinder(true)
    /**
     * Header data from the latest detail response. It starts as a default BaseInfo, so a subscribe
     * tap before the first response works on those defaults.
     */
    internal var baseInfo: BaseInfo = BaseInfo()
    /**
     * Cover URL handed in by the caller. When it is set, the cover is shown at once and the
     * server's headImage URL is never loaded over it.
     */
    private var mCoverImageUrl: String? = null

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityColumnTopicDetailsBinding {
        return ActivityColumnTopicDetailsBinding.inflate(inflater, null, false)
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).statusBarColor(android.R.color.transparent)
                .fitsSystemWindows(true).statusBarDarkFont(true,0.2f)
                .init()
    }

    /**
     * 预下载图片
     */
    private fun preLoadImg() {
        mCoverImageUrl = intent.getStringExtra("coverImageUrl");
        if (!TextUtils.isEmpty(mCoverImageUrl)){
            ImageLoadUtils.showImageView(this, mCoverImageUrl, binding.ivCover, 0, R.drawable.common_img_def_h4w7)
        }
    }

    override fun initView() {
        preLoadImg()
        val activity = this@ColumnTopicDetailsActivity
        // The offset is zero when fully expanded and negative while collapsing. With
        // totalScrollRange 300, an offset of -300 gives abs 300 >= 300, so the dark icons and the
        // top title appear; any smaller abs value restores the light icons and hides both top
        // views.
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, i ->
            if (Math.abs(i) >= appBarLayout.totalScrollRange) {
                binding.ivBack.setImageResource(R.drawable.uilib_ic_top_return)
                binding.ivShare.setImageResource(R.drawable.news_ic_flash_share)
                binding.tvTopTitle.visibility = View.VISIBLE
                // Subscription status 1 means subscribed, so the small top button is only offered
                // in the collapsed bar when the column is not yet followed.
                if (activity.baseInfo.subscriptionStatus != 1) {
                    activity.binding.tvTopSubscribe.visibility = View.VISIBLE
                }
            } else {
                binding.ivBack.setImageResource(R.drawable.video_ic_video_back)
                binding.ivShare.setImageResource(R.drawable.video_ic_video_share)
                binding.tvTopTitle.visibility = View.GONE
                binding.tvTopSubscribe.visibility = View.GONE
            }
        }

        binding.rvColumnNews.addItemBinder(PageData::class.java, columnTopicNewsBinding)

        // Collection taps inside list rows go straight to the presenter with the new state and the
        // news id.
        columnTopicNewsBinding.onCollectionChangeListener = { isCollect, newsId ->
            presenter.v2pAddCollect(isCollect, newsId)
        }

        val emptyView = LayoutInflater.from(this).inflate(R.layout.empty_layout, null)
        emptyView.findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // Wraps clDetail. Retry shows the loading state and asks for the whole detail again. The
        // inflated empty layout, whose back icon leaves the screen, is the custom view shown for
        // unsupported columns.
        stateLayout = StateLayout.Builder(binding.clDetail)
                .setFitsSystemWindows(true)
                .setCustomizeView(emptyView)
                .setOnRetryClick {
                    stateLayout!!.showLoadingData()
                    presenter.v2pGetNewsColumnDetail(columnId)
                }
                .create()
    }


    override fun initListener() {
        val activity = this@ColumnTopicDetailsActivity

        binding.ivBack.setOnClickListener { onBackPressed() }

        binding.ivShare.setOnClickListener {

            AndroidShareUtils.Share(1, ShareHelper.createColumnTopicDetailShare(columnId, shareTitle, activity.baseInfo.columnBrief,mCoverImageUrl))
        }

        // One model is shared by both subscribe buttons and overwritten with the current column
        // type, id and target status on each tap.
        val model = SubscriptionNewsColumnModel()

        binding.tvSubscribe.setOnClickListener(object : View.OnClickListener {
            @CheckLogin
            override fun onClick(view: View) {
                //订阅参数
                model.columnType = baseInfo.columnType
                model.newsColumnId = baseInfo.id

                if (LoginUtil.isLogin()) {
                    // Toggles the status and updates the screen without waiting for the server.
                    // With followsNum 10 and status 0, status 1 is sent, baseInfo becomes
                    // subscribed and the count shows 11. A second tap sends 0 and goes back to 10.
                    model.status = if (baseInfo.subscriptionStatus == 1) 0 else 1
                    presenter.v2pFollowAuthor(model)
                    baseInfo.subscriptionStatus = model.status
                    changeSubscribeStatus(baseInfo.subscriptionStatus == 1)
                    //状态点击
                    if (baseInfo.subscriptionStatus == 1) {
                        baseInfo.followsNum+=1
                        setFollowAndArticles(baseInfo)
                    } else {
                        baseInfo.followsNum+=-1
                        setFollowAndArticles(baseInfo)
                    }
                }
            }

        })

        binding.tvTopSubscribe.setOnClickListener(object : View.OnClickListener {
            @CheckLogin
            override fun onClick(view: View) {
                model.columnType = baseInfo.columnType
                model.newsColumnId = baseInfo.id
                // Here the request is built and sent before the login check; only the local status
                // and count updates depend on LoginUtil.isLogin().
                model.status = if (baseInfo.subscriptionStatus == 1) 0 else 1
                presenter.v2pFollowAuthor(model)
                if (LoginUtil.isLogin()) {
                    baseInfo.subscriptionStatus = model.status
                    changeSubscribeStatus(baseInfo.subscriptionStatus == 1)
                    //状态点击
                    if (baseInfo.subscriptionStatus == 1) {
                        baseInfo.followsNum+=1
                        setFollowAndArticles(baseInfo)
                    } else {
                        baseInfo.followsNum+=-1
                        setFollowAndArticles(baseInfo)
                    }
                }
            }

        })

        binding.rvColumnNews.binding.refreshLayout.setOnRefreshListener {
            // Clears any earlier end-of-list state, so paging works again after a pull to refresh.
            binding.rvColumnNews.cancelLoadMoreEnd()
            presenter.v2pRefresh(columnId)
        }

        binding.rvColumnNews.binding.refreshLayout.setOnLoadMoreListener { presenter.v2pLoadMore(columnId) }

        binding.rvColumnNews.onRetryListener = {
            presenter.v2pGetNewsColumnDetail(columnId)
        }
    }

    /**
     * 改变订阅状态
     * @param isSubscribe 是否订阅
     */
    internal fun changeSubscribeStatus(isSubscribe: Boolean) {
        if (isSubscribe) {
            binding.tvSubscribe.background = DrawableUtils.createStrokeDrawable(BLResUtils.getColor(R.color.fixed_white), BLResUtils.getColor(R.color.transparent), 2, 8f)
            binding.tvSubscribe.setTextColor(BLResUtils.getColor(R.color.fixed_white))
            binding.tvSubscribe.text = BLStringUtils.getString(R.string.column_followed)
            binding.tvTopSubscribe.visibility = View.GONE
        } else {
            binding.tvSubscribe.background = BLResUtils.getDrawable(R.drawable.column_bg_subscribe_green)
            binding.tvSubscribe.setTextColor(BLResUtils.getColor(R.color.main_c1_1))
            binding.tvSubscribe.text = BLStringUtils.getString(R.string.column_un_followed)
            binding.tvTopSubscribe.visibility = View.VISIBLE
        }
    }

    override fun initIntentData(intent: Intent, newIntent: Boolean) {
        // Falls back to the current columnId when the extra is missing, so a new intent without an
        // id keeps the column already shown.
        columnId = intent.getStringExtra("action_tag") ?: columnId
    }

    override fun onPresenterCreate() {
        // Loads the first page with whatever columnId holds at this point.
        presenter.v2pGetNewsColumnDetail(columnId)
    }

    override fun p2vGetNewsColumnDetailSuccess(topicNewsColumnDetailBean: TopicNewsColumnDetailBean) {
        if (stateLayout != null) {
            stateLayout!!.showContent()
        }

        // Replaces the shared header state, which the subscribe handlers and setFollowAndArticles
        // read later.
        baseInfo = topicNewsColumnDetailBean.baseInfo

        val coverImgUrl = topicNewsColumnDetailBean.baseInfo.headImage.url
        val datas = topicNewsColumnDetailBean.refNewsModelPageModel.pageDatas
        val title = topicNewsColumnDetailBean.baseInfo.columnName
        val subTitle = topicNewsColumnDetailBean.baseInfo.columnBrief
        val followStatus = topicNewsColumnDetailBean.baseInfo.subscriptionStatus
        val followNum = topicNewsColumnDetailBean.baseInfo.followsNum
        val articlesNum = topicNewsColumnDetailBean.baseInfo.refNewsNum
        // Uses the server cover only when the caller passed no cover URL to preLoadImg.
        if (TextUtils.isEmpty(mCoverImageUrl)){
            ImageLoadUtils.showImageView(this, coverImgUrl, binding.ivCover, R.drawable.common_img_def_h4w7)
        }

        shareTitle = title

        binding.tvTitle.text = title
        binding.tvSubTitle.text = subTitle
        binding.tvTopTitle.text = title
        //设置订阅状态
        changeSubscribeStatus(followStatus == 1)
        setFollowAndArticles(baseInfo)
        // When items came back, their read flags are merged off the main thread first. An empty
        // page skips the database and goes straight to the empty or end-of-list state.
        if (datas.isNotEmpty()) {
            val activity = this@ColumnTopicDetailsActivity
            SimpleTask.runInBackground {
                // Looks up read records for all ids in one query, then indexes the page by newsId.
                // If two items share a newsId, only the last one is in the map and gets its isRead
                // flag.
                val newsInfoDbBeanList = ReadStatusDao.findData(datas.map { it.newsId })
                val map: MutableMap<String, PageData> = mutableMapOf()
                datas.forEach { map[it.newsId] = it }
                if (newsInfoDbBeanList.isNotEmpty()) {
                    newsInfoDbBeanList.forEach {
                        map[it.id]?.isRead = it.isRead
                    }
                }
                SimpleTask.post2MainUIThread {

                    // Refresh versus load-more is checked when the background task posts back, not
                    // when the response arrived.
                    if (presenter.v2pIsRefresh()) {
                        //刷新
                        val isNotEmpty: Boolean = BLCollectionUtils.isNotEmpty(datas)
                        if (isNotEmpty) {
                            binding.rvColumnNews.setList(datas)
                            binding.rvColumnNews.showContentView()
                            // Paging is enabled only for a full first page. With 20 items,
                            // canLoadMore is true; with 19, the list is taken to be complete and
                            // no more pages are requested.
                            binding.rvColumnNews.canLoadMore = datas.size >= 20
                        } else {
                            binding.rvColumnNews.clear()
                            binding.rvColumnNews.showEmptyView()
                        }
                    } else {
                        //加载更多
                        binding.rvColumnNews.showContentView()
                        if (BLCollectionUtils.isNotEmpty(datas)) {
                            binding.rvColumnNews.addData(datas)
                        } else {
                            binding.rvColumnNews.loadMoreEnd()
                        }
                    }
                }
            }
        } else {
            // Same split as above for an empty page: on refresh the list is cleared and the empty
            // view is shown, and on load-more the list is marked as ended.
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
     * 设置订阅和文章文本
     */
    internal fun setFollowAndArticles(baseInfo: BaseInfo) {
        val subScribeStr = StringBuilder()
        val articlesStr = StringBuilder()
        // English puts the number before the label and adds a plural suffix; other languages put
        // the label first with the plain number. With followsNum 2 and English, the text is the
        // formatted 2, a space, the followers label and "s".
        if (LanguageUtil.isEn()) {
            subScribeStr.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.followsNum.toString()))
            subScribeStr.append(" ")
            subScribeStr.append(BLResUtils.getString(R.string.web_opinion_followers))
            // No "s" is added for 0 or 1 followers; other languages never get a suffix.
            if (baseInfo.followsNum > 1) {
                subScribeStr.append("s")
            }

            articlesStr.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.refNewsNum.toString()))
            articlesStr.append(" ")
            articlesStr.append(BLResUtils.getString(R.string.web_opinion_article))
            // English only: with a count of 1 or below, the last character of the article label is
            // removed.
            if (baseInfo.refNewsNum <= 1) {
                articlesStr.deleteCharAt(articlesStr.length - 1)
            }
        } else {
            subScribeStr.append(BLResUtils.getString(R.string.web_opinion_followers))
            subScribeStr.append(" ")
            subScribeStr.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.followsNum.toString()))

            articlesStr.append(BLResUtils.getString(R.string.web_opinion_article))
            articlesStr.append(" ")
            articlesStr.append(GlobalUnitFormatUtils.getCommonFormat(baseInfo.refNewsNum.toString()))
        }
        binding.tvSubscribeData.text = subScribeStr.toString()
        binding.tvArticleData.text = articlesStr.toString()
    }

    override fun p2vGetNewsColumnListMoreSuccess(pageDatas: MutableList<PageData>) {
        // On refresh the page replaces the list, but canLoadMore is left as it was, unlike the
        // first-load path.
        if (presenter.v2pIsRefresh()) {
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvColumnNews.setList(pageDatas)
                binding.rvColumnNews.showContentView()
            } else {
                binding.rvColumnNews.clear()
                binding.rvColumnNews.showEmptyView()
            }
        } else {
            // Drops incoming items whose newsId is already in the adapter, for example when new
            // articles shift the server's pages. If the adapter holds ids A,B and the page brings
            // B,C, only C is added. An all-duplicate page ends paging.
            val currentDatas = binding.rvColumnNews.adapter.data as MutableList<PageData>
            val deleteDatas = mutableListOf<PageData>()
            for (current in currentDatas) {
                for (incoming in pageDatas) {
                    if (current.newsId == incoming.newsId) {
                        deleteDatas.add(incoming)
                    }
                }
            }
            for (deleteData in deleteDatas) {
                // pageDatas is edited in place, and remove deletes the first equal element for
                // each match found.
                pageDatas.remove(deleteData)
            }
            binding.rvColumnNews.showContentView()
            if (BLCollectionUtils.isNotEmpty(pageDatas)) {
                binding.rvColumnNews.addData(pageDatas)
            } else {
                binding.rvColumnNews.loadMoreEnd()
            }
        }
    }

    override fun p2vGetNewsColumnDetailError(serverErr: Boolean, failMsg: String?) {
        if (stateLayout != null) {
            // serverErr is passed on so the state layout can tell a server failure from a lost
            // connection, and the message is also toasted.
            stateLayout!!.showNoNetwork(serverErr)
        }
        ToastUtil.show(failMsg)
    }


    override fun p2vGetNewsColumnDetailNoSupport(failMsg: String?) {
        if (stateLayout != null) {
            // Shows the empty layout inflated in initView, whose back icon closes the screen.
            stateLayout!!.showCustomizeData()
        }
        ToastUtil.show(failMsg)
    }



    override fun p2vCancelCollection(event: CollectionOptionEvent?) {
        if (event != null) {
            if (BLCollectionUtils.isNotEmpty(binding.rvColumnNews.adapter.data)) {
                if (event.newsId != null) {
                    val size = binding.rvColumnNews.adapter.data.size
                    var data: Any
                    var contentBean: PageData
                    // Scans the adapter for the first row with the event's newsId, sets
                    // favourStatus to 1 or 0 to match the event, refreshes just that row and
                    // stops. Events without a newsId, or arriving while the list is empty, change
                    // nothing.
                    for (i in 0 until size) {
                        data = binding.rvColumnNews.adapter.data[i]
                        contentBean = data as PageData
                        if (event.newsId == contentBean.newsId) {
                            if (event.isCollect) {
                                contentBean.favourStatus = 1
                            } else {
                                contentBean.favourStatus = 0
                            }
                            (binding.rvColumnNews.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                            binding.rvColumnNews.adapter.notifyItemChanged(i)
                            break
                        }
                    }
                }

            }
        }
    }

    override fun attachPresenter(): ColumnDetailsPresenter {
        return presenter
    }

    companion object {

        /**
         * na 启动专栏专题
         */
        @JvmStatic
        fun start(context: Context, columnId: String) {
            // The id goes under "action_tag", the key initIntentData reads. No cover URL is
            // passed, so the cover comes from the detail response.
            val intent = Intent(context, ColumnTopicDetailsActivity::class.java)
            intent.putExtra("action_tag", columnId)
            context.startActivity(intent)
        }
    }
}
