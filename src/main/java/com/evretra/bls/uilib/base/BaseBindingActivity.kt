/*
 * Activity base that builds its content from a ViewBinding instead of a layout id, then runs
 * intent handling, initView and initListener in that order; later intents reuse initIntentData
 * with newIntent set to true.
 */
package com.evretra.bls.uilib.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.evretra.commonlib.task.SimpleTask

abstract class BaseBindingActivity<BINDING : ViewBinding> : BaseSwipeBackActivity() {
    lateinit var binding: BINDING

    // 主线程
    open fun onPresenterCreate() {}

    abstract fun inflateViewBinding(inflater: LayoutInflater): BINDING

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SimpleTask.post2MainUIThread {
            onPresenterCreate()
        }
    }

    /**
     * Returns 0 because the content view comes from the binding in initBaseView.
     */
    override fun getLayoutId() = 0

    override fun initBaseView() {
        // binding must be assigned here before initView reads it; reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = inflateViewBinding(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
        intent?.let { initIntentData(it, /*newIntent*/false) }
        initView()
        initListener()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { initIntentData(it, /*newIntent*/true) }
    }

    protected open fun initIntentData(intent: Intent, newIntent: Boolean) {

    }

    abstract fun initView()
    protected open fun initListener() {}
}
