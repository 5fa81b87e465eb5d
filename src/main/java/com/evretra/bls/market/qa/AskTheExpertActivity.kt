/*
 * Shows the ask-the-expert screen: a banner of experts, a pull-to-refresh list of questions with
 * their answers and replies, and a bottom bar for new input. bindView builds the views, reads
 * topId from the intent and asks ExpertPresenter to load through v2pInit, and the presenter
 * answers through the show and fail callbacks below. Questions, answers and replies are written in
 * an EditCommentFragment added to the fl_input container under one tag. The success callbacks
 * reload the list in refresh mode, and onFinish then removes that fragment. The activity is an
 * EventBus subscriber from onCreate to onDestroy, and each ExpertAskEvent reloads the list.
 */
package com.evretra.bls.market.qa

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketActivityAskTheExpertBinding
import com.evretra.bls.market.detail.comment.view.EditCommentFragment
import com.evretra.bls.market.qa.adapter.ExpertAskAdapter
import com.evretra.bls.market.qa.adapter.ExpertAskReplyListAdapter
import com.evretra.bls.market.qa.adapter.ExpertBannerContentAdapter
import com.evretra.bls.market.qa.askdetail.AllReplyFragment
import com.evretra.bls.market.qa.askdetail.ExpertAskEvent
import com.evretra.bls.market.qa.bean.ExpertAskReplyBean
import com.evretra.bls.market.qa.bean.ExpertAskReplyPageBean
import com.evretra.bls.market.qa.bean.ExpertBean
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.input.ExpertInputFragment
import com.evretra.bls.market.qa.input.InputBean
import com.evretra.bls.market.qa.mvp.ExpertContact
import com.evretra.bls.market.qa.mvp.ExpertPresenter
import com.evretra.bls.uilib.ad.core.AdManager
import com.evretra.bls.uilib.adapter.NoMoreAdapter
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseSwipeBackActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.BlsFlutterRouter
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil
import com.evretra.bls.uilib.utils.AndroidShareUtils
import com.evretra.bls.uilib.widget.ActionBar
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader
import com.evretra.bls.uilib.widget.share.ShareBean
import com.evretra.bls.uilib.widget.share.ShareHelper
import com.evretra.bls.uilib.widget.statelayout.StateLayout
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.EventBusUtil
import com.evretra.commonlib.utils.ScreenUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLResUtils
import com.to.aboomy.pager2banner.IndicatorView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 向专家提问
 * 包含向专家提问、专家回复。
 *
 */
@SimpleRouterClassRegister(key = "MARKET_ASK_THE_EXPERT_ACTIVITY", type = 0)
class AskTheExpertActivity : BaseSwipeBackActivity(), ExpertContact.IView, EditCommentFragment.OnExpertListener {

    /**
     * Assigned in bindView, so any member that reads binding must run after bindView.
     */
    private lateinit var binding: MarketActivityAskTheExpertBinding
    /**
     * Null until bindView builds it, and every use is a safe call, so state changes requested
     * earlier are dropped.
     */
    private var stateLayout: StateLayout? = null
    /**
     * Built with this activity as its view when the activity is constructed, and handed to the
     * base class through attachPresenter.
     */
    private val presenter = ExpertPresenter(this)
    /**
     * The translate, delete and add callbacks update this adapter's items at the position the
     * presenter passes back.
     */
    private val askReplyListAdapter = ExpertAskReplyListAdapter()
    private val bannerContentAdapter = ExpertBannerContentAdapter()
    /**
     * clear() checks isInitialized before using it, but openInput uses it directly, so it must be
     * assigned before openInput runs.
     */
    private lateinit var inputFragment: ExpertInputFragment
    private val expertAskAdapter = ExpertAskAdapter(this)
    private val noMoreAdapter = NoMoreAdapter()
    /**
     * Passed to every v2pInit call. It stays -1 only when the intent carries no extras.
     */
    private var topId = -1L

