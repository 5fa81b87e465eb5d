/*
 * Keeps the bottom-navigation tab layout as a list of TabConfigBean entries, each an id with a
 * subList of child entries, and stores it in the "nav_config" preference store through BLSpUtils.
 * Reads go through tabConfig, which loads once into configCache and falls back to a
 * flavor-specific default list. Writes go through saveTabConfig, which drops ids rejected by
 * Tab.checkValid and replaces the cache. saveMainTabConfig turns a user's chosen main-tab ids into
 * a nested layout, saves it, and posts TabConfigChangeEvent when the top-level order changes. The
 * same store also holds the nav option, the last clicked tab and a first-setup flag.
 */
package com.evretra.bls.uilib.helper

import android.text.TextUtils
import com.evretra.bls.uilib.event.TabConfigChangeEvent
import com.evretra.bls.uilib.ktx.removeIfx
import com.evretra.bls.uilib.module.mine.api.MineApi
import com.evretra.bls.uilib.utils.toJson
import com.evretra.commonlib.net.ReturnModel
import com.evretra.commonlib.net.SimpleCallBack
import com.evretra.commonlib.project.ProjectFlavorUtils
import com.evretra.commonlib.task.SimpleTask
import com.evretra.commonlib.utils.EventBusUtil
import com.galvenia.common.json.BLJsonUtils
import com.galvenia.common.sp.BLSpUtils

/**
 * Tab 配置管理
 */
object TabConfigManager {

    //默认新闻Config
    internal val fbNewsTabConfigBean by lazy(LazyThreadSafetyMode.NONE) {
        // Default news group: top id 1 with children 13, 8, 6 and 2. It is part of the non-FBCJ
        // default list and is the fallback for newsConfig.
        TabConfigBean(1, mutableListOf(TabConfigBean(13),
                TabConfigBean(8),
                TabConfigBean(6),
                TabConfigBean(2)))
    }

    //默认新闻Config
    internal val newsTabConfigBean by lazy(LazyThreadSafetyMode.NONE) {
        // FBCJ variant of the news group, with children 13, 3, 6, 2 and 7.
        TabConfigBean(1, mutableListOf(TabConfigBean(13),
                TabConfigBean(3),
                TabConfigBean(6),
                TabConfigBean(2),
                TabConfigBean(7)))
    }


    //默认要闻Config
    internal val flashTabConfigBean by lazy(LazyThreadSafetyMode.NONE) {
        // Child 3 is always present, and child 4 is added only on the FBCJ flavor, so the list has
        // one or two entries.
        val listFlash = mutableListOf(TabConfigBean(3))
        if (ProjectFlavorUtils.isFBCJ()) {
            listFlash.add(TabConfigBean(4))
        }
        TabConfigBean(3, listFlash)
    }

    /**
     * 报价默认tab配置
     */
    internal val tradeConfigBean by lazy(LazyThreadSafetyMode.NONE) {
        // Default quotes group: id 5 holding 15, 11 and 22, where 11 nests its own children 23 and
        // 24.
        TabConfigBean(5,
                mutableListOf(TabConfigBean(15),
                        TabConfigBean(11, mutableListOf(TabConfigBean(23), TabConfigBean(24))),
                        TabConfigBean(22)))
    }


    /**
     * Flavor-dependent default layout: six top-level entries on FBCJ and three otherwise. Its JSON
     * is also stored so checkDefTabChange can detect when it changes.
     */
    private val defConfig: List<TabConfigBean> by lazy(LazyThreadSafetyMode.NONE) {
        if (ProjectFlavorUtils.isFBCJ()) {
            mutableListOf(newsTabConfigBean, TabConfigBean(5), TabConfigBean(83), flashTabConfigBean, TabConfigBean(10), TabConfigBean(6))
        } else {
            mutableListOf(TabConfigBean(21), tradeConfigBean, fbNewsTabConfigBean)
        }
    }

    private const val TAB_CONFIG = "nav_config"
    private const val TAB_CONFIG_KEY = "tab_config_key"
    private const val TAB_CONFIG_DEF_KEY = "tab_config_def_key"
    private const val NAV_OPTIONAL_CONFIG_KEY = "nav_optional_config_key"
    private const val CLICK_TAB_ID = "click_tab_id"//保存上一次点击的tabId
    private const val NAV_FIRST_SETTING_KEY = "nav_first_setting_key"//是否已经自定义过底部一级导航
    /**
     * An empty list means "not loaded yet", so saving an empty list makes the next tabConfig read
     * reload from preferences.
     */
    private var configCache: List<TabConfigBean> = emptyList()

