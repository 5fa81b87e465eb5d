/*
 * Shows one sticker package, with emoji excluded, as a four-column grid. getInstance stores the
 * package id in the arguments. onViewCreated reads the id back and looks the package up through
 * ExpressionManager, and initData then fills an ExpressionPackageAdapter with its items. A tap
 * sends the sticker at once through the host BaseChatActivity's presenter instead of inserting it
 * into the text.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.databinding.ChatFragmentExpressionPackageBinding
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem

/**
 * 表情包fragment 不含emoji
 */
class ExpressionPackageFragment: BaseFragment(),ExpressionPackageMVP.IView {

    /**
     * Stays null when the fragment has no arguments; the grid is then empty.
     */
    var expression: AllExpressionBean? = null

    override fun attachPresenter(): IBasePresenter? = ExpressionPresenter(this)

    override fun getLayoutId(): Int = R.layout.chat_fragment_expression_package

    lateinit var binding: ChatFragmentExpressionPackageBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatFragmentExpressionPackageBinding.bind(view)

        arguments?.let {
            // Bundle.getInt returns 0 when the key is absent.
            val pid = it.getInt(ExpressionFragmentAdapter.keyExpression)
            expression = ExpressionManager.getExpressionById(pid)
        }
        // Runs after the lookup so that initData sees the package.
        initData(view)

    }

    private fun initData(view: View) {

        binding.rvExpressionPackage.apply {
            layoutManager = GridLayoutManager(view.context,4)
            val expPackageAdapter = ExpressionPackageAdapter()
            expPackageAdapter.data.addAll(expression?.expressionDetails ?: listOf())
            expPackageAdapter.onClickListener = (object : OnItemClick<ExpressionItem> {
                override fun onItemClick(t: ExpressionItem) {
                    // Taps are ignored when the host activity is not a BaseChatActivity.
                    if(activity is BaseChatActivity<*>) {
                        (activity as BaseChatActivity<*>).iPresenter.sendExpression(t)
                    }
                }
            })
            adapter = expPackageAdapter
        }

    }

    companion object {
        /**
         * Use this instead of the constructor so the package id is kept in the arguments, which
         * ExpressionFragmentAdapter also reads to build page ids.
         */
        fun getInstance(expressionId: Int): ExpressionPackageFragment {
            return ExpressionPackageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ExpressionFragmentAdapter.keyExpression,expressionId)
                }
            }
        }
    }

}
