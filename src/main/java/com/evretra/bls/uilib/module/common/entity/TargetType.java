package com.evretra.bls.uilib.module.common.entity;

/**
 * These are separate from ClientType. WEB here is 0, while ClientType.WEB is 4.
 */
public interface TargetType {
    int WEB = 0;//H5
    int ARTICLE_LIST = 1;//文章列表
    int ARTICLE = 2;//文章详情
    int VIDEO = 3;
    int EXAM = 4;//测试
}
