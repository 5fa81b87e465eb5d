/*
 * Shows the comments for one news item in a full-screen dialog, with a second panel that slides in
 * to show one comment and its replies. Taps from the two list adapters and the input bars become
 * presenter calls. The presenter answers through the p2v methods, which fill the lists, show
 * errors or apply like, delete and post results. Writing opens an editor fragment in a child
 * container; its callbacks choose which list to reload, then onFinish removes the editor and hides
 * the keyboard. isShowReply and curCommentId link the reply panel, the back key and those reload
 * choices.
 */
package com.evretra.bls.market.detail.comment.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.evretra.bls.market.databinding.MarketDialogCommentBinding
import com.evretra.bls.market.detail.comment.adapter.CommentAdapter
import com.evretra.bls.market.detail.comment.adapter.ReplyAdapter
import com.evretra.bls.market.detail.comment.interfaces.CommentMVP
import com.evretra.bls.market.detail.comment.presenter.ImpCommentPresenter
import com.evretra.bls.uilib.R
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.BaseDialogFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.news.entity.CommentBean
import com.evretra.bls.uilib.module.news.entity.PostLikeOperateInfo
import com.evretra.bls.uilib.module.news.entity.ReplyBean
import com.evretra.bls.uilib.module.news.entity.ReplyItemBean
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener

/**
 * Also acts as the dialog's key listener, registered in onStart, and as the editor's listener,
 * registered in buildEditComment.
 */
class AllCommentFragment : BaseDialogFragment(), DialogInterface.OnKeyListener, CommentMVP.View, EditCommentFragment.OnEditListener {

    /**
     * Built with this view at field initialisation; attachPresenter hands the same instance to the
     * base class.
     */
    private val presenter = ImpCommentPresenter(this)
    private lateinit var binding: MarketDialogCommentBinding
    private var newsId: String = ""
    /**
     * Id of the comment whose replies the reply panel shows. It is set in onMoreReplyClick and
     * reused by the reply input bar and every reply reload.
     */
    private var curCommentId = ""

    //是否展示二级评论
    private var isShowReply = false

    /**
     * Cleared in onDestroyView so that the delayed keyboard hide posted by onFinish does nothing
     * once the view is gone.
     */
    private var isAttach = true

    override fun getLayoutId(): Int {
        return com.evretra.bls.market.R.layout.market_dialog_comment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getString with a default only yields null when there are no arguments; in that case this
        // returns before any list is configured or loaded.
        newsId = arguments?.getString(ACTION_ID, "") ?: return

        // Both list views get their adapters before initDate sends the first request, so the first
        // success callback has an adapter to fill.
        initCommentView()
        initAllReplyView()
        initDate()
    }

    override fun attachPresenter(): IBasePresenter {
        return presenter
    }

    override fun p2vGetFirstCommentListSuccess(dates: List<CommentBean>) {
        binding.lvList.setFirstData(dates)
    }

    override fun p2vGetMoreCommentListSuccess(dates: List<CommentBean>) {
        binding.lvList.addMoreData(dates)
    }

    /**
     * With data already on screen, a failed refresh or load-more keeps the list; the error view
     * only replaces an empty list.
     */
    override fun p2vGetCommentListFail(message: String) {
        if (binding.lvList.adapter != null && binding.lvList.adapter.datas != null && binding.lvList.adapter.datas.isNotEmpty()) {
            return
        }
        binding.lvList.showError()
    }

    /**
     * Ends both the refresh and the load-more indicator, whichever one was running.
     */
    override fun p2vShowCommentCompleted() {
        binding.lvList.finishRefresh()
        binding.lvList.finishLoadMore()
    }

