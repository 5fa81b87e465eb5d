/*
 * Shows one expression set as a four-column grid of collected expressions, with an add tile first.
 * getInstance stores the set id in the arguments, and onViewCreated uses that id to look the set
 * up in ExpressionManager. Tapping an item sends it through the host chat activity's presenter.
 * Tapping add either asks a visitor to log in or opens a Flutter page. An EventBus subscription,
 * held from onCreate to onDestroy, refills the grid when the collection changes.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.evretra.bls.chat.R
import com.evretra.bls.chat.chat.base.view.BaseChatActivity
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.databinding.ChatFragmentExpressionCollectBinding
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.chat.helper.FXVisitorMsgLimitHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.ExpressionChangeEvent
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.bls.uilib.utils.id2String
import com.evretra.commonlib.utils.EventBusUtil

import org.greenrobot.eventbus.Subscribe

class ExpressionCollectFragment :
    BaseFragment(),
    ExpressionCollectMVP.IView{

    companion object {
        /**
         * Use this instead of the constructor, so onViewCreated can find the set id under
         * keyExpression.
         */
        fun getInstance(expressionId: Int): ExpressionCollectFragment {
            val fragment = ExpressionCollectFragment()
            val args = Bundle()
            args.putInt(ExpressionFragmentAdapter.keyExpression, expressionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_expression_collect
    }

    override fun attachPresenter(): IBasePresenter? {
        return ExpressionCollectPresenter(this)
    }

    lateinit var binding: ChatFragmentExpressionCollectBinding
    var expression: AllExpressionBean? = null
    /**
     * Kept as a fragment field, so the same adapter and its data are reattached whenever the view
     * is rebuilt.
     */
    var collectAdapter = CollectAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there are no arguments, expression stays null and the grid shows only the add tile.
        arguments?.let {
            val expressionId = it.getInt(ExpressionFragmentAdapter.keyExpression)
            expression = ExpressionManager.getExpressionById(expressionId)
        }

        binding = ChatFragmentExpressionCollectBinding.bind(view)
        binding.rvExpression.layoutManager = GridLayoutManager(view.context, 4)

        collectAdapter.data.clear()
        // A missing set or null details becomes an empty list rather than a failure.
        collectAdapter.data.addAll(expression?.expressionDetails ?: mutableListOf())
        collectAdapter.notifyDataSetChanged()

        collectAdapter.listener = object : OnCollectPanelClick {
            override fun onItemClick(item: ExpressionItem) {
                // In any other host activity the tap does nothing.
                if(activity is BaseChatActivity<*>) {
                    (activity as BaseChatActivity<*>).iPresenter.sendExpression(item)
                }
            }

            override fun onAddClick() {
                // Visitors see the login dialog and the page is not opened.
                if(FXUserHelper.isVisitor()){
                    val activity = requireContext()
                    FXVisitorMsgLimitHelper.showLoginDialog(activity, id2String(R.string.chat_visitor_msg_limit_tip))
                    return
                }

                //description 打开表情添加
                BlsFlutter.openFlutterActivity("/fxchat_chat/expressionCollectPage")
            }
        }

        binding.rvExpression.adapter = collectAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered for the whole fragment lifetime, not just the view, so events can arrive
        // while no view exists. They still update the adapter field.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    @Subscribe
    fun onExpressionChange(changeEvent: ExpressionChangeEvent){
        // Only this key with an AllExpressionBean payload is handled; any other event is ignored,
        // and the check lets the value be used as the bean.
        if(changeEvent.eventKey == "collectExpressionChanged" && changeEvent.value is AllExpressionBean){
            collectAdapter.data.clear()
            collectAdapter.data.addAll(changeEvent.value.expressionDetails)
            collectAdapter.notifyDataSetChanged()
        }
    }

}
