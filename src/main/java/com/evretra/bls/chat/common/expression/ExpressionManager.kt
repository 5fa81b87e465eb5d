/*
 * Keeps the chat expression catalogue: it fetches expression packages per user id from the
 * network, stores them through AllExpressionDao, holds the default emoji package and its tag
 * lookup map in memory, and turns "[/...]" placeholders in text into image spans. init hooks login
 * changes and the event bus and starts a fetch when no emoji package is stored. getAllExpression
 * is the read path: it rebuilds memory state from the database and starts fetches when data is
 * missing. Icons load asynchronously through Glide and are shared through cacheIcons keyed by
 * image URL, while finished spans are cached by content and size.
 */
package com.evretra.bls.chat.common.expression

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.graphics.drawable.VectorDrawable
import android.text.SpannableString
import android.widget.TextView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.evretra.bls.chat.common.expression.db.all.AllExpressionDao
import com.evretra.bls.chat.common.expression.db.history.HistoryExpressionDao
import com.evretra.bls.uilib.chat.bean.FXUserInfo
import com.evretra.bls.uilib.chat.helper.FXUserHelper
import com.evretra.bls.uilib.flutter.BlsFlutter
import com.evretra.bls.uilib.flutter.channels.ExpressionChangeEvent
import com.evretra.bls.uilib.login.LoginEvent
import com.evretra.bls.uilib.module.chat.api.ExpressionApi
import com.evretra.bls.uilib.module.chat.entity.AllExpressionBean
import com.evretra.bls.uilib.module.chat.entity.ExpressionItem
import com.evretra.bls.uilib.module.chat.entity.ExpressionType
import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.isSubCodeSuccess
import com.evretra.bls.uilib.utils.RequestUtil
import com.evretra.commonlib.net.BlsCallBack
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.utils.EventBusUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.sim.base.service.SIMPushService
import com.galvenia.sim.sdk.SIMClient
import org.greenrobot.eventbus.Subscribe

object ExpressionManager {
    /**
     * Rows of the shared emoji package are saved under this id, apart from per-user rows and from
     * the id 0 used for fetches while logged out.
     */
    private const val EMOJI_USER_ID = -1L
    /**
     * Cap for the history list: saveHistoryExpression deletes one entry when the stored list holds
     * exactly this many and an id not yet in it is added.
     */
    private const val MAX_HISTORY_COUNT = 14
    /**
     * 表情请求异常最大次数
     */
    private const val RETRY_TIME = 3

    @JvmStatic
    fun init() {
        FXUserHelper.addOnLoginStatusChangeListener(object : FXUserHelper.OnLoginStatusChangeListener {
            override fun onLoginStatusChange(loginStatus: Int, user: FXUserInfo?) {
                // The listener tests FXUserHelper.isLogin instead of the loginStatus argument, so
                // only a logged-in state turns push content display off through SIMPushService and
                // refreshes that user's packages.
                if (FXUserHelper.isLogin) {

                    SIMClient.getService(SIMPushService::class.java).setPushContentShowStatus(false, null)

                    //update expressions by user id
                    user?.fxUserId?.let { updateAllExpressionByUserId(it.toLong()) }
                }
            }
        })
        //bus
        EventBusUtil.register(this)


        val allExpressionBeans = AllExpressionDao.findAll(EMOJI_USER_ID)
        if (allExpressionBeans.isEmpty()) {
            updateAllExpressionByUserId(0)
        }


    }

    /*表情数据缓存*/
    private var emojiExpressions: AllExpressionBean? = null

    /*表情向文本的转换数据*/
    var contentToExpressionMap: Map<String, ExpressionItem> = emptyMap()

    /*表情图片缓存*/
    private val cacheIcons = mutableMapOf<String, Bitmap?>()

    /*表情spannable string缓存*/
    private val cache = mutableMapOf<String, MutableMap<Int, SpannableString>>()

    /**
     * 表情请求失败次数
     */
    private var curCount: Int = 0