    /**
     * Refreshes the reply preview of one comment in the main list from data the presenter
     * supplies; nothing happens when the list is empty or no id matches.
     */
    override fun p2vSyncCommentList(bean: CommentBean) {
        if (binding.lvList.adapter == null || binding.lvList.adapter.datas == null || binding.lvList.adapter.datas.isEmpty()) {
            return
        }
        val list = binding.lvList.adapter.datas as List<CommentBean>
        for (i in list.indices) {
            if (list[i].id == bean.id) {
                // Copies only when the counts differ, or when the counts match but the first reply
                // ids differ. For example, two comments both with count 2 but first reply ids a
                // and b trigger a copy.
                if (list[i].replyCount != bean.replyCount || (list[i].replyCount > 0 && list[i].replyList[0].id != bean.replyList[0].id)) {
                    list[i].replyCount = bean.replyCount
                    // Clears and refills the existing reply list in place rather than assigning a
                    // new one, then redraws the whole list.
                    list[i].replyList.clear()
                    list[i].replyList.addAll(bean.replyList)
                    binding.lvList.adapter.notifyDataSetChanged()
                }
                return
            }
        }
    }

    override fun p2vGetFirstReplyListSuccess(dates: List<ReplyItemBean>) {
        binding.lvReplyList.setFirstData(dates)
    }


    override fun p2vGetMoreReplyListSuccess(dates: List<ReplyItemBean>) {
        binding.lvReplyList.addMoreData(dates)
    }

    override fun p2vShowReplyError() {
        binding.lvReplyList.showError()
    }

    override fun p2vShowReplyCompleted() {
        binding.lvReplyList.finishRefresh()
        binding.lvReplyList.finishLoadMore()
    }

    /**
     * commentType 2 marks a top-level comment and 3 a reply, matching the adapter callers. operate
     * 1 means liked and anything else unliked. The liked checks stop a count from moving twice: a
     * comment already liked with count 5 stays at 5 when operate is 1.
     */
    override fun p2vPostLikeOperateSuccess(info: PostLikeOperateInfo, commentType: Int) {
        //更新评论区数据
        if (commentType == 2 && binding.lvList.adapter != null && binding.lvList.adapter.datas != null && binding.lvList.adapter.datas.isNotEmpty()) {
            val list = binding.lvList.adapter.datas as List<CommentBean>
            for (i in list.indices) {
                if (list[i].id == info.postId) {
                    if (info.operate == 1) {
                        if (!list[i].liked) {
                            list[i].liked = true
                            list[i].likeCount++
                            binding.lvList.adapter.notifyDataSetChanged()
                        }
                    } else {
                        if (list[i].liked) {
                            list[i].liked = false
                            list[i].likeCount--
                            binding.lvList.adapter.notifyDataSetChanged()
                        }
                    }
                    break
                }
            }
        }

        //更新回复区域数据
        if (isShowReply && binding.lvReplyList.adapter != null && binding.lvReplyList.adapter.datas != null && binding.lvReplyList.adapter.datas.isNotEmpty()) {
            val list = binding.lvReplyList.adapter.datas as List<ReplyItemBean>

            // In the reply panel the first item is the parent comment itself. Items of type 2 are
            // cast to ReplyBean and searched by id.
            if (commentType == 2) {
                val bean = list[0] as CommentBean
                if (bean.id == info.postId) {
                    if (info.operate == 1) {
                        if (!bean.liked) {
                            bean.liked = true
                            bean.likeCount++
                            binding.lvReplyList.adapter.notifyDataSetChanged()
                        }
                    } else {
                        if (bean.liked) {
                            bean.liked = false
                            bean.likeCount--
                            binding.lvReplyList.adapter.notifyDataSetChanged()
                        }
                    }
                }
            } else {
                for (i in list.indices) {
                    if (list[i].getItemType() == 2) {
                        val bean = list[i] as ReplyBean
                        if (bean.id == info.postId) {
                            if (info.operate == 1) {
                                if (!bean.liked) {
                                    bean.liked = true
                                    bean.likeCount++
                                    binding.lvReplyList.adapter.notifyDataSetChanged()
                                }
                            } else {
                                if (bean.liked) {
                                    bean.liked = false
                                    bean.likeCount--
                                    binding.lvReplyList.adapter.notifyDataSetChanged()
                                }
                            }
                            break
                        }
                    }

                }
            }
        }
    }

    /**
     * Removing a top-level comment reloads the main list from its first page.
     */
    override fun p2vDeleteCommentSuccess(id: String) {
        initDate()
    }

