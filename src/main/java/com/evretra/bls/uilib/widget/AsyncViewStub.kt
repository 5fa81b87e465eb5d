package com.evretra.bls.uilib.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.evretra.bls.uilib.R
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 异步加载的viewstub
 */
class AsyncViewStub @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var mInflateListener: OnInflateListener? = null

    private var mInflatedViewRef: WeakReference<View>? = null

    private var mInflatedId = NO_ID

    private var mLayoutResource = 0

    private var mInflating = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AsyncViewStub)
        mInflatedId = a.getResourceId(R.styleable.AsyncViewStub_inflatedId, NO_ID)
        mLayoutResource = a.getResourceId(R.styleable.AsyncViewStub_layout, 0)
        a.recycle()
        // This goes through the override below. With no inflated view yet and GONE passed, it does
        // not start inflation.
        visibility = GONE
        setWillNotDraw(true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Always takes no space while it stands in the layout.
        setMeasuredDimension(0, 0)
    }

    /**
     * The inflate listener is notified when the layout resource is inflated.
     */
    fun interface OnInflateListener {

        /**
         * Invoked when the AsyncViewStub's layout resource is inflated.
         *
         * @param inflated The inflated View.
         */
        fun onInflate(inflated: View)
    }

    /**
     * @return The view id that will be assigned to the mInflated layout resource.
     * See [.setInflatedId]
     */
    /**
     * Defines the View id that will be assigned to the mInflated layout resource before it is attached
     * to its parent.
     */
    var inflatedId: Int
        get() = mInflatedId
        set(inflatedId) {
            mInflatedId = inflatedId
        }

    /**
     * @return The resource id of the mInflated layout.
     * See [.setLayoutResource]
     */
    /**
     * Defines the layout resource to be mInflated. The view hierarchy rooted by
     * the specified layout will be mInflated as a child of this view's parent.
     *
     * @param layoutResource Resource id of the layout to inflate.
     */
    var layoutResource: Int
        get() = mLayoutResource
        set(layoutResource) {
            mLayoutResource = layoutResource
        }

    /**
     * Set the visibility state of this AsyncViewStub.
     *
     * @param visibility One of [View.VISIBLE], [View.INVISIBLE], or [View.GONE].
     */
    override fun setVisibility(visibility: Int) {
        // After inflation, visibility goes to the inflated view instead. It throws once that view
        // has been collected.
        if (null != mInflatedViewRef) {
            val view = mInflatedViewRef?.get()
                ?: throw IllegalStateException("setVisibility called on un-referenced view")
            view.visibility = visibility
        } else {
            super.setVisibility(visibility)
            // VISIBLE or INVISIBLE starts inflation. Later calls made before the view arrives do
            // not start another one.
            if ((visibility == VISIBLE || visibility == INVISIBLE) && !mInflating) {
                inflateAsync()
                mInflating = true
            }
        }
    }

    /**
     * Replaces this stub in [parent] with [view], keeping its index and layout params.
     */
    private fun replaceSelfWithView(view: View, parent: ViewGroup) {
        // The id is applied before the view is attached.
        if (mInflatedId != NO_ID) {
            view.id = mInflatedId
        }
        // The inflated view takes the stub's index and layout params, so it lands in the same
        // slot.
        val index = parent.indexOfChild(this@AsyncViewStub)
        parent.removeViewInLayout(this@AsyncViewStub)
        val layoutParams = layoutParams
        if (layoutParams != null) {
            parent.addView(view, index, layoutParams)
        } else {
            parent.addView(view, index)
        }
    }

    /**
     * Resumes with true once the view has replaced the stub. mInflateListener is not notified.
     * Cancelling does not stop the inflation, and the replacement still happens.
     */
    suspend fun inflateSuspend(): Boolean = suspendCancellableCoroutine { continuation ->
        val viewParent = parent as? ViewGroup
            ?: throw IllegalStateException("AsyncViewStub must have a non-null ViewGroup viewParent")
        // Resources.ID_NULL is 0, the default read in init when no layout is given.
        if (mLayoutResource == Resources.ID_NULL) {
            throw IllegalArgumentException("AsyncViewStub must have a valid layoutResource")
        }

        // The parent is passed so its layout params are generated, but AsyncLayoutInflater does
        // not attach the view. Attaching is done by replaceSelfWithView.
        AsyncLayoutInflater(context).inflate(
            mLayoutResource,
            viewParent,
            object : AsyncLayoutInflater.OnInflateFinishedListener {
                override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
                    replaceSelfWithView(view, viewParent)
                    // A weak reference, so the stub, which has left the tree, does not keep the
                    // view alive.
                    mInflatedViewRef = WeakReference(view)
                    continuation.resume(true)
                }
            })
    }

    /**
     * Returns at once and throws before inflating if there is no ViewGroup parent or no layout.
     * The listener fires after the swap.
     */
    fun inflateAsync() {
        val parent = parent as? ViewGroup
            ?: throw IllegalStateException("AsyncViewStub must have a non-null ViewGroup viewParent")
        if (mLayoutResource == Resources.ID_NULL) {
            throw IllegalArgumentException("AsyncViewStub must have a valid layoutResource")
        }

        AsyncLayoutInflater(context).inflate(
            mLayoutResource, parent
        ) { view, _, _ ->
            this@AsyncViewStub.replaceSelfWithView(view, parent)
            this@AsyncViewStub.mInflatedViewRef = WeakReference(view)
            mInflateListener?.onInflate(view)
        }
    }

    /**
     * Specifies the inflate listener to be notified after this AsyncViewStub successfully inflated its
     * layout resource.
     *
     * @param inflateListener The OnInflateListener to notify of successful inflation.
     * @see OnInflateListener
     */
    fun setOnInflateListener(inflateListener: OnInflateListener): AsyncViewStub {
        mInflateListener = inflateListener
        return this
    }
}
