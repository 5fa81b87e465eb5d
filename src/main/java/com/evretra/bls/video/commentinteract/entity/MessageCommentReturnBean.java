/*
 * Binds a paged index response to pages of MessageCommentBean items.
 */
package com.evretra.bls.video.commentinteract.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class MessageCommentReturnBean extends PageByIndexReturnBean<MessageCommentBean> {

}
