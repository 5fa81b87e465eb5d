/*
 * Keeps the user's shortcut menu IDs, the server-allowed menu set, the chat top menu and per-menu
 * link sources in shared preferences as JSON lists. Every read parses the stored JSON again and
 * falls back to a built-in list when nothing is stored or parsing fails. syncRemoteConfig fetches
 * entries from the server, and syncConfig then stores the allowed set and drops saved shortcuts
 * that are not in it. Saves and prunes bump version, and callers compare it through ifNeedUpdate
 * to learn that the list changed. getLink resolves a menu ID to a link for the current server
 * language.
 */
package com.evretra.bls.uilib.shortcut

import android.text.TextUtils
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.LanguageUtil
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.LogUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils

object ShortcutManager {
    private const val SHORTCUT_MENU_KEY = "SHORTCUT_MENU_KEY"
    private const val SHORTCUT_CHAT_TOP_MENU_KEY = "SHORTCUT_CHAT_TOP_MENU_KEY"
    private const val SHORTCUT_ALL_MENU_KEY = "SHORTCUT_ALL_MENU_KEY"
    private const val SHORTCUT_MENU_SHOW_KEY = "SHORTCUT_MENU_SHOW_KEY"
    private const val SHORTCUT_MENU_SOURCE_KEY = "SHORTCUT_MENU_SOURCE_KEY"
    private const val SHORTCUT_TOP_MENU_SOURCE_KEY = "SHORTCUT_TOP_MENU_SOURCE_KEY"

    /**
     * In-memory change counter only; it is never written to preferences, so it restarts at 0 with
     * each process.
     */
    var version = 0
        private set
    /**
     * Order returned when no shortcut list is stored or the stored JSON cannot be read.
     */
    private val defShortcut = mutableListOf(4, 3, 7, 14, 23, 17, 8, 6, 25)
    /**
     * These IDs are put back into the loaded shortcut list whenever they are missing, keeping this
     * relative order.
     */
    val finalMenu = mutableListOf(3, 7, 4, 14)
    val newMenu = mutableListOf(25)
    fun getShortcutMenu(): MutableList<ShortcutMenuBean> = localShortcutMenu.map { ShortcutMenuBean(it) }.toMutableList()
    /**
     * Menus from allMenu that are not in the current shortcut list, in allMenu order.
     */
    val moreMenu: MutableList<ShortcutMenuBean>
        get() = allMenu.filter { item -> getShortcutMenu().none { it.menu == item } }.map { ShortcutMenuBean(it) }.toMutableList()
    private val allMenu: List<Int>
        get() {
            val json = BLSpUtils.getInstance().getString(SHORTCUT_ALL_MENU_KEY)
            if (json.isNullOrBlank()) return ShortcutMenu.getAllMenu()
            return try {
                // javaObjectType asks for boxed Integer elements. A null or empty result falls
                // back to the local catalog.
                val list: List<Int>? = BLJsonUtils.fromJsonToList(json, Int::class.javaObjectType)
                if (list.isNullOrEmpty()) ShortcutMenu.getAllMenu() else list
            } catch (e: Exception) {
                e.printStackTrace()
                ShortcutMenu.getAllMenu()
            }
        }
    private val localShortcutMenu: List<Int>
        get() {
            val json = BLSpUtils.getInstance().getString(SHORTCUT_MENU_KEY)
            if (json.isNullOrBlank()) return defShortcut
            return try {
                val list = BLJsonUtils.fromJsonToList(json, Int::class.javaObjectType)
                // A null parse result makes the ArrayList constructor throw, which lands in the
                // catch and yields defShortcut.
                val resList = ArrayList(list)
                // Fixed menus that are missing get inserted right after their predecessor in finalMenu
                finalMenu.forEachIndexed { index, menuId ->
                    if (resList.indexOf(menuId) == -1) {
                        // The predecessor is always present because the earlier iteration inserted
                        // it if needed. Example: saved [14, 25]; 3 goes to index 0, 7 after 3, 4
                        // after 7, and 14 is kept, giving [3, 7, 4, 14, 25].
                        val fixedIndex = if (index == 0) -1 else resList.indexOf(finalMenu[index - 1])
                        resList.add(fixedIndex + 1, menuId)
                    }
                }
                resList
            } catch (e: Exception) {
                e.printStackTrace()
                defShortcut
            }
        }
    val chatTopMenu: List<Int>
        get() {
            val json = BLSpUtils.getInstance().getString(SHORTCUT_CHAT_TOP_MENU_KEY)
            // No stored list or a failed parse gives an empty list, not a default.
            if (json.isNullOrBlank()) return ArrayList()
            return try {
                val list = BLJsonUtils.fromJsonToList(json, Int::class.javaObjectType)
                if (list.isNullOrEmpty()) ArrayList() else list
            } catch (e: Exception) {
                LogUtil.printException(e)
                ArrayList()
            }
        }


    /**
     * Locked on the object so it cannot interleave with syncConfig; version is bumped only after
     * the write.
     */
    @Synchronized
    fun saveShortcutMenu(menus: List<ShortcutMenuBean>) {
        saveMenu(menus.map { it.menu })
        version++
    }

