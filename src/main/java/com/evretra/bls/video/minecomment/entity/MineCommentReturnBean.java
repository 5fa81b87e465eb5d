/*
 * Paged response body whose page items are MineCommentBean entries, parsed by the model.
 */
package com.evretra.bls.video.minecomment.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class MineCommentReturnBean extends PageByIndexReturnBean<MineCommentBean> {
}
