/*
 * Fragment base that inflates its ViewBinding through inflateBindingWithGeneric, then runs
 * argument parsing, a language check, initView and initListener. onLazyLoad is held back until the
 * first onResume. isLoaded is cleared in onDestroyView, so onLazyLoad runs again on the first
 * resume after the view is recreated.
 */
package com.evretra.bls.uilib.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.inflateBindingWithGeneric
import com.galvenia.common.utils.BLAndroidUtils

abstract class BaseLazyBindingFragment<BINDING : ViewBinding> : BaseFragment() {
    lateinit var binding: BINDING

    private var isLoaded = false

    // 主线程
    protected open fun onLazyLoad() {}

    override fun onResume() {
        super.onResume()
        // 懒加载：首次 onResume 时才加载
        if (!isLoaded) {
            onLazyLoad()
            // Set after onLazyLoad, so later resumes with the same view skip it.
            isLoaded = true
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is set before bindView, which lets initView and initListener use it.
        binding = inflateBindingWithGeneric(inflater, container, false)
        val rootView = binding.root
        bindView(this, rootView)
        return rootView
    }

    override fun bindView(target: Any, rootView: View) {
        arguments?.let { initArguments(it) }
        // 检查多语言
        LanguageUtil.checkLanguage(BLAndroidUtils.app() as Context)
        initView()
        initListener()
    }

    protected open fun initArguments(bundle: Bundle) {
    }

    protected open fun initView() {}
    protected open fun initListener() {}

    override fun onDestroyView() {
        super.onDestroyView()
        // 重置，再次显示时重新加载
        isLoaded = false
    }

    /**
     * 不使用布局 id，视图由 ViewBinding 创建。
     */
    override fun getLayoutId(): Int {
        return 0
    }
}
