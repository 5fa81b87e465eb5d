/*
 * Holds one text key and value, and adds them to an xUtils RequestParams as a single body
 * parameter.
 */
package com.galvenia.common.xutils.http.param;

import org.xutils.http.RequestParams;

public class BaseBodyParam {
    String key;
    String value;

    public BaseBodyParam(String key,String value) {
        this.key = key;
        this.value = value;
    }

    public  void add(RequestParams requestParams){
        requestParams.addBodyParameter(key,value);
    }
}
