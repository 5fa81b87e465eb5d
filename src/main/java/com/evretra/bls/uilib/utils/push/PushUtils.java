/*
 * Keeps the push service's tag set and the server's device record in step, sends a tapped
 * notification to a screen, and decides whether the quiet period is active. Tag work starts from
 * TagsHelper.getTags, goes to PushHelper.setTag on the device, and then to
 * NewsApi.postUpdateJPushDevice with the local registration ID; both server callbacks only log.
 * jumpPage is the entry point for a notification: it dispatches on the type and hands unlisted
 * types to openPageById, which reads an id from the JSON payload. isInQuietTime reads the
 * quiet-mode preferences and is also called by TagsHelper while it builds tags.
 */
package com.evretra.bls.uilib.utils.push;

import android.util.Log;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.entity.vip.AiSignalPushBean;
import com.evretra.bls.uilib.module.news.api.NewsApi;
import com.evretra.bls.uilib.module.news.entity.PostUpdateDevice;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.net.ReturnModel;
import com.evretra.commonlib.net.SimpleCallBack;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.spush.core.SPush;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PushUtils {

    /**
     * Rebuilds the tags with no previous set, so a logged-in user falls back to the quotes tag
     * instead of keeping old tags. It then applies them on the device and reports them to the
     * server without comparing them to anything.
     */
    public static void reSetTags() {
        Set<String> tags = TagsHelper.getTags(null);
        PushHelper.getInstance().setTag(tags);
        postTagInfo(tags);
    }

    /**
     * With no previous tags, the fresh set is applied on the device only and nothing is posted.
     * Otherwise the device and the server are updated only when the rebuilt set differs from the
     * old one, so repeated queries with unchanged settings make no network call.
     */
    public static void onQueryTags(Set<String> lastTags) {
        Log.i("fast_bull_push", "------ Last TAG -----" + lastTags);
        Set<String> tags = TagsHelper.getTags(lastTags);
        Log.i("fast_bull_push", "------ New TAG -----" + tags);
        if (lastTags == null) {
            Log.i("fast_bull_push", "onQueryTags: 设置TAG");
            PushHelper.getInstance().setTag(tags);
        } else {
            if (isSetEqual(lastTags, tags)) return;
            PushHelper.getInstance().setTag(tags);
            Log.i("fast_bull_push", "------ 新的TAG -----");
            postTagInfo(tags);
        }

    }

    /**
     * Sends the whole set as tags to add, with no removals; an empty set skips the request
     * entirely.
     */
    private static void postTagInfo(Set<String> tags) {
        if (BLCollectionUtils.isEmpty(tags)) return;
        PostUpdateDevice postUpdateDevice = new PostUpdateDevice();
        postUpdateDevice.setAddTags(new ArrayList<>(tags));
        postUpdateDevice.setRegistrationId(AliasHelper.getLocalRegistrationID());
        NewsApi.postUpdateJPushDevice(postUpdateDevice, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                Log.d("fast_bull_push", "onSuccess: Code" + model.getCode());
                Log.d("fast_bull_push", "onSuccess: SubCode" + model.getSubCode());
                Log.d("fast_bull_push", "onSuccess: postUpdateJPushDevice" + model.getMessage());
            }

            @Override
            public void onError(boolean isNetError, int code, String errorStr) {
                Log.d("fast_bull_push", "onError: postUpdateJPushDevice");
            }
        });
    }

    /**
     * Lets callers add and remove tags in one request. Unlike the set overload, it has no empty
     * check and passes both lists as given.
     */
    public static void postTagInfo(List<String> addTags, List<String> removeTags) {
        PostUpdateDevice postUpdateDevice = new PostUpdateDevice();
        postUpdateDevice.setAddTags(addTags);
        postUpdateDevice.setRemoveTags(removeTags);
        postUpdateDevice.setRegistrationId(AliasHelper.getLocalRegistrationID());
        NewsApi.postUpdateJPushDevice(postUpdateDevice, new SimpleCallBack() {
            @Override
            public void onSuccess(ReturnModel model) {
                Log.d("fast_bull_push", "onSuccess: Code" + model.getCode());
                Log.d("fast_bull_push", "onSuccess: SubCode" + model.getSubCode());
                Log.d("fast_bull_push", "onSuccess: postUpdateJPushDevice" + model.getMessage());
            }

            @Override
            public void onError(boolean isNetError, int code, String errorStr) {
                Log.d("fast_bull_push", "onError: postUpdateJPushDevice");
            }
        });
    }

    /**
     * Order-insensitive comparison: two null sets are equal, but an empty set on either side makes
     * the result false, so two empty sets compare unequal. Equal sizes plus every element of set2
     * being in set1 is enough, since sets hold no duplicates; e.g. {A,B} vs {B,A} is true and
     * {A,B} vs {A,C} is false.
     */
    public static boolean isSetEqual(Set<String> set1, Set<String> set2) {
        if (set1 == null && set2 == null)
            return true;
        if (BLCollectionUtils.isEmpty(set1) || BLCollectionUtils.isEmpty(set2) || set1.size() != set2.size()) {
            return false;
        }

        boolean isEqual = true;
        for (String tag : set2) {
            if (!set1.contains(tag)) isEqual = false;
        }
        return isEqual;
    }

    public static void jumpPage(BlsNotificationMsg data) {
        if (data == null) return;
        LogUtil.debug("bls_push", "jumpPage>>>" + data.toString());


        // Only the listed types are handled here; any other type, including 13 and the id-based
        // types, goes to openPageById.
        switch (data.getType()) {
            case 0:
            // Types 0 and 21 open the attached URL when there is one, and otherwise message detail
            // 0; type 1 does the same but falls back to message detail 1.
            case 21:
                if (!StringUtil.isEmpty(data.getAttachUrl())) {
                    PageJumpUtil.startWeb(data.getAttachUrl());
                } else {
                    PageJumpUtil.startMessageDetail(0);
                }
                break;
            case 1:
                if (!StringUtil.isEmpty(data.getAttachUrl())) {
                    PageJumpUtil.startWeb(data.getAttachUrl());
                } else {
                    PageJumpUtil.startMessageDetail(1);
                }
                break;
            case 2:
                PageJumpUtil.startMessageDetail(2);
                break;

            case 30:
                PageJumpUtil.startGetVip();
                break;

            case 24:
                try {
                    // createSignalModel runs before getSignalModel is read, and nothing opens if
                    // the model is still null. Any exception from parsing or building is caught
                    // and only printed, so a bad payload leaves the user where they are.
                    AiSignalPushBean bean = BLJsonUtils.fromJson(data.getData(), AiSignalPushBean.class);

                    bean.createSignalModel();

                    if (bean.getSignalModel() != null) {
                        PageJumpUtil.toSignalDetailsV2(bean.getSignalModel().getSignalId());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case 100000:
                PageJumpUtil.openChatActivity(data);
                break;
            default:
                openPageById(data);
                break;
        }
    }

    /**
     * Handles types whose payload is a JSON object with an "id" field. With an empty payload, only
     * type 13 does anything: it opens the member page. getString throws JSONException when "id" is
     * missing, which shows the open-failed toast, while an empty id returns silently. Type 27
     * ignores the id's value but still needs a non-empty one. For type 11 the id is parsed as an
     * int, e.g. {"id":"42"} opens report 42.
     */
    private static void openPageById(BlsNotificationMsg data) {
        if (StringUtil.isEmpty(data.getData())) {
            LogUtil.debug("bls_push", "data empty>>>");
            if (data.getType() == 13) {
                PageJumpUtil.startMyMember();
            }
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data.getData());

            String id = jsonObject.getString("id");
            LogUtil.debug(PushUtils.class, "id>>>" + id);
            if (StringUtil.isEmpty(id)) return;
            switch (data.getType()) {
                case 6:
                    PageJumpUtil.startRadioProgram(id);
                    break;
                case 5:
                    PageJumpUtil.startVideoDetail(id);
                    break;
                case 3:
                    PageJumpUtil.startNewsShare(id);
                    break;
                case 4:
                    PageJumpUtil.startMarketDetail(id);
                    break;
                case 10:
                    PageJumpUtil.startMarketNews(id);
                    break;
                case 11:
                    PageJumpUtil.startReportDetail(Integer.parseInt(id));
                    break;
                case 27:
                    PageJumpUtil.startExpertReplyActivity();
                    break;
                default:
                    break;
            }

        } catch (JSONException e) {
            ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_open_fail));
            e.printStackTrace();
        }
    }


    /**
     * Reads the registration ID directly from SPush, whereas postTagInfo uses
     * AliasHelper.getLocalRegistrationID.
     */
    public static String getPushId() {
        return SPush.INSTANCE.getRegistrationId();
    }


    public static boolean isInQuietTime() {

        //如果免打扰没开启，肯定不在免打扰期间内
        if (!BLSpUtils.getInstance().getBoolean("quietMode_enable")) {
            return false;
        }

        // Times are stored as "HH:mm" strings, defaulting to 22:00 and 07:00. Both bounds are
        // placed on today's date, and both ends count as inside the window.
        String startStr = BLSpUtils.getInstance().getDefFileString("quietMode_startTime", "22:00");
        String endStr = BLSpUtils.getInstance().getDefFileString("quietMode_endTime", "07:00");
        int startHour = Integer.parseInt(startStr.split(":")[0]);
        int startMinute = Integer.parseInt(startStr.split(":")[1]);
        int endHour = Integer.parseInt(endStr.split(":")[0]);
        int endMinute = Integer.parseInt(endStr.split(":")[1]);

        long now = Calendar.getInstance().getTimeInMillis();
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, startHour);
        startCalendar.set(Calendar.MINUTE, startMinute);
        startCalendar.set(Calendar.SECOND, 0);
        long start = startCalendar.getTimeInMillis();

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, endHour);
        endCalendar.set(Calendar.MINUTE, endMinute);
        endCalendar.set(Calendar.SECOND, 0);
        long end = endCalendar.getTimeInMillis();

        // With 22:00-07:00 as the window, at 23:30 now >= start is true, at 06:00 now <= end is
        // true, and at 12:00 both tests fail.
        if (start > end) {//跨天的情况，如点跨度为22:00-07:00.
            return now >= start || now <= end;
        } else {//不跨天的情况，如点跨度为09:00-11:00.
            return now >= start && now <= end;
        }
    }

}