    /**
     * 获取tab配置
     */
    @JvmStatic
    val tabConfig: List<TabConfigBean>
        get() {
            // Once a non-empty list is cached, preferences are not read again; only saveTabConfig
            // replaces it.
            if (configCache.isEmpty()) {
                configCache = getLocalTabConfig()
            }

            return configCache
        }

    /**
     * Top-level ids in display order. For example, the non-FBCJ default gives [21, 5, 1].
     */
    @JvmStatic
    val mainTabIds: List<Int>
        get() = tabConfig.map { it.id }

    /**
     * 获取行情配置
     */
    @JvmStatic
    val quotesConfig: TabConfigBean
        get() = tabConfig.find { it.id == 5 }
                ?: if (tabConfig.find { it.id == 15 } == null) {
                    // Reached when no top-level id 5 exists. If 15 is not a main tab either, the
                    // full default quotes group is used; otherwise an empty id 5 is returned,
                    // because 15 has been moved to the main bar.
                    tradeConfigBean
                } else {
                    TabConfigBean(5, mutableListOf())
                }

    /**
     * 获取要闻配置
     */
    @JvmStatic
    val newsConfig: TabConfigBean
        get() = tabConfig.find { it.id == 1 } ?: fbNewsTabConfigBean

    /**
     * 获取信号配置
     */
    @JvmStatic
    val signalConfig: TabConfigBean
        get() = tabConfig.find { it.id == 11 }
                ?: tabConfig.find { it.id == 5 }?.subList?.find { it.id == 11 }
                ?: quotesConfig.subList.find { it.id == 11 }
                ?: tradeConfigBean.subList.first { it.id == 11 }

    /**
     * Order matters here: the default-change check runs first, so a new default discards any
     * stored layout before it could be parsed and used.
     */
    @JvmStatic
    private fun getLocalTabConfig(): List<TabConfigBean> {
        if (checkDefTabChange()) {//def 有变更 本地删除
            // checkDefTabChange has already stored the new default JSON, so this reset happens
            // once per default change. On first launch the stored default is "" and this branch is
            // also taken.
            saveTabConfig(mutableListOf())
            return defConfig
        }
        val str = BLSpUtils.getInstance().getString(TAB_CONFIG, TAB_CONFIG_KEY, "")
        // Blank storage, an empty parsed list and a parse exception all fall back to defConfig.
        return if (str.isNullOrBlank()) {
            defConfig
        } else {
            try {
                val list = BLJsonUtils.fromJsonToList(str, TabConfigBean::class.java)
                if (list.isEmpty()) defConfig else list
            } catch (e: Exception) {
                e.printStackTrace()
                defConfig
            }
        }
    }

    /**
     * 检查默认的配置是否改变
     */
    private fun checkDefTabChange(): Boolean {
        val cacheDefStr = BLSpUtils.getInstance().getString(TAB_CONFIG, TAB_CONFIG_DEF_KEY, "")
        // Serializes the default list and compares it with the copy saved last time. On a mismatch
        // it saves the new string and reports true.
        val defStr = defConfig.toJson()
        if (defStr == cacheDefStr) {
            return false
        }
        BLSpUtils.getInstance().putString(TAB_CONFIG, TAB_CONFIG_DEF_KEY, defStr)
        return true
    }

    /**
     * 保存tab配置
     */
    @JvmStatic
    fun saveTabConfig(configs: List<TabConfigBean>) {
        // Top-level entries with ids rejected by Tab.checkValid are dropped first. Only the
        // survivors get their children filtered.
        val allValidList = configs.filter { Tab.checkValid(it.id) }
        for (config in allValidList) {
            val subList = config.subList
            // filter copies the list but keeps the same bean objects, so this reassigns subList on
            // the caller's beans as well.
            config.subList = subList.filter { Tab.checkValid(it.id) }.toMutableList()
        }
        configCache = allValidList
        // The cache and the stored JSON are updated together, so the next read matches what was
        // written.
        BLSpUtils.getInstance().putString(TAB_CONFIG, TAB_CONFIG_KEY, BLJsonUtils.toJson(allValidList))
    }

    /**
     * 获取要闻页面子tab配置
     */
    @JvmStatic
    fun getFlashSubTabConfig(): List<TabConfigBean> {
        // Falls back to the default flash children when there is no top-level id 3, or when its
        // subList is empty.
        val findFlashConfig: TabConfigBean =
                tabConfig.find { it.id == 3 } ?: return flashTabConfigBean.subList
        if (findFlashConfig.subList.isEmpty()) {
            return flashTabConfigBean.subList
        }
        return findFlashConfig.subList
    }

    /**
     * 获取AI信号页面子tab配置
     */
    @JvmStatic
    fun getAiSignalSubTabConfig(): List<TabConfigBean>? = tabConfig.find { it.id == 83 }?.subList

