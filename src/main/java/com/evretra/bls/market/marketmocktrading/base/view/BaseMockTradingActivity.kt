/*
 * An abstract activity base for mock trading screens. It inflates a toolbar binding as the content
 * view, wires the back button to finish the screen, and lazily creates the presenter that
 * attachPresenter returns to BaseActivity.
 */
package com.evretra.bls.market.marketmocktrading.base.view

import android.os.Bundle

import com.evretra.bls.market.databinding.MockIncludeTradingToolBarBinding
import com.evretra.bls.market.marketmocktrading.base.contract.BaseMockTradingContract
import com.evretra.bls.uilib.base.BaseActivity
import com.evretra.bls.uilib.base.mvp.IBasePresenter

abstract class BaseMockTradingActivity<P: BaseMockTradingContract.Presenter>:BaseActivity(),
    BaseMockTradingContract.View {

    /**
     * Created once, on first read, by createPresenter. In this class, attachPresenter is the first
     * place that reads it.
     */
    val iPresenter : P by lazy { createPresenter() }
    abstract fun createPresenter(): P

    /**
     * Assigned only in initBaseView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MockIncludeTradingToolBarBinding

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun initBaseView() {
        binding = MockIncludeTradingToolBarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun attachPresenter(): IBasePresenter? {
        return iPresenter
    }


}