    /**
     * Resets the failure counter so each call gets a fresh budget of RETRY_TIME attempts. The
     * counter is one field shared by every fetch in flight, so overlapping fetches add to the same
     * count.
     */
    private fun updateAllExpressionByUserId(userId: Long) {
        curCount = 0
        getAllExpressionFromNet(userId)
    }

    /**
     * On a successful, non-empty response it rewrites stored rows: the emoji package goes under
     * EMOJI_USER_ID and every other package is saved as returned. The whole list is then sent to
     * Flutter. Failures call this method again until the retry budget is spent.
     */
    private fun getAllExpressionFromNet(userId: Long) {
        RequestUtil.httpRequest(ExpressionApi.getAllExpressionByUserId(userId.toString()), object : BlsCallBack {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only a success sub-code leads to parsing the body. Any other sub-code is counted
                // as a failure and retried below, the same way as a transport error.
                if (returnModel.isSubCodeSuccess) {
                    val allExpressionBeans = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, AllExpressionBean::class.java)
                    // An empty list leaves the database and memory untouched, and nothing is sent
                    // to Flutter.
                    if (allExpressionBeans.isNotEmpty()) {
                        // Stored rows for a real user are cleared before the new ones are saved.
                        // For id 0 nothing is deleted first.
                        if (userId != 0L) {
                            AllExpressionDao.delete(userId)
                        }
                        allExpressionBeans.forEach {
                            // An emoji-type package is kept only when it has details. Otherwise it
                            // is neither saved nor cached, though it is still sent to Flutter.
                            if (it.type == ExpressionType.type_emoji) {
                                //默认的表情
                                if (it.expressionDetails.isNotEmpty()) {
                                    // The details are stored as JSON in expressionChilds because
                                    // getAllExpression rebuilds expressionDetails from that string
                                    // after reading from the database.
                                    it.expressionChilds = BLJsonUtils.toJson(it.expressionDetails)
                                    if (it.expressionDetails.isNotEmpty()) {
                                        it.expressionDetails.forEach { bean ->
                                            if (bean.bitmap == null) {
                                                // Icons are looked up by image URL. A cached null,
                                                // left when getBitmap could not convert a drawable,
                                                // also counts as a hit, so that item stays without a
                                                // bitmap and is not loaded again here.
                                                if (cacheIcons.containsKey(bean.imgUrl)) {
                                                    bean.bitmap = cacheIcons[bean.imgUrl]
                                                } else {
                                                    // Glide loads asynchronously at the item's own size,
                                                    // and the loop does not wait. Item and cache get the
                                                    // bitmap only when onResourceReady runs, which can
                                                    // be after the package is saved and sent. A failed
                                                    // load leaves the item without a bitmap.
                                                    Glide.with(BLAndroidUtils.app()).asDrawable().load(bean.imgUrl).override(bean.getWidth(), bean.getHeight()).into(object : SimpleTarget<Drawable>() {
                                                        override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                                                            val bitmap = getBitmap(resource, bean.getWidth(), bean.getHeight())
                                                            cacheIcons[bean.imgUrl] = bitmap
                                                            bean.bitmap = bitmap
                                                        }
                                                    })
                                                }
                                            }
                                        }
                                        // Tag-to-item map used for lookups. toMap keeps the later
                                        // item when tags repeat, so two items tagged "[/a]" leave
                                        // only the second one.
                                        contentToExpressionMap = it.expressionDetails.map { bean -> bean.tag to bean }.toMap()
                                    }
                                    // The row is re-keyed to the shared id whichever user
                                    // requested it. Rows already under that id are deleted first
                                    // so the new package replaces them.
                                    it.userId = EMOJI_USER_ID
                                    AllExpressionDao.delete(EMOJI_USER_ID)
                                    AllExpressionDao.save(it)
                                    emojiExpressions = it
                                }
                            } else {
                                // Custom packages are reversed in place before they are
                                // serialized. Both the stored order and the list sent to Flutter
                                // are therefore the reverse of the server order.
                                if (it.type == ExpressionType.type_custom) {
                                    //自定义表情逆序展示
                                    it.expressionDetails.reverse()
                                }
                                it.expressionChilds = BLJsonUtils.toJson(it.expressionDetails)
                                AllExpressionDao.save(it)
                            }
                        }
                        // Flutter receives every parsed package as modified above, including the
                        // emoji package re-keyed to EMOJI_USER_ID. A skipped empty emoji package
                        // is sent too.
                        BlsFlutter.flutterBoostBinding.userChannel.sendEmojiToFlutter(allExpressionBeans)
                    }
                } else {
                    // With RETRY_TIME 3 and curCount reset to 0, the first and second failures
                    // each start a new request and the third stops, so there are at most 3
                    // requests per update call.
                    curCount++
                    if (curCount < RETRY_TIME) {
                        getAllExpressionFromNet(userId)
                    }
                }
            }

