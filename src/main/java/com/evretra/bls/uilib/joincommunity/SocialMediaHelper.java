/*
 * Decides when to prompt the user to join social media channels, keeping a small state machine and
 * a read counter in one named preference store. addCount moves the state from 0 to 1 after three
 * reads. saveSocialCloseTime sets 2 with a timestamp, and openUrl sets 3 for both the main and
 * profile prompts; checkSocialShowAble reads these to decide whether to show. Channel info comes
 * from a per-language, per-user cache refreshed over the network. Gated methods return early while
 * isOpenSocial, which returns SOCIAL_TOGGLE, is false.
 */
package com.evretra.bls.uilib.joincommunity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evretra.bls.uilib.module.common.api.CommonApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;

/**
 * 社交媒体，对象
 */
public class SocialMediaHelper {

    /**
     * Keys inside the store SP_NAME; SOCIAL_MEDIA_INFO is only a prefix, completed by
     * getSocialInfoKey.
     */
    private static final String SOCIAL_MEDIA_INFO = "social_media_info";
    private static final String SOCIAL_MEDIA_STATE = "social_media_state";
    private static final String PROFILE_SOCIAL_MEDIA_STATE = "profile_social_media_state";
    private static final String READ_COUNT = "read_count";
    private static final String CLOSE_TIME = "close_time";
    private static final String SP_NAME = "SP_NAME_SOCIAL_MEDIA";


    //3次之后弹出
    private static final int MAX_COUNT = 3;
    //7天间隔
    private static final long SPACE_TIME = 1000 * 60 * 60 * 24 * 7;

    //如果为 true，则走逻辑
    public static final boolean SOCIAL_TOGGLE = false;

    /**
     * Counts only while the state is 0: the third call brings the count to MAX_COUNT and sets
     * state 1, after which calls change nothing.
     */
    public static void addCount() {
        //如果开关关闭了，就不用走下面的逻辑了
        if (!isOpenSocial()) {
            return;
        }
        int state = BLSpUtils.getInstance().getInt(SP_NAME, SOCIAL_MEDIA_STATE, 0);
        if (state == 0) {
            int count = BLSpUtils.getInstance().getInt(SP_NAME, READ_COUNT, 0);
            count++;
            BLSpUtils.getInstance().putInt(SP_NAME, READ_COUNT, count);
            if (count >= MAX_COUNT) {
                BLSpUtils.getInstance().putInt(SP_NAME, SOCIAL_MEDIA_STATE, 1);
            }
        }
    }

    /**
     * Records a dismissal as state 2 plus the current time, which checkSocialShowAble compares
     * against SPACE_TIME.
     */
    public static void saveSocialCloseTime() {
        //如果开关关闭了，就不用走下面的逻辑了
        if (!isOpenSocial()) {
            return;
        }
        BLSpUtils.getInstance().putLong(SP_NAME, CLOSE_TIME, System.currentTimeMillis());
        BLSpUtils.getInstance().putInt(SP_NAME, SOCIAL_MEDIA_STATE, 2);

    }

    /**
     * True for state 1, or for state 2 once SPACE_TIME (604,800,000 ms, which fits in int) has
     * passed since the close, so a close at t gives false at t plus 6 days and true at t plus 7.
     * States 0, 3 and others give false.
     */
    public static boolean checkSocialShowAble() {
        if (!isOpenSocial()) {
            return false;
        }
        int state = BLSpUtils.getInstance().getInt(SP_NAME, SOCIAL_MEDIA_STATE, 0);
        if (state == 1) {
            return true;
        } else if (state == 2) {
            // A missing close time defaults to 0, so the elapsed time is the whole current epoch
            // time and the check passes.
            long lastCloseTime = BLSpUtils.getInstance().getLong(SP_NAME, CLOSE_TIME, 0);
            long time = System.currentTimeMillis();
            if ((time - lastCloseTime) >= SPACE_TIME) {
                return true;
            }
        }
        return false;
    }

