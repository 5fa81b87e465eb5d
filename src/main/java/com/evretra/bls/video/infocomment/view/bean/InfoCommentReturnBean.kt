package com.evretra.bls.video.infocomment.view.bean

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean

/**
 *<pre>
 * @Desc: 资讯评论列表的返回结果
 *</pre>
 */
class InfoCommentReturnBean : PageByIndexReturnBean<InfoCommentBean>()