    private fun saveMenu(menus: List<Int>) {
        BLSpUtils.getInstance().putString(SHORTCUT_MENU_KEY, menus.toJson())
    }

    internal fun saveChatTopMenu(menus: List<Int>) {
        BLSpUtils.getInstance().putString(SHORTCUT_CHAT_TOP_MENU_KEY, menus.toJson())
    }

    private fun saveAllMenu(menus: List<Int>) {
        BLSpUtils.getInstance().putString(SHORTCUT_ALL_MENU_KEY, menus.toJson())
    }

    internal fun saveMenuSource(dataList: List<QuickEntryBean>) {
        BLSpUtils.getInstance().putString(SHORTCUT_MENU_SOURCE_KEY, dataList.toJson())
    }

    internal fun saveTopMenuSource(dataList: List<QuickEntryBean>) {
        BLSpUtils.getInstance().putString(SHORTCUT_TOP_MENU_SOURCE_KEY, dataList.toJson())
    }

    /**
     * Returns null when no source is stored, no entry has this type, the entry has no links, or
     * parsing fails.
     */
    internal fun getLink(menu: Int, top: Boolean): LinkBean? {
        val sourceJson = BLSpUtils.getInstance().getString(if (top) SHORTCUT_TOP_MENU_SOURCE_KEY else SHORTCUT_MENU_SOURCE_KEY)
        if (sourceJson.isNullOrBlank()) return null
        try {
            val fromJsonToList = BLJsonUtils.fromJsonToList(sourceJson, QuickEntryBean::class.java)
            fromJsonToList.firstOrNull { it.type == menu }?.let {
                if (it.link.isNullOrEmpty()) return null
                // Prefers the link for the current server language, otherwise the entry's first
                // link.
                return it.link!!.firstOrNull { l -> l.langId == LanguageUtil.getServerLanguageId() } ?: it.link!!.first()
            }
        } catch (e: Exception) {
            LogUtil.printException(e)
            return null
        }
        return null
    }

    val isShowShortcutMenu: Boolean
        get() = BLSpUtils.getInstance().getDefFileBoolean(SHORTCUT_MENU_SHOW_KEY, false)

    fun cancelShowShortcutMenu() {
        BLSpUtils.getInstance().putBoolean(SHORTCUT_MENU_SHOW_KEY, false)
    }


    /**
     * True when a save or prune has happened since the caller last read version.
     */
    fun ifNeedUpdate(version: Int): Boolean {
        return this@ShortcutManager.version != version
    }


    @Synchronized
    internal fun syncConfig(newList: List<Int>) {
        // An empty server list is ignored so the stored allowed set is not wiped.
        if (newList.isEmpty()) return
        val allMenuList = ShortcutMenu.getAllMenu()
        // Keeps only IDs known locally, in server order.
        val fixedList = newList.filter { allMenuList.contains(it) }
        saveAllMenu(fixedList)
        val resList = ArrayList(localShortcutMenu)
        // The allowed set is already saved at this point. If the shortcut list already matches it,
        // nothing is pruned and version stays unchanged.
        if (fixedList.joinToString("") == resList.joinToString("")) return
        val it = resList.iterator()
        // Example: saved [3, 7, 4, 14, 25] with allowed [3, 4, 14] leaves [3, 4, 14].
        while (it.hasNext()) {
            if (fixedList.indexOf(it.next()) == -1) it.remove()
        }
        saveMenu(resList)
        version++
    }

    fun syncRemoteConfig() {
        MineApi.getQuickEntry(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                // Only this subCode is acted on; other codes and network errors are dropped
                // silently.
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    if (returnModel.bodyMessage.isNullOrBlank()) return
                    // Parsing and preference writes run off the callback, and syncConfig takes the
                    // object lock.
                    SimpleTask.runInBackground {
                        val t = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, QuickEntryBean::class.java)!!
                        val idList = t.map { it.type }
                        syncConfig(idList)
                        // The sources are saved after the sync, so getLink reads the new links.
                        saveMenuSource(t)
                    }
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }
        })
    }

    /**
     * fail runs on a non-success code, a blank body or a request error. An empty or entirely
     * unknown ID list returns without calling either callback.
     */
    fun syncChatTopMenu(success: ((List<Int>) -> Unit)?, fail: (() -> Unit)? = null) {
        MineApi.getTopQuickEntry(object : SimpleCallBack() {
            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    if (returnModel.bodyMessage.isNullOrBlank()) {
                        fail?.invoke()
                        return
                    }
                    val t = BLJsonUtils.fromJsonToList(returnModel.bodyMessage, QuickEntryBean::class.java)!!
                    val idList = t.map { it.type }
                    if (idList.isEmpty()) return
                    val allMenu = ShortcutMenu.getAllMenu()
                    val res = idList.filter { allMenu.contains(it) }
                    if (res.isNotEmpty()) {
                        // Sources and the filtered list are stored only when at least one ID is
                        // known locally.
                        saveTopMenuSource(t)
                        saveChatTopMenu(res)
                        success?.invoke(res)
                    }
                } else {
                    fail?.invoke()
                }
            }

            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
                fail?.invoke()
            }
        })
    }
}
