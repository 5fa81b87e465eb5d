/*
 * Hosts the expression panel: a horizontal tab RecyclerView above a ViewPager2 of per-package
 * fragments, both built from the same ExpressionManager.getAllExpression() list. Because the tab
 * list has the store at position 0, tab p always matches page p - 1. Tapping a tab moves the
 * pager, and swiping the pager moves the tab selection. EventBus events add or remove packages at
 * runtime, and each one updates both adapters so their indexes stay aligned.
 */
package com.evretra.bls.chat.chat.bottompanel.expressionpanel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.evretra.bls.chat.R
import com.evretra.bls.chat.common.expression.ExpressionManager
import com.evretra.bls.chat.databinding.ChatFragmentExpressionPanelBinding
import com.evretra.bls.uilib.base.BaseFragment
import com.evretra.bls.uilib.base.mvp.IBasePresenter
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.ExpressionChangeEvent
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.bls.uilib.module.chat.entity.ExpressionType
import com.evretra.commonlib.utils.EventBusUtil
import org.greenrobot.eventbus.Subscribe

class ExpressionPanelFragment : BaseFragment(), ExpressionPanelMVP.IView {
    lateinit var binding: ChatFragmentExpressionPanelBinding
    lateinit var fragmentAdapter: ExpressionFragmentAdapter
    /**
     * Tab strip adapter, created once with the fragment instance.
     */
    var adapter: ExpressionPanelAdapter = ExpressionPanelAdapter()//menu adapter
    override fun attachPresenter(): IBasePresenter {
        return ExpressionPanelPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_fragment_expression_panel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so change events arrive for the
        // whole life of the fragment.
        EventBusUtil.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatFragmentExpressionPanelBinding.bind(view)
        binding.rvExpressionPackage.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The same list goes to both adapters, so package i becomes tab i + 1 and page i.
        val data = ExpressionManager.getAllExpression();
        adapter.addData(data)
        adapter.updateSelectedEmoji()
        adapter.listener = object : OnExpressionPanelClickListener {
            override fun onStoreClick() {
                BlsFlutter.openFlutterActivity("/fxchat_chat/expressionShop")
            }

            override fun onPackageClick(position: Int, expressionBean: AllExpressionBean) {
                // Example: tapping tab 3 selects it and shows page 2.
                adapter.updateSelected(position)
                binding.vpExpression.currentItem = position - 1
            }
        }
        binding.rvExpressionPackage.adapter = adapter

        fragmentAdapter = ExpressionFragmentAdapter(this)
        fragmentAdapter.setData(buildFragment(data))
        binding.vpExpression.adapter = fragmentAdapter

        binding.vpExpression.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Example: page 0 selects tab 1, since the store occupies tab 0.
                adapter.updateSelected(position + 1)
            }
        })
    }

    /**
     * Order is preserved, so page indexes match list indexes. Emoji packages get the emoji
     * fragment, custom ones get the collect fragment with the package id, and every other type
     * gets the package fragment with the package id.
     */
    private fun buildFragment(data: List<AllExpressionBean>): List<Fragment> {
        return data.map {
            when (it.type) {
                ExpressionType.type_emoji -> ExpressionEmojiFragment()
                ExpressionType.type_custom -> ExpressionCollectFragment.getInstance(it.id)
                else -> ExpressionPackageFragment.getInstance(it.id)
            }
        }
    }

    @Subscribe
    fun onExpressionChange(changeEvent: ExpressionChangeEvent) {
        // Events are matched by string key, and the value's type is checked before use; events
        // whose value has another type are ignored.
        when (changeEvent.eventKey) {
            "addPackageExpression" -> {
                val bean = changeEvent.value
                if (bean is AllExpressionBean) {
                    // The tab and the page are both appended at the end, which keeps tab p + 1
                    // paired with page p.
                    adapter.addData(bean)
                    this.fragmentAdapter.addFragments(buildFragment(listOf(bean)))
                }
            }
            "deletePackageExpression" -> {
                if (changeEvent.value is Int){
                    val value = changeEvent.value
                    // The tab and the page are each removed by the same id, so both lists lose the
                    // matching package.
                    adapter.removeData(value)
                    this.fragmentAdapter.removeByExpressionId(value)
                }
            }
        }
    }
}
