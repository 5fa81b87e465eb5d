/*
 * Lazily creates one shared instance that fetches the entry list from CommonApi and keeps the
 * parsed result in memory. A request first clears the cached list. On a success reply whose
 * sub-code matches, the body is parsed into EntryModel objects and stored, and then an
 * EntryLoadFinishEvent is posted on the default EventBus. Subscribers read the list through the
 * getter.
 */
package com.evretra.bls.news.newmainhot;

import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 入口列表
 */
public class EntryListHelper {
    private static EntryListHelper helper;

    private EntryListHelper() {
    }

    public static EntryListHelper getInstance() {
        if (helper == null) {
            synchronized (EntryListHelper.class) {
                if (helper == null) {
                    helper = new EntryListHelper();
                }
            }
        }
        return helper;
    }

    private List<EntryModel> entryHotModelList;

    public List<EntryModel> getEntryHotModelList() {
        return entryHotModelList;
    }

    public void getDynamicHotTab() {
        // Clearing first means the getter returns null while a request is in flight, and stays
        // null after an error or a non-matching sub-code, since neither path posts the event.
        entryHotModelList = null;
        CommonApi.getEntryList(new SimpleCallBack() {
            @Override
            public void onError(boolean isNetWorkError, int errorCode, String msg) {
            }

            @Override
            public void onSuccess(ReturnModel returnModel) {
                if (TextUtils.equals("1000000", returnModel.getSubCode())) {
                    entryHotModelList = BLJsonUtils.fromJsonToList(returnModel.getBodyMessage(), EntryModel.class);
                    // Posted only after the list is assigned, so a subscriber that calls
                    // getEntryHotModelList sees the new list.
                    EventBus.getDefault().post(new EntryLoadFinishEvent());
                }
            }

        });
    }
}
