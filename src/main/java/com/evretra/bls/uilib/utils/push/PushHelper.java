/*
 * Wraps the SPush SDK as a single shared instance that configures it and issues alias and tag
 * operations. Each operation uses a new sequence number taken from mSequence. Add and delete
 * operations also record their number in a set, so MyPushMessageReceiver can match the later tag
 * result back to its operation through isAddTags and isDeleteTags.
 */
package com.evretra.bls.uilib.utils.push;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.config.ProductIDConfig;
import com.evretra.bls.uilib.locales.CurLocales;
import com.evretra.bls.uilib.locales.type.EnvironmentEnum;
import com.evretra.bls.uilib.utils.FringeScreenUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.spush.core.SPush;
import com.galvenia.spush.core.bean.SPushConfig;

import java.util.HashSet;
import java.util.Set;

/**
 * 第三方推送帮助类
 */
public class PushHelper {

    private static PushHelper instance;
    /**
     * Incremented before each SDK call, so the first operation uses 2 and the next one 3. The
     * counter is not synchronized.
     */
    private int mSequence = 1;
    public static final String TAG = "fast_bull_push";
    private Set<Integer> addTagsSequenceSet = new HashSet<>();//添加标签的sequence set集合
    private Set<Integer> deleteTagsSequenceSet = new HashSet<>();//删除标签的sequence set集合

    private PushHelper() {
    }

    public static PushHelper getInstance() {
        if (instance == null) {
            // The instance comes from the holder class, whose static field is created once when
            // BSPushHelperInner is first loaded.
            instance = BSPushHelperInner.bsPushHelper;
        }
        return instance;
    }

    public void init() {
        SPush.INSTANCE.setHost(CurLocales.instance().API.curHost.pushHost, CurLocales.instance().API.curHost.pushWSHost);
        // Debug mode and SDK logging are both on in every environment except RELEASE.
        SPushConfig.Builder builder = new SPushConfig.Builder(String.valueOf(ProductIDConfig.getPushProductId()))
                .setDebug(CurLocales.instance().getCurEnvironment() != EnvironmentEnum.RELEASE)
                .enableLog(CurLocales.instance().getCurEnvironment() != EnvironmentEnum.RELEASE);
        // 特定机型设置推送小图标
        if (FringeScreenUtils.getMobileBrand() == 6) {
            builder.setSmallIcon(R.drawable.notify_smallicon)
                    .setSmallIconBgColor(BLResUtils.getColor(R.color.font_5));
        }
        SPushConfig config = builder.build();
        SPush.INSTANCE.init(BLAndroidUtils.app(), config);
    }

    public void setAlias() {
        // The alias is rebuilt on each call, so it reflects the current environment and the cached
        // registration id.
        SPush.INSTANCE.setAlias(++mSequence, AliasHelper.getAlias());
    }


    public void getAlias() {
        SPush.INSTANCE.getAlias(++mSequence);
    }


    public void cleanTags() {
        SPush.INSTANCE.cleanTags(++mSequence);
    }

    public void getAllTags() {
        SPush.INSTANCE.getAllTags(++mSequence);
    }

    public void setTag(Set<String> tag) {
        SPush.INSTANCE.setTags(++mSequence, tag);
    }

    public void addTags(Set<String> tag) {
        // The sequence is stored before the SDK call, so it is already in the set if the result
        // comes back early.
        mSequence++;
        addTagsSequenceSet.add(mSequence);
        SPush.INSTANCE.addTags(mSequence, tag);
    }

    public void deleteTags(Set<String> tag) {
        mSequence++;
        deleteTagsSequenceSet.add(mSequence);
        SPush.INSTANCE.deleteTags(mSequence, tag);
    }

    public void getTag() {
        SPush.INSTANCE.getAllTags(++mSequence);
    }


    /**
     * With moveSelf true, a matched sequence is removed, so a second lookup for the same number
     * returns false.
     */
    public boolean isAddTags(int sequence, boolean moveSelf) {
        boolean isContains = addTagsSequenceSet.contains(sequence);
        if (moveSelf && isContains) {
            addTagsSequenceSet.remove(sequence);
        }
        return isContains;
    }

    public boolean isDeleteTags(int sequence, boolean moveSelf) {
        boolean isContains = deleteTagsSequenceSet.contains(sequence);
        if (moveSelf && isContains) {
            deleteTagsSequenceSet.remove(sequence);
        }
        return isContains;
    }

    private static class BSPushHelperInner {
        static PushHelper bsPushHelper = new PushHelper();
    }
}
