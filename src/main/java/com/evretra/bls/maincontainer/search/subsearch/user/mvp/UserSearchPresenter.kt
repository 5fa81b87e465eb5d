/*
 * Drives the user search screen: search and refresh pass a key to UserSearchModel, which reports
 * back through searchSuccess, searchFail and the two attention callbacks, and each of these hides
 * the view's loading indicator before updating it. Follow and unfollow carry @CheckLogin and do
 * not do their work directly. Each builds one AndroidAopJoinPoint on first use and hands it the
 * boxed arguments, and the join point reaches the matching $$AndroidAOP body through a small
 * InvokeMethod class. The view is always read through getView() with safe calls, so a result that
 * arrives with no view attached changes nothing.
 */
package com.evretra.bls.maincontainer.search.subsearch.user.mvp

import com.evretra.bls.maincontainer.search.subsearch.user.bean.TradingAccountBean
import com.evretra.bls.uilib.aop.CheckLogin
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter2
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint
import com.flyjingfish.android_aop_annotation.Conversions
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep

class UserSearchPresenter(view: UserContract.IView) :
    ImpBasePresenter2<UserContract.IView>(view), UserContract.IPresenter {
    @Volatile
    private var addAttentionJoinPoint: AndroidAopJoinPoint? = null
    @Volatile
    private var unAttentionJoinPoint: AndroidAopJoinPoint? = null
    private val model = UserSearchModel(this)
    /**
     * Last key passed to search. refresh repeats it, and does nothing while it is still empty,
     * either because no search has run or because the last key was "".
     */
    private var searchContent: String = ""

    override fun search(key: String) {
        searchContent = key
        model.searchUser(key)
    }

    override fun refresh() {
        if(searchContent.isNotEmpty()) {
            model.searchUser(searchContent)
        }
    }

    override fun searchSuccess(users: List<TradingAccountBean>) {
        getView()?.p2vHideLoading()
        getView()?.showSearchResult(users)
    }

    /**
     * The message is shown before showError, and isServerErr lets the view pick which error state
     * to display.
     */
    override fun searchFail(isServerErr: Boolean, err: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(err)
        getView()?.showError(isServerErr)
    }

    @CheckLogin
    @AopKeep
    override fun addAttention(uid: Long, position: Int) {
        //关注只检查登录状态
        //通过AOP连接点执行，实际逻辑在 addAttention$$...$$AndroidAOP 中
        if (addAttentionJoinPoint == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a point. The lock is this, so it is shared with the setup in unAttention.
            synchronized(this) {
                if (addAttentionJoinPoint == null) {
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_maincontainer_search_subsearch_user_mvp_UserSearchPresenter\$Invokecef7dfb489747262348650bfd1bc656a",
                        UserSearchPresenter::class.java, "addAttention",
                        "addAttention\$\$554a22672fc47fdaea18fd3c8fdc0a19\$\$AndroidAOP", false, this)
                    point.setCutMatchClassNames(arrayOf<String>())
                    // Classes and names must match the order of the array passed to
                    // joinPointExecute: uid as a primitive long first, then position as a
                    // primitive int.
                    point.setArgClasses(arrayOf<Class<*>>(java.lang.Long.TYPE, Integer.TYPE))
                    point.setParamNames(arrayOf("uid", "position"))
                    point.setReturnClass(Void.TYPE)
                    // The invoker casts the caller back to UserSearchPresenter and calls the
                    // $$AndroidAOP body by name, so renaming that body means updating both this
                    // invoker and the method-name string above.
                    point.setInvokeMethod(`UserSearchPresenter$Invokecef7dfb489747262348650bfd1bc656a`(), false)
                    addAttentionJoinPoint = point
                }
            }
        }
        // Boxes uid and position in the same order as the argument classes declared above.
        addAttentionJoinPoint!!.joinPointExecute(
            arrayOf<Any?>(Conversions.longObject(uid), Conversions.intObject(position)), null)
    }

    /**
     * The body that runs once the join point proceeds. Loading is shown here and is hidden later
     * by addAttentionCallback.
     */
    @AopKeep
    fun `addAttention$$554a22672fc47fdaea18fd3c8fdc0a19$$AndroidAOP`(uid: Long, position: Int) {
        //关注只检查登录状态
        getView()?.p2vShowLoading()
        model.addAttention(uid, position)
    }

    @CheckLogin
    @AopKeep
    override fun unAttention(uid: Long, position: Int) {
        // Same lazy, locked setup as addAttention, but with its own invoker class that routes to
        // the unAttention body.
        if (unAttentionJoinPoint == null) {
            synchronized(this) {
                if (unAttentionJoinPoint == null) {
                    val point = AndroidAopJoinPoint(
                        "com_evretra_bls_maincontainer_search_subsearch_user_mvp_UserSearchPresenter\$Invokeebf34667b852d5e1b734dc02dd6bb889",
                        UserSearchPresenter::class.java, "unAttention",
                        "unAttention\$\$554a22672fc47fdaea18fd3c8fdc0a19\$\$AndroidAOP", false, this)
                    point.setCutMatchClassNames(arrayOf<String>())
                    point.setArgClasses(arrayOf<Class<*>>(java.lang.Long.TYPE, Integer.TYPE))
                    point.setParamNames(arrayOf("uid", "position"))
                    point.setReturnClass(Void.TYPE)
                    point.setInvokeMethod(`UserSearchPresenter$Invokeebf34667b852d5e1b734dc02dd6bb889`(), false)
                    unAttentionJoinPoint = point
                }
            }
        }
        unAttentionJoinPoint!!.joinPointExecute(
            arrayOf<Any?>(Conversions.longObject(uid), Conversions.intObject(position)), null)
    }

    @AopKeep
    fun `unAttention$$554a22672fc47fdaea18fd3c8fdc0a19$$AndroidAOP`(uid: Long, position: Int) {
        // Shows loading, which unAttentionCallback later hides.
        getView()?.p2vShowLoading()
        model.unAttention(uid, position)
    }

    /**
     * The message is shown whether or not the request succeeded, and only on success is the view
     * told to mark the row at position as followed.
     */
    override fun addAttentionCallback(position: Int, success: Boolean, err: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(err)
        if (success) {
            getView()?.addAttentionSuccess(position)
        }
    }

    /**
     * Mirrors addAttentionCallback, and on success the view unmarks the row at position.
     */
    override fun unAttentionCallback(position: Int, success: Boolean, err: String?) {
        getView()?.p2vHideLoading()
        getView()?.p2vShowMessage(err)
        if (success) {
            getView()?.unAttentionSuccess(position)
        }
    }
}
