package com.evretra.bls.news.collectnewslist.entity;

import com.evretra.bls.uilib.module.common.entity.PageByIndexReturnBean;

/**
 * Binds the page item type so parsing by class yields NewsCollectBean items.
 */
public class NewsCollectReturnBean extends PageByIndexReturnBean<NewsCollectBean> {
}
