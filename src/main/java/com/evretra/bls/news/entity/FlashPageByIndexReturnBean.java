package com.evretra.bls.news.entity;

import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

/**
 * 资讯返回部分的实体
 */

public class FlashPageByIndexReturnBean extends PageByIndexReturnBean<FlashBean> {
}
