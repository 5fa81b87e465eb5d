package com.evretra.bls.video.videodetail.videocomment.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

/**
 * 获取评论列表接口返回Json
 */
public class CommentReturnBean extends PageByIndexReturnBean<CommentBean> {

}
