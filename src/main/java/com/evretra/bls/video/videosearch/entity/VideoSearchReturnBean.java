/*
 * Gives the paged search reply a concrete class whose items are VideoSearchBean, which
 * ImpVideoSearchModel hands to fromJson.
 */
package com.evretra.bls.video.videosearch.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

public class VideoSearchReturnBean extends PageByIndexReturnBean<VideoSearchBean> {

}
