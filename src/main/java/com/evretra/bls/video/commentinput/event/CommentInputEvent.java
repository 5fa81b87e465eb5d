/*
 * Event that carries comment input. It holds either typed text with a send flag, or a big
 * expression that always counts as sent. An edit bean can be attached separately.
 */
package com.evretra.bls.video.commentinput.event;

import com.evretra.bls.uilib.widget.expression.entity.BlExpressionBean;
import com.evretra.bls.video.videodetail.videocomment.entity.CommentEditBean;

/**
 * Title：课程评论输入事件
 */
public class CommentInputEvent {
    private boolean isSend;
    private String text;
    private BlExpressionBean expressionBean;
    private CommentEditBean editBean;

    public CommentEditBean getEditBean() {
        return editBean;
    }

    public void setEditBean(CommentEditBean editBean) {
        this.editBean = editBean;
    }

    /**
     * Text path: no expression bean, and isBigExpression is false.
     */
    public CommentInputEvent(String text, boolean isSend) {
        this.text = text;
        this.isSend = isSend;
        this.isBigExpression = false;
    }

    /**
     * Expression path: the text stays null until setStr is called.
     */
    public CommentInputEvent(BlExpressionBean bean) {
        this.expressionBean = bean;
        this.isSend = true;
        this.isBigExpression = true;

    }


    public void setStr(String text) {
        this.text = text;
    }

    public boolean isBigExpression() {
        return isBigExpression;
    }

    /**
     * Declared after its getter; each constructor assigns it.
     */
    private boolean isBigExpression;

    public BlExpressionBean getExpressionBean() {
        return expressionBean;
    }

    public String getStr() {
        return text;
    }

    public boolean isSend() {
        return isSend;
    }
}
