/*
 * Builds on FlutterBoostFragment to control how the shared Flutter engine is attached and how page
 * transitions look. onCreate and didFragmentShow detach the top container from the engine before
 * this fragment shows. When the fragment is hidden, a bitmap of the last frame from the texture
 * view is placed over the page as a tagged ImageView. That snapshot is removed once the first
 * frame renders or 800 ms after showing, whichever comes first. hasFirstFrame controls whether a
 * snapshot is taken, and flutterTextureView is set only through the texture-view callback.
 */
package com.evretra.bls.uilib.flutter

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.WindowCompat
import com.evretra.bls.uilib.widget.WebNestedScrollableHost
import com.idlefish.flutterboost.FlutterBoostUtils
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.idlefish.flutterboost.containers.FlutterContainerManager
import io.flutter.embedding.android.FlutterTextureView
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener

/**
 * Marks snapshot ImageViews so they can be found for the duplicate check and removed later.
 */
const val TAG_SNAPSHOT = "Snapshot"

/**
 * 将flutter的渲染view的过渡动画设置正常.
 */
open class BlsFlutterBoostFragment : FlutterBoostFragment() {

    /**
     * Set after the first rendered frame and never reset, so later hides always take a snapshot.
     */
    private var hasFirstFrame = false
    /**
     * Stays null until onFlutterTextureViewCreated runs. If it is still null, addSnapshot's !!
     * throws, the catch prints the error and no snapshot is added.
     */
    private var flutterTextureView: FlutterTextureView? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 防止多个容器同时附着在 flutter 引擎上
        val topContainer = FlutterContainerManager.instance().topContainer
        // The identity check keeps the fragment from detaching itself when it is already on top.
        if (topContainer != null && topContainer !== this) {
            topContainer.detachFromEngineIfNeeded()
        }
    }

    override fun onUpdateSystemUiOverlays() {
        super.onUpdateSystemUiOverlays()
        //设置状态栏深色字和透明背景
        WindowCompat.getInsetsController(
            requireActivity().window,
            requireActivity().window.decorView
        ).apply {
            isAppearanceLightStatusBars = true
        }

        // Makes the status bar background transparent, paired with the dark status bar icons set
        // above.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val parentView = super.onCreateView(inflater, container, savedInstanceState)
        //解决flutter中上滑传递到原生问题
        return WebNestedScrollableHost(requireContext()).apply {
            // Wraps the Flutter view so upward scrolls inside Flutter are not passed on to native
            // parents.
            addView(parentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 监听 FlutterView 的第一帧渲染完成
        FlutterBoostUtils.findFlutterView(view)?.addOnFirstFrameRenderedListener(
            object : FlutterUiDisplayListener {
                override fun onFlutterUiDisplayed() {
                    hasFirstFrame = true
                    // 第一帧渲染后，触发移除 Snapshot 的逻辑
                    view.removeCallbacks(removeSnapshotAction)
                    view.post(removeSnapshotAction)
                }

                override fun onFlutterUiNoLongerDisplayed() {
                }
            }
        )
    }

    override fun onFlutterTextureViewCreated(flutterTextureView: FlutterTextureView) {
        super.onFlutterTextureViewCreated(flutterTextureView)
        this.flutterTextureView = flutterTextureView
    }

    override fun didFragmentShow(onComplete: Runnable) {
        val topContainer = FlutterContainerManager.instance().topContainer
        // Detaches whichever container is currently on top before the base class handles the show.
        topContainer?.detachFromEngineIfNeeded()
        super.didFragmentShow(onComplete)
        // 页面显示后延迟移除 Snapshot
        view?.postDelayed(removeSnapshotAction, 800)
    }

    override fun didFragmentHide() {
        super.didFragmentHide()
        // 取消待执行的移除快照操作
        view?.removeCallbacks(removeSnapshotAction)
        // Posting runs the capture on a later loop pass, after the base hide work. No snapshot is
        // taken until at least one frame has been rendered.
        view?.post {
            if (hasFirstFrame) {
                addSnapshot()
            }
        }
    }

    /**
     * A single Runnable instance lets removeCallbacks match and cancel it by identity.
     */
    private val removeSnapshotAction = Runnable { removeSnapshot() }

    private fun addSnapshot() {
        try {
            // RGB_565 uses 2 bytes per pixel, so a 1080 by 2400 view needs 5,184,000 bytes.
            val bitmap = Bitmap.createBitmap(
                flutterTextureView!!.width,
                flutterTextureView!!.height,
                Bitmap.Config.RGB_565
            )
            flutterTextureView!!.getBitmap(bitmap)
            if (view is FrameLayout) {
                val container = view as FrameLayout
                // Skips adding a second snapshot when one is already present.
                if (container.findViewWithTag<ImageView>(TAG_SNAPSHOT) == null) {
                    val imageView = ImageView(context).apply {
                        setImageBitmap(bitmap)
                        scaleType = ImageView.ScaleType.FIT_XY
                        tag = TAG_SNAPSHOT
                        layoutParams = FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                    container.addView(imageView)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun removeSnapshot() {
        if (view is FrameLayout) {
            val container = view as FrameLayout
            // 遍历子 View，移除所有标记为 "Snapshot" 的 ImageView
            for (i in container.childCount - 1 downTo 0) {
                val child = container.getChildAt(i)
                if (child.tag == TAG_SNAPSHOT) {
                    container.removeView(child)
                }
            }
        }
    }
}
