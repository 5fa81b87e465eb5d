/*
 * Keeps a process-wide in-memory copy of string cache entries stored through CacheDao, and falls
 * back to the database on a miss. initLoadCache loads every row and parses the market category
 * list from the market-type entry. If no self-selected category (main type "4131025") exists, it
 * puts one at the front, then pushes each category's cached quote snapshot into MarketHelper. The
 * category list is tied to the server language id read at load time. clearCache empties memory
 * only and leaves the database as it is.
 */
package com.evretra.bls.market.utils;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.MarketStockBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 本地代码缓存管理类
 * 详情参考 {@link com.evretra.bls.uilib.module.common.db.CacheDao}
 */
public class MarketCacheUtils {

    /**
     * 服务器当前用的语言
     */
    private int languageId;

    /**
     * 全局缓存管理类
     */
    private static MarketCacheUtils mLocalCacheUtils;

    /**
     * 缓存中的数据
     */
    private final Map<String, String> mCacheMap;

    /**
     * Category list parsed from the market-type entry by initLoadCache; null before that runs.
     * Both getters return this same list object, and clearCache empties it.
     */
    private List<MarketStockBean> allMarketKindBeans;

    private MarketCacheUtils() {
        languageId = LanguageUtil.getServerLanguageId();
        mCacheMap = new HashMap<>();
    }

    /**
     * Lazily creates the one shared instance; synchronized so concurrent first calls build only
     * one.
     */
    public static synchronized MarketCacheUtils getInstance() {
        if (mLocalCacheUtils == null) {
            mLocalCacheUtils = new MarketCacheUtils();
        }
        return mLocalCacheUtils;
    }

    /**
     * 从数据库中读取缓存数据
     */
    public void initLoadCache() {
        // Copies every stored row into memory; a later row with a duplicate key overwrites an
        // earlier one.
        List<CacheBean> CacheBeans = CacheDao.findAll();
        if (CacheBeans != null) {
            for (CacheBean data : CacheBeans) {
                mCacheMap.put(data.getKey(), data.getData());
            }
        }
        // Refreshes the language id so getAllMarketKindBeans(int) compares against the language
        // current at load time.
        languageId = LanguageUtil.getServerLanguageId();
        getMarketALlKindCache();
        // Categories must be parsed before the self-selected category is inserted in place, so the
        // parsed list must be mutable. Snapshots are then read for every category, the inserted
        // one included.
        if (!CollectionUtils.isEmpty(allMarketKindBeans)) {
            addUserSelfSelected(allMarketKindBeans);
            //将缓存中的快照数据更新到行情缓存
            getSnapShotCache(allMarketKindBeans);
        }
    }

    /**
     * 添加自选列表分区
     *
     * @param data 来自缓存或接口数据
     */
    public void addUserSelfSelected(List<MarketStockBean> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        /**
         * 确定是否已有自选分区，没有则在首位添加
         */
        boolean isAdd = false;
        // Scanning first keeps repeated calls from adding a second self-selected category.
        for (MarketStockBean data3 : data) {
            if (Objects.equals(data3.getMainType(), "4131025")) {
                isAdd = true;
                break;
            }
        }
        if (!isAdd) {
            MarketStockBean data2 = new MarketStockBean(BLStringUtils.getString(LoginUtil.isLogin()
                    ? R.string.market_add_selection : R.string.home_tab_recommend));
            data2.setMainType("4131025");
            data.add(0, data2);
        }
    }

    /**
     * 按大分类读取缓存的行情快照并更新到行情缓存
     *
     * @param data 大分类表结构数据
     */
    private void getSnapShotCache(List<MarketStockBean> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        List<MarketStockValueBean> snapshot;
        // Snapshots are read straight from the database, bypassing mCacheMap, under the snapshot
        // key prefix plus each main type. Each list goes to MarketHelper, which posts an update
        // event for every non-null list.
        for (MarketStockBean data2 : data) {
            snapshot = BLJsonUtils.fromJsonToList(CacheDao.find(CacheBean.getMarketStockSnapshot()
                    + data2.getMainType()), MarketStockValueBean.class);
            MarketHelper.getInstance().updataValueByApi(snapshot);
        }
    }

    /**
     * 将缓存中获取的全部分区转换成集合
     */
    private void getMarketALlKindCache() {
        allMarketKindBeans = BLJsonUtils.fromJsonToList(mCacheMap.get(CacheBean.getMarketType()), MarketStockBean.class);
    }

    //键值查找缓存

    public String getCache(String key) {
        String value = mCacheMap.get(key);

        // On a miss the database is queried and the result stored. A null result is stored too,
        // but get still returns null for it, so the next call queries the database again.
        if (value == null) {
            value = CacheDao.find(key);
            putCache(key, value);
        }

        return value;
    }

    //更新缓存

    public void putCache(String key, String value) {
        mCacheMap.put(key, value);
    }

    public List<MarketStockBean> getAllMarketKindBeans() {
        return allMarketKindBeans;
    }

    public List<MarketStockBean> getAllMarketKindBeans(int languageId) {
        // Returns a new empty list, not null, when the caller's language differs from the one
        // loaded.
        if (languageId != this.languageId) {
            return new ArrayList<>();
        }
        return allMarketKindBeans;
    }

    /**
     * 清除缓存
     * 不清除数据库数据
     */
    public void clearCache() {
        // Only memory is cleared; the next getCache for a key reloads it from the database.
        if (allMarketKindBeans != null) {
            allMarketKindBeans.clear();
        }
        mCacheMap.clear();
    }

}