            // Transport errors share the retry path and the counter with sub-code failures.
            // onCompleted does nothing.
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                curCount++
                if (curCount < RETRY_TIME) {
                    getAllExpressionFromNet(userId)
                }
            }

            override fun onCompleted() {}
        })
    }

    /**
     * A BitmapDrawable gives its own bitmap, not resized. Vector and picture drawables are
     * rasterized into a new ARGB_8888 bitmap of the given size. Any other drawable type gives
     * null, which callers store as a null bitmap.
     */
    private fun getBitmap(drawable: Drawable, width: Int, height: Int): Bitmap? {
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap
            is VectorDrawable, is VectorDrawableCompat, is PictureDrawable -> {
                // Bitmap.createBitmap throws if width or height is zero or less, so items must
                // report positive sizes.
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = android.graphics.Canvas(bitmap)
                drawable.setBounds(0, 0, width, height)
                drawable.draw(canvas)
                bitmap
            }
            else -> null
        }
    }

    /**
     * 获取全部表情
     */
    fun getAllExpression(): List<AllExpressionBean> {
        // The emoji package is restored lazily from the first row under EMOJI_USER_ID. Its details
        // are parsed back from expressionChilds, and contentToExpressionMap is rebuilt from them.
        if (emojiExpressions == null) {
            //表情为空
            val allExpresses = AllExpressionDao.findAll(EMOJI_USER_ID)
            if (allExpresses.isNotEmpty()) {
                emojiExpressions = allExpresses[0]
                emojiExpressions?.expressionDetails?.addAll(BLJsonUtils.fromJsonToList(emojiExpressions?.expressionChilds, ExpressionItem::class.java))
                contentToExpressionMap = emojiExpressions!!.expressionDetails.map { bean -> bean.tag to bean }.toMap()
            }
        }
        // Any emoji item still without a bitmap starts a Glide load. cacheIcons is filled only
        // when a load completes, so repeated calls before then start repeated loads for the same
        // URL.
        emojiExpressions?.let {
            if (it.expressionDetails.isNotEmpty()) {
                it.expressionDetails.forEach { bean ->
                    if (bean.bitmap == null) {
                        if (cacheIcons.containsKey(bean.imgUrl)) {
                            bean.bitmap = cacheIcons[bean.imgUrl]
                        } else {
                            Glide.with(BLAndroidUtils.app()).asDrawable().load(bean.imgUrl).override(bean.getWidth(), bean.getHeight()).into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                                    val bitmap = getBitmap(resource, bean.getWidth(), bean.getHeight())
                                    cacheIcons[bean.imgUrl] = bitmap
                                    bean.bitmap = bitmap
                                }
                            })
                        }
                    }
                }
            }
        }
        val result = mutableListOf<AllExpressionBean>()
        emojiExpressions?.let {
            result.add(it)
        }
        // With no emoji package in memory or in the database, a fetch starts for the current user
        // or for 0. This call returns without the emoji package, and later calls can find it once
        // a fetch has stored it.
        if (result.isEmpty()) {
            if (FXUserHelper.isLogin) {
                updateAllExpressionByUserId(FXUserHelper.getUserId().toLong())
            } else {
                updateAllExpressionByUserId(0)
            }
        }
        // A logged-in user's own packages come after the emoji package. They are read from the
        // database and parsed from JSON on every call, so changes saved by onExpressionChange
        // appear on the next call. If none are stored, a fetch starts and the result holds at most
        // the emoji package.
        if (FXUserHelper.isLogin) {
            val allExpresses = AllExpressionDao.findAll(FXUserHelper.getUserId().toLong())
            if (allExpresses.isEmpty()) {
                updateAllExpressionByUserId(FXUserHelper.getUserId().toLong())
            } else {
                allExpresses.forEach {
                    it.expressionDetails.addAll(BLJsonUtils.fromJsonToList(it.expressionChilds, ExpressionItem::class.java))
                }
                result.addAll(allExpresses)
            }
        }
        return result
    }

    /**
     * Each call runs the whole getAllExpression path, including database reads and possible
     * fetches.
     */
    fun getAllEmoji(): AllExpressionBean? {
        val allExpression = getAllExpression()
        if (allExpression.isNotEmpty()) {
            return allExpression.firstOrNull { it.type == ExpressionType.type_emoji }
        }
        return null
    }

    fun getAllCustom(): AllExpressionBean? {
        val allExpression = getAllExpression()
        if (allExpression.isNotEmpty()) {
            return allExpression.firstOrNull { it.type == ExpressionType.type_custom }
        }
        return null
    }

    /**
     * Matches by package id among the emoji package and, when logged in, the user's stored
     * packages.
     */
    fun getExpressionById(id: Int): AllExpressionBean? {
        return getAllExpression().firstOrNull { it.id == id }
    }

    fun getHistoryExpression(): List<ExpressionItem> {
        return HistoryExpressionDao.findAll()
    }

    /**
     * A known id is deleted and saved again, which moves it in the list. A new id, when the list
     * already holds 14, first removes the entry findAll returns last, which the code treats as the
     * oldest. Example: 14 stored and a new id arrives, so one is deleted and one saved, leaving
     * 14.
     */
    fun saveHistoryExpression(bean: ExpressionItem) {
        val historyExpression = getHistoryExpression()
        var index = -1
        for (i in historyExpression.indices) {
            if (historyExpression[i].getId() == bean.getId()) {
                index = i
                break
            }
        }
        if (index == -1) {
            if (historyExpression.size == MAX_HISTORY_COUNT) { //当缓存数据到达最大值，需要移除最旧的
                HistoryExpressionDao.deleteById(historyExpression[historyExpression.size - 1].getId())
            }
        } else {
            //已经存在该条数据了，需要重新排序
            HistoryExpressionDao.deleteById(bean.getId())
        }
        HistoryExpressionDao.save(bean)
    }

    /**
     * Size 0 makes buildSpanner use each item's own width.
     */
    fun showContent(view: TextView, content: String) {
        showContent(view, content, 0)
    }

    /**
     * view.tag records the content being shown. Asynchronous loads then write into the view only
     * if it still shows the same content, which covers views reused for other text.
     */
    fun showContent(view: TextView, content: String, size: Int) {
        // A cached span is keyed by both the content and the size, so the same text at two sizes
        // is cached twice.
        if (cache.containsKey(content) && cache[content] != null && cache[content]!!.containsKey(size)) {
            view.tag = content
            view.text = cache[content]!![size]
            return
        }
        view.tag = content
        // The lookup holds every package's details keyed by tag. Later packages overwrite earlier
        // ones on a repeated tag, so a user package overrides the emoji package.
        val allExpression = getAllExpression()
            val map = mutableMapOf<CharSequence, ExpressionItem>()
            if (allExpression.isNotEmpty()) {
                allExpression.forEach { beans -> beans.expressionDetails.forEach { map[it.tag] = it } }

            }
            // With no tags known, the raw text is shown and nothing is cached, so a later call
            // once data exists can still build spans.
            if (map.isEmpty()) {
                view.text = content
                return
            }
            val dates = mutableListOf<ExpressionMatchInfo>()
            var i = 0
            //匹配表情占位符
            val length = content.length
            // At '[' followed by '/', the scan finds the first later ']' and looks up the whole
            // bracketed text. A match is recorded and scanning resumes after ']'. A '[' without
            // '/' only advances by one. Example: "hi[/smile]!" records start 2 and end 10, end
            // exclusive.
            while (i < length) {
                if (content[i] == '[') {
                    val start = i
                    var j = i + 1
                    if (j < length && content[j] == '/') {
                        var found = -1
                        for (k in i + 2 until length) {
                            if (content[k] == ']') {
                                found = k
                                break
                            }
                        }
                        // With no closing bracket left, scanning stops and earlier matches are
                        // kept.
                        if (found == -1) {
                            break
                        }
                        j = found + 1
                        val subSequence = content.subSequence(start, j)
                        if (map.containsKey(subSequence)) {
                            map[subSequence]?.let {
                                dates.add(ExpressionMatchInfo(start, j, it))
                            }
                        }
                    }
                    i = j
                } else {
                    ++i
                }
            }
            if (dates.isEmpty()) {
                view.text = content
                return
            }
            // count is the number of matches whose item has no bitmap yet. A tag used twice counts
            // twice.
            var count: Int = 0
            dates.filter { it -> it.bean.bitmap == null }.forEach {
                ++count
            }
            // With every bitmap present, the span is built, cached and shown at once.
            if (count == 0) {
                val span = buildSpanner(content, dates, size)
                if (cache.containsKey(content)) {
                    if (cache[content] != null) {
                        cache[content]!![size] = span
                    } else {
                        val caches = mutableMapOf<Int, SpannableString>()
                        caches[size] = span
                        cache[content] = caches
                    }
                } else {
                    val caches = mutableMapOf<Int, SpannableString>()
                    caches[size] = span
                    cache[content] = caches
                }
                if (view.tag == content) {
                    view.text = span
                }
            } else {
                // One Glide load runs per missing match. count falls on each success or failure,
                // and the span is built when it reaches 0. success falls only on a success, so the
                // span is cached only if every load succeeded. Example: 3 loads with one failure
                // end with success 1, so the span is shown but not cached. These bitmaps are set
                // on the items but not put in cacheIcons.
                var success = count
                dates.filter { it -> it.bean.bitmap == null }
                        .forEach {
                            Glide.with(BLAndroidUtils.app()).asDrawable().load(it.bean.imgUrl).override(it.bean.getWidth(), it.bean.getHeight()).into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    val bitmap = getBitmap(resource, it.bean.getWidth(), it.bean.getHeight())
                                    it.bean.bitmap = bitmap
                                    --count
                                    --success
                                    if (count == 0) {
                                        val span = buildSpanner(content, dates, size)
                                        if (success == 0) {
                                            if (cache.containsKey(content)) {
                                                if (cache[content] != null) {
                                                    cache[content]!![size] = span
                                                } else {
                                                    val caches = mutableMapOf<Int, SpannableString>()
                                                    caches[size] = span
                                                    cache[content] = caches
                                                }
                                            } else {
                                                val caches = mutableMapOf<Int, SpannableString>()
                                                caches[size] = span
                                                cache[content] = caches
                                            }
                                        }

                                        // The view may have been rebound to other content while
                                        // the loads ran. The tag check prevents writing a stale
                                        // span.
                                        if (view.tag == content) {
                                            view.text = span
                                        }
                                    }
                                }

                                // A failure leaves that match as plain text in the span. When the
                                // last load to finish is a failure, the span is never cached.
                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    --count
                                    if (count == 0) {
                                        val span = buildSpanner(content, dates, size)
                                        if (view.tag == content) {
                                            view.text = span
                                        }
                                    }
                                }
                            })
                        }
            }
    }

    /**
     * Matches whose item still has no bitmap are left as raw text. Size 0 passes the item's width
     * to CenterAlignImageSpan, and any other value passes size itself.
     */
    private fun buildSpanner(content: String, dates: MutableList<ExpressionMatchInfo>, size: Int): SpannableString {
        val span = SpannableString(content)
        dates.indices.filter { dates[it].bean.bitmap != null }.forEach {
            if (size == 0) {
                span.setSpan(CenterAlignImageSpan(dates[it].bean.bitmap, dates[it].bean.getWidth()), dates[it].startIndex, dates[it].endIndex, 1)
            } else {
                span.setSpan(CenterAlignImageSpan(dates[it].bean.bitmap, size), dates[it].startIndex, dates[it].endIndex, 1)
            }
        }
        return span
    }

    /**
     * 根据url获取表情
     *
     * @param item
     * @param width
     * @param height
     * @param onLoaded
     */
    fun loadWithUrl(item: ExpressionItem, width: Int, height: Int, onLoaded: (bitmap: Bitmap?) -> Unit) {
        // A bitmap on the item or in cacheIcons is never resized in place. A scaled copy is passed
        // when its size differs, and a cached null is passed as null. A fresh load is rasterized
        // at the requested size and stored on the item and in the shared cache, so later callers
        // asking for other sizes get scaled copies. If Glide fails, onLoaded is never called.
        if (item.bitmap == null) {
            if (cacheIcons.containsKey(item.imgUrl)) {
                item.bitmap = cacheIcons[item.imgUrl]
                if (item.bitmap != null && (item.bitmap!!.width != width || item.bitmap!!.height != height)) {
                    onLoaded(Bitmap.createScaledBitmap(item.bitmap!!, width, height, true))
                } else {
                    onLoaded(item.bitmap)
                }
            } else {
                Glide.with(BLAndroidUtils.app()).asDrawable().load(item.imgUrl).override(width, height).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
                        val bitmap = getBitmap(resource, width, height)
                        cacheIcons[item.imgUrl] = bitmap
                        item.bitmap = bitmap
                        onLoaded(bitmap)
                    }
                })
            }
        } else {
            if (item.bitmap != null && (item.bitmap!!.width != width || item.bitmap!!.height != height)) { //此时表情大小和列表中大小不一致，需要resize
                onLoaded(Bitmap.createScaledBitmap(item.bitmap!!, width, height, true))
            } else {
                onLoaded(item.bitmap)
            }
        }
    }

    /**
     * 监听登陆状态
     *
     * @param event
     */
    @Subscribe
    fun receiveLoginState(event: LoginEvent) {
        // On a login event, packages are fetched for the fxchatUid of the current user. The login
        // listener from init may start its own fetch too, and each fetch resets the shared
        // curCount.
        if (event.isLogin) {
            LoginUtil.getCurUser().uiaModel?.fxchatModel?.fxchatUid?.let {
                updateAllExpressionByUserId(it)
            }
        }
    }

    /**
     * 自定义表情与收藏表情，需要在此监听变化并更新数据库中的数据，在getAllExpression中保持数据最新，全局更新
     *
     * @param changeEvent
     */
    @Subscribe
    fun onExpressionChange(changeEvent: ExpressionChangeEvent) {
        // Events count only while logged in. Add and collect events save the package under the
        // current user id with its details serialized to JSON, so the next getAllExpression reads
        // it back. A delete event removes a row by id. A value of the wrong type or an unknown key
        // is ignored.
        if (FXUserHelper.isLogin) {
            when (changeEvent.eventKey) {
                "addPackageExpression", "collectExpressionChanged" -> if (changeEvent.value is AllExpressionBean) {
                    val allExpressionBean = changeEvent.value
                    allExpressionBean.expressionChilds = BLJsonUtils.toJson(allExpressionBean.expressionDetails)
                    allExpressionBean.userId = FXUserHelper.getUserId().toLong()
                    AllExpressionDao.save(allExpressionBean)
                }
                "deletePackageExpression" -> if (changeEvent.value is Int) {
                    AllExpressionDao.deleteById(changeEvent.value)
                }
                else -> {
                }
            }
        }
    }
}
