package com.evretra.bls.news.column.columnfollow.entity;

import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;

import java.util.List;

/**
 * 要闻精选 栏目Model
 */
public class SubscriptionListModel {

  //主题模块------->用户关注的主题模块
  public List<ColumnBaseBean> topicNewsColumnList;
  //作者模块------->用户关注的作者模块
  public List<ColumnBaseBean> authorNewsColumnList;

}