    /**
     * These getters and setters ignore the toggle and read or write the raw state.
     */
    public static int getSocialState() {
        return BLSpUtils.getInstance().getInt(SP_NAME, SOCIAL_MEDIA_STATE, 0);
    }

    public static void updateSocialState(int state) {
        BLSpUtils.getInstance().putInt(SP_NAME, SOCIAL_MEDIA_STATE, state);
    }

    //个人中心专用
    public static int getProfileSocialState() {
        return BLSpUtils.getInstance().getInt(SP_NAME, PROFILE_SOCIAL_MEDIA_STATE, 0);
    }

    public static void updateProfileSocialState(int state) {
        BLSpUtils.getInstance().putInt(SP_NAME, PROFILE_SOCIAL_MEDIA_STATE, state);
    }

    /**
     * The listener fires at most once per call: at once with cached data if there is any,
     * otherwise from the network callback. With a cache, the fetched data only replaces it and is
     * seen on a later call.
     */
    public static void getSocialInfo(OnSocialMediaInfoListener onSocialMediaInfoListener) {
        //No need to request interface
        if (!isOpenSocial()) {
            return;
        }
        String cacheJson = BLSpUtils.getInstance().getString(SP_NAME, getSocialInfoKey(), "");
        // Final so the callback can tell whether the cache was empty when the call began.
        final boolean isEmpty = TextUtils.isEmpty(cacheJson);
        if (!isEmpty) {
            //返回缓存数据
            SocialMediaDTO socialMediaDTO = BLJsonUtils.fromJson(cacheJson, SocialMediaDTO.class);
            onSocialMediaInfoListener.onSocialMediaInfo(socialMediaDTO);
        }

        CommonApi.getSocialMedia(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                // Only a response with this sub-code and a body that parses to a non-null object
                // is cached; errors and other codes leave the cache as it was.
                if ("1000000".equals(model.getSubCode())) {
                    SocialMediaDTO socialMediaDTO = BLJsonUtils.fromJson(model.getBodyMessage(), SocialMediaDTO.class);
                    if (socialMediaDTO != null) {
                        BLSpUtils.getInstance().putString(SP_NAME, getSocialInfoKey(), model.getBodyMessage());
                        if (isEmpty) {
                            //返回新的数据
                            onSocialMediaInfoListener.onSocialMediaInfo(socialMediaDTO);
                        }
                    }
                }
            }

            @Override
            public void onError(boolean isNetWorkError, int code, String msg) {

            }
        });
    }

    /**
     * Keying by language and user id stops cached info from being served across languages or
     * users.
     */
    private static String getSocialInfoKey() {
        return SOCIAL_MEDIA_INFO + "_" + LanguageUtil.getCurrentLanguageType() + "_" + LoginUtil.getUserId();
    }

    /**
     * Opens the link with a view intent, then sets both prompts to state 3, which stops
     * checkSocialShowAble from showing. These writes run even with the toggle off; only the join
     * report is gated.
     */
    public static void openUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        joinedSocialMedia();
        BLSpUtils.getInstance().putInt(SP_NAME, SOCIAL_MEDIA_STATE, 3);
        BLSpUtils.getInstance().putInt(SP_NAME, PROFILE_SOCIAL_MEDIA_STATE, 3);
    }

    /**
     * Reports the join to the server; success is ignored and an error message is shown as a toast.
     */
    private static void joinedSocialMedia() {
        //No need to request interface
        if (!isOpenSocial()) {
            return;
        }
        CommonApi.joinedSocialMedia(new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {

            }

            @Override
            public void onError(boolean isNetWorkError, int code, String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    public static boolean isOpenSocial() {
        return SOCIAL_TOGGLE;
    }


    public interface OnSocialMediaInfoListener {

        void onSocialMediaInfo(SocialMediaDTO socialMediaDTO);
    }

}
