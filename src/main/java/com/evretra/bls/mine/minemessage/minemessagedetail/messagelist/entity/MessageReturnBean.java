/*
 * Page response type holding MessageBean items, parsed by the notice list model.
 */
package com.evretra.bls.mine.minemessage.minemessagedetail.messagelist.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class MessageReturnBean extends PageByIndexReturnBean<MessageBean> {
}