    @CheckLogin
    fun openInput(inputBean: InputBean, isClickExpression: Boolean = false, isAddImage: Boolean = false) {
        // The input container is made visible before the fragment opens, so the editor has a
        // visible place to appear.
        binding.flInput.visibility = View.VISIBLE
        inputFragment.openInput(inputBean, isClickExpression, isAddImage)
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun getLayoutId(): Int {
        return R.layout.market_activity_ask_the_expert
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered after super.onCreate and unregistered in onDestroy, so events are received
        // only during that span.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun bindView(params: Any?, rootView: View) {
        super.bindView(params, rootView)
        binding = MarketActivityAskTheExpertBinding.bind(rootView)
        // The title width is capped at the screen width minus 120dp, and the title is kept to one
        // ellipsized line so it does not run into the share icon.
        val actionBar = ActionBar.Builder(this, binding.flActionbar)
            .setTitle(R.string.qa_header_title)
            .updateTitleMaxWidth(ScreenUtil.getWidth() - ScreenUtil.dp2px(120f))
            .setRightImg1(R.drawable.uilib_ic_top_small_share) {
                share()
            }
            .showLine()
            .create()
        actionBar.title.maxLines = 1
        actionBar.title.ellipsize = TextUtils.TruncateAt.END
        stateLayout = StateLayout.Builder(binding.recycleView)
            .setOnRetryClick {
                // Retry from the error state loads with the refresh flag false. Pull-to-refresh
                // and the success callbacks pass true.
                presenter.v2pInit(topId, false)
            }.create()

        binding.smartRefresh.setRefreshHeader(BlsRefreshHeader(this))
        binding.smartRefresh.setRefreshFooter(BlsRefreshFooter(this))
        // Load-more stays off until a loaded page reports hasMore.
        binding.smartRefresh.setEnableLoadMore(false)
        binding.smartRefresh.setOnRefreshListener { presenter.v2pInit(topId, true) }
        binding.smartRefresh.setOnLoadMoreListener { presenter.expertAskReplyLoadMore() }
        initBanner()
        // Bundle.getLong returns 0 when the key is missing, so extras without "action_data" set
        // topId to 0 rather than leaving -1.
        intent?.extras?.getLong("action_data")?.let {
            topId = it
        }
        // Runs after topId is read, so the first load uses the id from the intent.
        presenter.v2pInit(topId, false)

        //设置适配器
        binding.recycleView.adapter = ConcatAdapter(expertAskAdapter, noMoreAdapter)
        expertAskAdapter.setOnExpertAskListener(object : ExpertAskAdapter.OnExpertAskListener {
            override fun onUserClick(bean: ExpertListBean.ExpertBean.UserInfoBean) {
                val hashMap = hashMapOf<String, Any>()
                // The user's fxchatUid is sent to the Flutter personal page under the "userId"
                // key.
                hashMap["userId"] = bean.fxchatUid
                BlsFlutter.openFlutterActivity("/mine/PersonalHomePage", hashMap)
            }

            override fun onAnswerClick(bean: ExpertListBean.ExpertBean.AskBean) {
                addAnswer(bean)
            }

            override fun onAskDelete(bean: ExpertListBean.ExpertBean.AskBean) {
                presenter.v2pAskDelete(bean)
            }

            override fun onReplyClick(bean: ExpertListBean.ExpertBean.ReplyBean) {
                addReply(bean)
            }

            override fun onReplyDelete(bean: ExpertListBean.ExpertBean.ReplyBean) {
                presenter.v2pReplyDelete(bean)
            }

            override fun onAllReplyClick(bean: ExpertListBean.ExpertBean) {
                //查看全部回复
                val id = bean.ask.id
                // The ask is serialized to JSON and passed with its id, so the dialog gets the
                // whole question without another lookup.
                val data = BLJsonUtils.toJson(bean.ask)
                val replyFragment = AllReplyFragment.newInstance(id, data)
                replyFragment.show(supportFragmentManager, "AllReplyFragment")
            }
        })
        binding.input.llBottomComment.setOnClickListener {
            addQuestion()
        }
        // Runs after the click listener is set, so a muted user's bar is disabled on top of it.
        ifNeedShutUp()

        //广告位
        AdManager.setAdById("320301", binding.viewAd, lifecycleScope)
    }

    /**
     * 回复提问
     */
    @CheckLogin
    private fun addReply(bean: ExpertListBean.ExpertBean.ReplyBean) {
        // The reply id and a hint naming the replied user go to the editor, which is created with
        // mode 6 here, 5 for answers and 4 for questions.
        val replyId = bean.id.toString()
        val replay = String.format(getString(R.string.video_comment_hint_replay), bean.userInfoModel.nickName)
        val fragment = EditCommentFragment.newInstance(6, replyId, replay)
        fragment.setOnExpertListener(this)
        // The editor is added under the same tag on every path, which is the tag onFinish looks up
        // to remove it.
        supportFragmentManager.beginTransaction().add(R.id.fl_input, fragment, "EditCommentFragment").commit()
    }

    /**
     * 回答提问
     */
    @CheckLogin
    private fun addAnswer(bean: ExpertListBean.ExpertBean.AskBean) {
        val fragment = EditCommentFragment.newInstance(
            5,
            bean.id.toString(),
            "${getString(R.string.qa_answer)} @${bean.userInfoModel.nickName}"
        )
        fragment.setOnExpertListener(this)
        supportFragmentManager.beginTransaction().add(R.id.fl_input, fragment, "EditCommentFragment").commit()

    }

    /**
     * 加入提问
     */
    @CheckLogin
    private fun addQuestion() {
        // A new question has no parent, so an empty id is passed.
        val fragment = EditCommentFragment.newInstance(
            4,
            "",
            getString(R.string.qa_ask_question)
        )
        fragment.setOnExpertListener(this)
        supportFragmentManager.beginTransaction().add(R.id.fl_input, fragment, "EditCommentFragment").commit()
    }

    private fun initBanner(){
        val textIndicator = IndicatorView(this)
            .setIndicatorColor(BLResUtils.getColor(R.color.color_5B616E))
            .setIndicatorSelectorColor(BLResUtils.getColor(R.color.color_5B616E))
            .setIndicatorRadius(2f)
            .setIndicatorSpacing(6f)
            .setIndicatorSelectedRatio(3f)
            .setIndicatorStyle(3)
        // The banner turns every 3000 ms, and its direction is forced to left-to-right so paging
        // does not flip under right-to-left locales.
        binding.banner.setAutoTurningTime(3000L)
        binding.banner.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        binding.banner.setIndicator(textIndicator)
        binding.banner.setAdapter(bannerContentAdapter)
        bannerContentAdapter.setOnItemClickListener { _, t ->
            if(t==null) return@setOnItemClickListener
            BlsFlutterRouter.openPersonalHome(t.fxchatUid)
        }
    }

    override fun showExpertList(experts: List<ExpertBean>) {
        bannerContentAdapter.submitData(experts)
        // An empty list hides the banner. Otherwise, after layout, the first expert is selected
        // without animation.
        binding.banner.visibility = if (experts.isNotEmpty()) View.VISIBLE else View.GONE
        if(experts.isNotEmpty()){
            binding.banner.post {
                binding.banner.setCurrentItem(0,false)
            }
        }
    }

    override fun showExpertEmpty() {
        // Shows the empty state with an invitation to post the first question. The banner is left
        // as it is.
        stateLayout?.showEmptyData(getString(R.string.qa_post_first_question))
    }

    override fun showExpertAskReplyList(askReplyList: List<ExpertListBean.ExpertBean>, hasMore: Boolean) {
        stateLayout?.showContent()
        // Both refresh and load-more are finished, because either gesture may have started the
        // request.
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(hasMore)
        // A full page replaces the list contents.
        expertAskAdapter.submitData(askReplyList)
        // The footer is shown only when the server reports no further pages.
        if (hasMore) {
            noMoreAdapter.hide()
        } else {
            noMoreAdapter.show()
        }
    }

    override fun showExpertAskReplyMoreList(askReplyList: List<ExpertListBean.ExpertBean>, hasMore: Boolean) {
        binding.smartRefresh.finishRefresh()
        binding.smartRefresh.finishLoadMore()
        binding.smartRefresh.setEnableLoadMore(hasMore)

        //排除重复的数据
        val list = presenter.v2pCheckDates(askReplyList, expertAskAdapter.dates)
        expertAskAdapter.addAll(list)
        if (hasMore) {
            noMoreAdapter.hide()
        } else {
            noMoreAdapter.show()
        }
    }

    override fun expertAskReplyFail(isServerError: Boolean) {
        // Failures finish both gestures as unsuccessful. The network error view appears only when
        // the list is empty. For example, a failed load-more after 10 loaded items keeps those 10
        // visible.
        stateLayout?.showContent()
        binding.smartRefresh.finishRefresh(false)
        binding.smartRefresh.finishLoadMore(false)
        if (expertAskAdapter.itemCount == 0) {
            stateLayout?.showNoNetwork(isServerError)
        }
    }

    override fun p2vUpdateList() {
        // Rebinds every row after the presenter changes list data in place.
        expertAskAdapter.notifyDataSetChanged()
    }

    override fun showTranslateResult(bean: ExpertAskReplyBean, position: Int) {
        // Positions outside the items are ignored. If the item at the position still holds the
        // bean, only that row is rebound with the translate payload. Otherwise all rows are
        // rebound, because the list has shifted.
        if (position in 0 until askReplyListAdapter.items.size) {
            val itemBean = askReplyListAdapter.items[position]
            if (itemBean.ask == bean || itemBean.reply == bean) {
                askReplyListAdapter.notifyItemChanged(position, "TRANSLATE_PAYLOAD")
            } else {
                //列表的位置有变化，为了保证数据的正确性，调用notifyItemRangeChanged，效率没有调用notifyItemChanged高
                askReplyListAdapter.notifyItemRangeChanged(0, askReplyListAdapter.itemCount, "TRANSLATE_PAYLOAD")
            }
        }
    }

    /**
     * Removing a question drops its row. Removing a reply clears it and rebinds the row.
     */
    override fun showDeleteResult(bean: ExpertAskReplyBean, position: Int) {
        if (position in 0 until askReplyListAdapter.items.size) {
            val itemBean = askReplyListAdapter.items[position]
            if (itemBean.ask == bean) { //如果删除的是问题
                askReplyListAdapter.remove(position)
            } else if (itemBean.reply == bean) { //如果删除的是回复
                itemBean.reply = null
                askReplyListAdapter.notifyItemChanged(position)
            } else { //列表的位置有变化，重新查找数据所在的位置
                // If the position no longer matches, the bean is searched for by equality. For
                // example, after an insert at the top, a reply reported at 3 is found at 4 and
                // cleared there. If no item holds it, nothing changes.
                val index = askReplyListAdapter.items.indexOfFirst { it.ask == bean || it.reply == bean }
                if (index != -1) {
                    val indexBean = askReplyListAdapter.items[index]
                    if (indexBean.ask == bean) {
                        askReplyListAdapter.remove(index)
                    } else if (indexBean.reply == bean) {
                        indexBean.reply = null
                        askReplyListAdapter.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    override fun showAddAsk(bean: ExpertAskReplyPageBean) {
        stateLayout?.showContent()
        // Clears the bar text and the editor and hides the input, then inserts the new question at
        // the top and scrolls to it.
        binding.input.tvComment.setText("")
        clear()
        askReplyListAdapter.add(0, bean)
        binding.recycleView.scrollToPosition(0)
    }

    override fun showAddReply(bean: ExpertAskReplyBean, position: Int) {
        binding.input.tvComment.setText("")
        clear()
        // The reply is attached only when the position is in range. Otherwise the result is
        // dropped.
        if (position in 0 until askReplyListAdapter.items.size) {
            askReplyListAdapter.items[position].reply = bean
            askReplyListAdapter.notifyItemChanged(position)
        }
    }


    private fun ifNeedShutUp() {
        // Any non-zero mute value empties the bar, hides its icons, shows the mute hint and
        // disables the click that opens the editor.
        if (PersonaInfoUtil.getShutUp() != 0) {
            binding.input.tvComment.setText("")
            binding.input.ivEdit.setVisibility(View.GONE)
            binding.input.ivAddImage.setVisibility(View.GONE)
            binding.input.ivExpression.setVisibility(View.GONE)
            binding.input.tvComment.hint = getString(R.string.video_shut_up)
            binding.input.tvComment.setCompoundDrawables(null, null, null, null)
            binding.input.llBottomComment.isEnabled = false
            binding.input.llBottomComment.isClickable = false
        }
    }


    fun syncInput(inputBean: InputBean) {
        var content = inputBean.text
        // A non-blank image path puts the image label before the text. For example, text "hi" with
        // an image shows the label followed by "hi".
        if (!inputBean.image?.path.isNullOrBlank())
            content = "${BLResUtils.getString(R.string.video_comment_image)}${content}"
        binding.input.tvComment.text = content
    }

    fun send(inputBean: InputBean) {

        // Only when both askId and position are set is the input sent as a reply. If either is
        // null, it is posted as a new question.
        if (inputBean.askId != null && inputBean.position != null) { //回答
            presenter.postAddReply(inputBean.askId!!, inputBean, inputBean.position!!)
        } else { //提问
            presenter.postAddAsk(inputBean)
        }
    }

    fun clear() {
        // The check avoids touching the editor fragment before it is assigned, and the input is
        // hidden either way.
        if (::inputFragment.isInitialized) {
            inputFragment.clearEdit()
        }
        hideInput()

    }

    fun hideInput() {
        // The keyboard is hidden before the container collapses.
        hideSoftInput()
        binding.flInput.visibility = View.GONE
    }


    fun share() {
        // The share payload is built from string resources and the shared logo, and sent with the
        // bean's own type.
        val shareBean = ShareBean(1)
        shareBean.setLinkUrl("https://www.app.example")
        shareBean.setTitle(getString(R.string.qa_header_title))
        shareBean.setContent(getString(R.string.qa_expert_share_tips))
        shareBean.setImageUrl(ShareHelper.getLogo())
        AndroidShareUtils.Share(shareBean.type, shareBean)
    }


    override fun addQuestionSuccess() {
        // Success reloads the list in refresh mode, then removes the editor.
        presenter.v2pInit(topId, true)
        onFinish()

    }

    override fun addAnswerSuccess() {
        presenter.v2pInit(topId, true)
        onFinish()
    }

    override fun addReplySuccess() {
        presenter.v2pInit(topId, true)
        onFinish()
    }

    override fun onFinish() {
        // Does nothing when no fragment has the editor tag.
        supportFragmentManager.findFragmentByTag("EditCommentFragment")?.let {
            supportFragmentManager.beginTransaction().remove(it).commit()
        }
    }


    override fun isInitSwipeBack(): Boolean {
        // Swipe-back is turned off in free-form window mode.
        if (isShowFreeFormState()) { //如果是悬窗状态就禁用右滑返回
            return false
        }
        return super.isInitSwipeBack()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveExpertAskEvent(event: ExpertAskEvent) {
        presenter.v2pInit(topId,true)
    }

    override fun canShowSmallWindow(): Boolean {
        return true
    }
}
