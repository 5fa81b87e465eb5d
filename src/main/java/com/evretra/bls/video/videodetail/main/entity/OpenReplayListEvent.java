/*
 * EventBus payload for the detail presenter, which closes the reply list when isOpen is true and
 * otherwise opens it for the wrapped comment event.
 */
package com.evretra.bls.video.videodetail.main.entity;

public class OpenReplayListEvent {
    CommentEvent commentBean;
    boolean isOpen;

    public OpenReplayListEvent(CommentEvent commentBean, boolean isOpen) {
        this.commentBean = commentBean;
        this.isOpen = isOpen;
    }

    public CommentEvent getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentEvent commentBean) {
        this.commentBean = commentBean;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