    /**
     * Removing a reply reloads whichever panel is currently visible.
     */
    override fun p2vDeleteReplySuccess(id: String) {
        if (isShowReply) {
            initAllReply()
        } else {
            initDate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoTitleDialogNoFloat)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is used by every other method, so this must run before onViewCreated and any
        // presenter callback.
        binding = MarketDialogCommentBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    private fun initAllReplyView() {

        binding.ivReplyClose.setOnClickListener {
            showAndHideReply(false)
        }

        // The reply bar opens an editor of type 2 aimed at the comment currently open in the
        // panel.
        binding.tvReply.gravity = Gravity.CENTER_VERTICAL
        binding.tvReply.setOnClickListener {
            buildEditComment(2, curCommentId)
        }

        // Refresh and retry both re-request the open comment's detail, while load-more asks the
        // presenter for the next page of replies.
        binding.lvReplyList.initConfig(context)
        binding.lvReplyList.setLayoutManager(LinearLayoutManager(context))
        binding.lvReplyList.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                initAllReply()
            }

            override fun onLoadMore() {
                presenter.v2pGetMoreReplyList()
            }

            override fun onRefresh() {
                initAllReply()
            }

        })

        // Adapters, and their listeners, are only created when a context is available.
        context?.let {
            val adapter = ReplyAdapter(it)
            adapter.setOnReplyListener(object : ReplyAdapter.OnReplyListener {
                override fun onCommentLikeClick(bean: CommentBean) {
                    presenter.v2pPostLikeOperate(bean.liked, bean.id, 2)
                }

                override fun onCommentReply(bean: CommentBean) {
                    buildEditComment(2, bean.id)
                }

                override fun onReplyLikeClick(bean: ReplyBean) {
                    presenter.v2pPostLikeOperate(bean.liked, bean.id, 3)
                }

                override fun onReplyToReply(bean: ReplyBean) {
                    buildEditComment(3, bean.id)
                }

                override fun onDeleteReply(bean: ReplyBean) {
                    presenter.v2pDeleteComment(bean.id, 3)
                }
            });

            binding.lvReplyList.setAdapter(adapter)
        }


    }

    /**
     * Loads whatever comment curCommentId names, so it must be set first.
     */
    private fun initAllReply() {
        presenter.v2pGetCommentDetail(curCommentId)
    }

    private fun initCommentView() {
        // The top arrow closes the reply panel if it is open and only dismisses the dialog
        // otherwise.
        binding.ivTop.setOnClickListener {
            if (isShowReply) {
                showAndHideReply(false)
            } else {
                dismiss()
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvComment.gravity = Gravity.CENTER_VERTICAL
        binding.tvComment.setOnClickListener {
            buildEditComment(1, newsId)
        }

        binding.lvList.initConfig(context)
        binding.lvList.setLayoutManager(LinearLayoutManager(context))
        binding.lvList.setListener(object : OnListDataViewEventListener {
            override fun onRetry() {
                initDate()
            }

            override fun onLoadMore() {
                presenter.v2pGetMoreCommentList()
            }

            override fun onRefresh() {
                initDate()
            }

        })

        context?.let {
            val adapter = CommentAdapter(it)
            adapter.setOnCommentListener(object : CommentAdapter.OnCommentListener {
                override fun onDeleteComment(bean: CommentBean) {
                    presenter.v2pDeleteComment(bean.id, 2)
                }

                override fun onCommentLike(bean: CommentBean) {
                    presenter.v2pPostLikeOperate(bean.liked, bean.id, 2)
                }

                override fun onCommentReply(bean: CommentBean) {
                    buildEditComment(2, bean.id)
                }

                // curCommentId is assigned before initAllReply runs, so the request uses the
                // tapped comment's id.
                override fun onMoreReplyClick(bean: CommentBean) {
                    showAndHideReply(true)
                    curCommentId = bean.id
                    initAllReply()
                }
            })

            binding.lvList.setAdapter(adapter)
        }
    }

    /**
     * type 1 posts on the news item, 2 replies to a comment and 3 replies to a reply; postId is
     * the target for that type.
     */
    @CheckLogin
    private fun buildEditComment(type: Int, postId: String) {
        EditCommentFragment.newInstance(type, postId).apply {
            setOnEditListener(this@AllCommentFragment)
            // The editor is added under the EDIT_COMMENT tag in fl_edit; onFinish looks it up by
            // that tag to remove it.
            this@AllCommentFragment.childFragmentManager.beginTransaction().add(com.evretra.bls.market.R.id.fl_edit,this,EDIT_COMMENT).commit()
        }

    }

    private fun initDate() {
        presenter.v2pGetFirstCommentList(newsId)
    }

    override fun onStart() {

        super.onStart()
        // ADJUST_NOTHING keeps the dialog window from resizing or panning when the keyboard opens.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        dialog?.setOnKeyListener(this)
    }

    override fun onDestroyView() {

        super.onDestroyView()

        isAttach = false
    }

    /**
     * The reply panel is given the comment panel's height, and then its top margin is animated
     * over 500 ms, linear. Showing runs from that height to 0 so the panel slides up, and hiding
     * runs from 0 back to the height. With a height of 1200 px the margin changes by about 2.4 px
     * per ms.
     */
    private fun showAndHideReply(isShow: Boolean) {
        isShowReply = isShow
        if (isShow) {
            binding.clAllReply.visibility = View.VISIBLE
            val params = binding.clAllReply.layoutParams as ConstraintLayout.LayoutParams
            // Matching heights make the overlay cover the comment panel exactly once its margin
            // reaches 0.
            params.height = binding.clComment.height
            binding.clAllReply.layoutParams = params
        }

        val heightValue = binding.clComment.height
        val hideAnim =
            if (isShow) ValueAnimator.ofInt(heightValue, 0) else ValueAnimator.ofInt(
                0,
                heightValue
            )

        hideAnim.interpolator = LinearInterpolator()
        hideAnim.duration = 500
        hideAnim.addUpdateListener {
            val value = it.animatedValue as Int
            val params = binding.clAllReply.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = value
            binding.clAllReply.layoutParams = params
        }

        hideAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Hidden only at the end, so the panel stays visible while sliding out.
                if (!isShow) {
                    binding.clAllReply.visibility = View.GONE
                }
            }
        })
        hideAnim.start()
    }

    /**
     * Back handling order is: close an open editor, then the reply panel, then the dialog. Only
     * the key-down event is consumed; other key events return false and go on to the dialog.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {

            var flag = false
            childFragmentManager.fragments.forEach {
                if (it is EditCommentFragment) {
                    flag = true
                    // return@forEach only moves to the next element, but flag stays true once any
                    // editor is found.
                    return@forEach
                }
            }
            if (flag) {
                onFinish()
            } else if (isShowReply) {
                showAndHideReply(false)
            } else {
                dismiss()
            }
            return true
        }

        return false
    }

    override fun onPostCommentSuccess(type: Int, postId: String) {
        // A new comment reloads the main list; a reply to a comment reloads the open panel or else
        // the main list; every other type reloads the reply panel.
        when (type) {
            1 -> {
                initDate()
            }
            2 -> {
                if (isShowReply) {
                    initAllReply()
                } else {
                    initDate()
                }
            }
            else -> {
                initAllReply()
            }
        }
        onFinish()
    }

    /**
     * Removes the editor if present, then hides the keyboard 200 ms later through a message posted
     * on lvList.
     */
    override fun onFinish() {
        val fragment = childFragmentManager.findFragmentByTag(EDIT_COMMENT)

        if (fragment != null) {
            childFragmentManager.beginTransaction().remove(fragment).commit()
        }
        binding.lvList.postDelayed({
            if (isAttach) hideSoftInput()
        }, 200)
    }

    companion object {

        /**
         * Argument key under which newInstance stores the news id and onViewCreated reads it back.
         */
        private const val ACTION_ID = "action_id"

        private const val EDIT_COMMENT = "EditCommentFragment"

        /**
         * Keeping the id in arguments means a recreated fragment can read it again in
         * onViewCreated.
         */
        @JvmStatic
        fun newInstance(newsId: String): AllCommentFragment {
            val fragment = AllCommentFragment()
            val bundle = Bundle()
            bundle.putString(ACTION_ID, newsId)
            fragment.arguments = bundle
            return fragment
        }

        const val TAG = "AllCommentFragment"

    }
}
