/*
 * Request parameter names and client type codes; Android is 2, the same number as
 * ProductIDConfig.CLIENT_TYPE.
 */
package com.evretra.bls.uilib.constants;

public interface ParamConstant {

    String UID = "uid";//uid
    String PAPER_ID = "paperId";//questionId
    String LANG_ID = "langId";//languageId
    String CLIENT_TYPE = "clientType";//客户端类型
    String PAGE_INDEX = "pageIndex";//页码
    String PAGE_SIZE = "pageSize";//页数大小
    String GRADE = "grade";

    int CLIENT_IOS = 1;
    int CLIENT_ANDROID = 2;

}
