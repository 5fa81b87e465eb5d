package com.evretra.bls.uilib.helper;

import com.evretra.bls.uilib.module.mine.event.MessageReadEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Whether pushed messages arrived that the user has not read yet: normal notices (system,
 * official, news, video, activity ...) and comment notices. A MessageReadEvent of type 0 marks the
 * normal ones read, of type 2 the comment ones.
 */
public class NoticeHelper {

    private static final NoticeHelper INSTANCE = new NoticeHelper();

    private volatile boolean unreadNormal;
    private volatile boolean unreadComment;

    private NoticeHelper() {
        EventBus.getDefault().register(this);
    }

    public static NoticeHelper getInstance() {
        return INSTANCE;
    }

    /** A normal notice of this push type arrived. */
    public void receiveNotice(int type) {
        unreadNormal = true;
    }

    /** A comment notice arrived. */
    public void receiveCommon() {
        unreadComment = true;
    }

    public boolean existUnReadNotice() {
        return unreadNormal || unreadComment;
    }

    public boolean existUnReadNormalNotice() {
        return unreadNormal;
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessageRead(MessageReadEvent event) {
        if (event.getType() == 0) {
            unreadNormal = false;
        } else if (event.getType() == 2) {
            unreadComment = false;
        }
    }
}
