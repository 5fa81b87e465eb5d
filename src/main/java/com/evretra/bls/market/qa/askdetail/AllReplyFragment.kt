/*
 * Shows a dialog that lists every reply to one question, loaded page by page through
 * AllReplyPresenter, which calls the p2v methods back to fill, extend, refresh or close the list.
 * newInstance puts the question id and its JSON into the arguments. onViewCreated reads them back,
 * and the JSON is parsed to set up an answer bar that only experts see. Answer and reply actions
 * open an EditCommentFragment in fl_input under a fixed tag. Its success callbacks reload the
 * list, post an ExpertAskEvent and remove that child by the same tag.
 */
package com.evretra.bls.market.qa.askdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.evretra.bls.market.R
import com.evretra.bls.market.databinding.MarketFragmentAllReplyBinding
import com.evretra.bls.market.detail.comment.view.EditCommentFragment
import com.evretra.bls.market.qa.askdetail.mvp.AllReplyContact
import com.evretra.bls.market.qa.askdetail.mvp.AllReplyPresenter
import com.evretra.bls.market.qa.bean.ExpertListBean
import com.evretra.bls.market.qa.bean.ReplyItem
import com.evretra.bls.uilib.base.BaseDialogFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils

class AllReplyFragment : BaseDialogFragment(), AllReplyContact.IView, EditCommentFragment.OnExpertListener {

    companion object {
        const val TAG = "AllReplyFragment"

        @JvmStatic
        fun newInstance(askId: Long, askInfo: String) = AllReplyFragment().apply {
            arguments = Bundle().apply {
                putLong("action_id", askId)
                putString("action_data", askInfo)
            }
        }
    }

    /**
     * Built together with this fragment and handed to the base class through attachPresenter.
     */
    private val presenter = AllReplyPresenter(this)
    private lateinit var binding: MarketFragmentAllReplyBinding
    private var askId: Long = 0
    private var askInfo: String = ""

    /**
     * Replaces the list contents with the first page; hasMore decides whether load-more stays
     * enabled.
     */
    override fun p2vGetFirstReplySuccess(beans: List<ReplyItem>, hasMore: Boolean) {
        binding.lvReplyList.setFirstData(beans)
        binding.lvReplyList.setEnableLoadMore(hasMore)
    }

    override fun p2vGetMoreReplySuccess(beans: List<ReplyItem>, hasMore: Boolean) {
        binding.lvReplyList.addMoreData(beans)
        binding.lvReplyList.setEnableLoadMore(hasMore)
    }

    override fun p2vShowError() {
        binding.lvReplyList.showError()
    }

    /**
     * Ends both the refresh and the load-more indicators, since either one may have started the
     * request.
     */
    override fun p2vShowCompleted() {
        binding.lvReplyList.finishRefresh()
        binding.lvReplyList.finishLoadMore()
    }

    /**
     * Redraws the rows from the adapter's current data without asking the presenter to reload.
     */
    override fun p2vUpdateList() {
        binding.lvReplyList.adapter?.notifyDataSetChanged()
    }

    /**
     * Closes the whole dialog once the presenter reports the ask as deleted.
     */
    override fun p2vDeleteAskSuccess() {
        dismiss()
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MarketFragmentAllReplyBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.market_fragment_all_reply
    }

    /**
     * The style has to be set in onCreate, before the dialog is built, or it has no effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, com.evretra.bls.uilib.R.style.NoTitleDialogNoFloat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the method returns here, so the list is never configured and nothing
        // is loaded.
        arguments?.let {
            askId = it.getLong("action_id")
            askInfo = it.getString("action_data", "")
        } ?: return
        // Requests the first page before the list is configured; the results arrive later through
        // the p2v callbacks.
        initDate()
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.ivTop.setOnClickListener {
            dismiss()
        }
        binding.lvReplyList.initConfig(context)
        binding.lvReplyList.layoutManager = LinearLayoutManager(context)
        // Retry and refresh both reload from the first page; only load-more asks the presenter for
        // the next page.
        binding.lvReplyList.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                initDate()
            }

            override fun onLoadMore() {
                presenter.v2pGetMoreReply()
            }

            override fun onRefresh() {
                initDate()
            }
        })
        // The adapter is attached only when a context exists. Its callbacks send profile taps to a
        // Flutter page, edit taps to this fragment and deletes to the presenter.
        context?.let { it ->
            val allReplyAdapter = ReplyDetailAdapter(it)
            allReplyAdapter.setOnReplyDetailListener(object : ReplyDetailAdapter.OnReplyDetailListener {
                override fun onUserClick(bean: ExpertListBean.ExpertBean.UserInfoBean) {
                    val map = hashMapOf<String, Any>()
                    map["userId"] = bean.fxchatUid
                    BlsFlutter.openFlutterActivity("/mine/PersonalHomePage", map)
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

            })
            binding.lvReplyList.adapter = allReplyAdapter
        }
        // The question JSON is parsed again here only to get the asker's nickname for the answer
        // bar label.
        val askBean = BLJsonUtils.fromJson(askInfo, ExpertListBean.ExpertBean.AskBean::class.java)
        // Only experts see the bottom bar, and tapping it opens an answer editor for the question
        // shown.
        if (LoginUtil.isExpert()) {
            binding.input.root.visibility = View.VISIBLE
            binding.input.tvComment.text = "${getString(R.string.qa_answer)} @${askBean.userInfoModel.nickName}"
            binding.input.llBottomComment.setOnClickListener {
                addAnswer(askBean!!)
            }
        } else {
            binding.input.root.visibility = View.GONE
        }
    }

    /**
     * Opens the editor with type 6 and the reply's id, and the hint is formatted with the reply
     * author's nickname.
     */
    private fun addReply(bean: ExpertListBean.ExpertBean.ReplyBean) {
        val fragment = EditCommentFragment.newInstance(6, bean.id.toString(), String.format(getString(R.string.video_comment_hint_replay), bean.userInfoModel.nickName))
        fragment.setOnExpertListener(this)
        // The fixed tag "EditCommentFragment" is how onFinish later finds and removes this editor.
        childFragmentManager.beginTransaction()
                .add(R.id.fl_input, fragment, "EditCommentFragment")
                .commit()
    }

    /**
     * Uses type 5 and the question's id; 5 and 6 are the same codes posted in ExpertAskEvent after
     * a success.
     */
    private fun addAnswer(bean: ExpertListBean.ExpertBean.AskBean) {
        val fragment = EditCommentFragment.newInstance(5, bean.id.toString(), "${getString(R.string.qa_answer)} @${bean.userInfoModel.nickName}")
        fragment.setOnExpertListener(this)
        childFragmentManager.beginTransaction()
                .add(R.id.fl_input, fragment, "EditCommentFragment")
                .commit()
    }

    private fun initDate() {
        presenter.v2pGetAllReply(askId, askInfo)
    }

    /**
     * Left empty, since this dialog reacts only to answer and reply successes.
     */
    override fun addQuestionSuccess() {

    }

    /**
     * Reloads the list from page one, notifies subscribers with code 5, then removes the editor.
     */
    override fun addAnswerSuccess() {
        initDate()
        EventBusUtil.post(ExpertAskEvent(5))
        onFinish()
    }

    override fun addReplySuccess() {
        initDate()
        EventBusUtil.post(ExpertAskEvent(6))
        onFinish()
    }

    /**
     * Removes the editor found by its tag, and does nothing if no editor is attached.
     */
    override fun onFinish() {
        val tmp = childFragmentManager.findFragmentByTag("EditCommentFragment")
        tmp?.let { childFragmentManager.beginTransaction().remove(it).commit() }
    }

}