    /**
     * 同步服务端的tab配置
     */
    @Deprecated("产品说不再需要接口控制")
    @JvmStatic
    fun syncRemoteTabConfig() {
        // The result is handled only when subCode equals the constant, and parsing then moves to a
        // background task. Errors are ignored.
        MineApi.getTabConfig(object : SimpleCallBack() {
            override fun onError(isServerError: Boolean, errCode: Int, strErrMsg: String) {
            }

            override fun onSuccess(returnModel: ReturnModel) {
                if (TextUtils.equals(returnModel.subCode, "1000000")) {
                    SimpleTask.runInBackground {
                        receiveConfig(returnModel.bodyMessage)
                    }
                }
            }
        })
    }

    @JvmStatic
    fun receiveConfig(json: String?) {
        try {
            val newConfig = BLJsonUtils.fromJsonToList(json, TabConfigBean::class.java)
            // Returns early on a null or empty parse result. Parse exceptions are caught and
            // printed.
            if (newConfig.isNullOrEmpty()) return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Gathers top-level and child ids into an insertion-ordered set, which removes duplicates,
     * then keeps the valid ones. For example, [1:[13,6], 5:[15]] gives [1, 13, 6, 5, 15].
     */
    private fun reduceId(newConfig: List<TabConfigBean>) =
            mutableSetOf<Int>().apply {
                newConfig.forEach {
                    this.add(it.id)
                    it.subList.forEach { child ->
                        this.add(child.id)
                    }
                }
            }.filter { Tab.checkValid(it) }

    /**
     * Merges the current layout with the new id set. Current entries and children whose ids are
     * absent are removed, and each matched id is used up. Ids still left over are then appended.
     */
    private fun checkChange(curConfig: List<TabConfigBean>, newConfig: List<TabConfigBean>): List<TabConfigBean> {
        val newIds = reduceId(newConfig).toMutableList()
        val curConfigCopy = curConfig.toMutableList()
        curConfigCopy.iterator().let { iterator ->
            while (iterator.hasNext()) {
                val config = iterator.next()
                newIds.indexOf(config.id).let {
                    if (it == -1) {
                        iterator.remove()
                    } else {
                        newIds.removeAt(it)
                        if (config.subList.isNotEmpty()) {
                            val childCopy = config.subList.toMutableList()
                            childCopy.iterator().let {
                                while (it.hasNext()) {
                                    val next = it.next()
                                    val childIndex = newIds.indexOf(next.id)
                                    if (childIndex == -1) {
                                        it.remove()
                                    } else {
                                        newIds.removeAt(childIndex)
                                    }
                                }
                            }
                            config.subList = childCopy
                        }
                    }
                }
            }
        }
        if (newIds.isNotEmpty()) {
            for (id in newIds) {
                //寻找id
                val uidTab = newConfig.find { it.id == id }
                if (uidTab != null) {
                    // Skips the quotes group when the current layout already has 15 as a main tab.
                    if (uidTab.id == 5 && curConfig.find { it.id == 15 } != null) {
                        continue
                    }
                    curConfigCopy.add(uidTab)
                } else {
                    val subTab = newConfig.find { it.id == 5 }?.subList?.find { it.id == id }
                    if (subTab != null) {
                        curConfigCopy.find { it.id == 5 }?.subList?.add(subTab)
                    } else {
                        // Ids that are neither top-level nor under the new id 5 go into the news
                        // group. For example, with current [1:[13,2]] and new [1:[13,8]], 2 is
                        // removed and 8 is appended, giving [1:[13,8]].
                        curConfigCopy.find { it.id == 1 }?.subList?.add(TabConfigBean(id))
                    }
                }
            }
        }

        return curConfigCopy
    }

    @JvmStatic
    fun isMainTab(tabId: Int): Boolean {
        // Only top-level ids count; child ids return false.
        return tabConfig.any { it.id == tabId }
    }

    /**
     * 获取大的tab id
     */
    @JvmStatic
    fun getMainTabIdBySub(tabId: Int): Int {
        // A top-level match returns itself. Otherwise the first parent whose subList holds the id
        // is returned, and -1 means the id was not found.
        val target = tabConfig.find { it.id == tabId }
        if (target != null) {
            return target.id
        }
        val target2 = tabConfig.find { it.subList.any { it.id == tabId } }
        if (target2 != null) {
            return target2.id
        }
        return -1
    }

    /**
     * 获取底部自选配置
     */
    fun getNavOptional() = BLSpUtils.getInstance().getInt(TAB_CONFIG, NAV_OPTIONAL_CONFIG_KEY).let {
        // Stored values that fail NavOptional.check are read as 0.
        if (!NavOptional.check(it)) 0 else it
    }

    /**
     * 保存底部配置
     */
    fun saveNavOptional(nav: Int) = BLSpUtils.getInstance().putInt(TAB_CONFIG, NAV_OPTIONAL_CONFIG_KEY, nav)

    /**
     * 获取上一次的点击tab
     */
    @JvmStatic
    fun getClickTabId() = BLSpUtils.getInstance().getInt(TAB_CONFIG, CLICK_TAB_ID, -1)

    /**
     * 保存上一次的点击tab
     */
    @JvmStatic
    fun saveClickTabId(tabId: Int) = BLSpUtils.getInstance().putInt(TAB_CONFIG, CLICK_TAB_ID, tabId)

    /**
     * 查看底部一级导航是否第一次设置
     */
    @JvmStatic
    fun navIsFirstSetting() = BLSpUtils.getInstance().getBoolean(TAB_CONFIG, NAV_FIRST_SETTING_KEY, true)

    /**
     * 底部一级导航已经设置
     */
    @JvmStatic
    fun setNavAlreadySet() = BLSpUtils.getInstance().putBoolean(TAB_CONFIG, NAV_FIRST_SETTING_KEY, false)

    /**
     * mainTab holds the ids chosen for the bottom bar. Each id becomes a childless bean, and the
     * grouped ids 5, 11 and 1 then get back whichever children were not themselves chosen.
     */
    fun saveMainTabConfig(mainTab: List<Int>) {
        val listRes = mainTab.map { TabConfigBean(it) }.toMutableList()//copy

        listRes.indexOfFirst { it.id == 5 }.also {
            if (it != -1) {//包含行情选项
                val list = mutableListOf(15, 11, 22)
                list.removeIfx { mainTab.contains(it) }
                // When 23 and 24 are both main tabs, the signal group has nothing left to show, so
                // 11 is dropped from the quotes children.
                if (list.contains(11) && mainTab.contains(23) && mainTab.contains(24)) {
                    list.remove(11)
                }
                if (list.isEmpty()) {
                    listRes.removeAt(it)
                } else if (list.size == 1) {
                    // With one child left, that child takes the slot of 5. For example, mainTab
                    // [5,15,22] leaves [11], so the slot becomes 11, and the block below then
                    // gives it children 23 and 24.
                    listRes[it] = TabConfigBean(list.first())
                } else {//判断信号是否包含
                    val listRes1 = list.map { TabConfigBean(it) }.toMutableList()
                    val signalIndex = list.indexOf(11)
                    if (signalIndex != -1) {//信号
                        val listSignal = mutableListOf(23, 24)
                        listSignal.removeIfx { mainTab.contains(it) }
                        listRes1[signalIndex].subList = listSignal.map { TabConfigBean(it) }.toMutableList()
                    }
                    // For example, mainTab [5,15,1] leaves [11, 22], so 5 gets children 11:[23,24]
                    // and 22.
                    listRes[it].subList = listRes1
                }
            }
        }
        // This runs after the quotes step so that an 11 placed into the slot of 5 is also
        // expanded.
        listRes.indexOfFirst { it.id == 11 }.also {
            if (it != -1) {
                val list = mutableListOf(23, 24)
                list.removeIfx { mainTab.contains(it) }
                if (list.isEmpty()) {
                    listRes.removeAt(it)
                } else if (list.size == 1) {
                    listRes[it] = TabConfigBean(list.first())
                } else {
                    listRes[it].subList = list.map { TabConfigBean(it) }.toMutableList()
                }
            }
        }

        // The news group keeps the children from 13, 8, 6 and 2 that were not chosen, and is
        // removed when all four are main tabs.
        listRes.find { it.id == 1 }?.also {
            val list = mutableListOf(13, 8, 6, 2)
            list.removeIfx { mainTab.contains(it) }
            if (list.isEmpty()) {
                listRes.removeIfx { it.id == 1 }
            } else {
                it.subList = list.map { TabConfigBean(it) }.toMutableList()
            }
        }


        // The comparison must read tabConfig before saveTabConfig replaces configCache.
        val needChange = ifNeedChange(listRes, tabConfig)
        saveTabConfig(listRes)
        if (needChange) EventBusUtil.post(TabConfigChangeEvent(-1))
    }

    /**
     * 主要的比较id
     */
    private fun ifNeedChange(newConfig: List<TabConfigBean>, oldConfig: List<TabConfigBean>): Boolean {
        // Only top-level id order is compared, so changes limited to subLists post no event.
        return oldConfig.map { it.id } != newConfig.map { it.id }
    }

}
