/*
 * Serializable pair of a comment and an int index; it is carried inside OpenReplayListEvent and
 * passed to the view's p2vOpenReplayList when the reply list opens.
 */
package com.evretra.bls.video.videodetail.main.entity;

import com.evretra.bls.video.videodetail.videocomment.entity.CommentBean;

import java.io.Serializable;

public class CommentEvent implements Serializable {
    /**
     * Stored as given; nothing here checks its range.
     */
    private int index;
    private CommentBean commentBean;

    public CommentEvent(int index, CommentBean commentBean) {
        this.index = index;
        this.commentBean = commentBean;
    }

    public CommentBean getCommentBean() {
        return commentBean;
    }

    public void setCommentBean(CommentBean commentBean) {
        this.commentBean = commentBean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
