/*
 * Body parameter that carries an object, such as a file, alongside its key and value; adding it
 * also switches the request to multipart.
 */
package com.galvenia.common.xutils.http.param;

import org.xutils.http.RequestParams;

public class FileBodyParam extends BaseBodyParam{
    Object obj;
     public FileBodyParam(String key,Object obj,String value) {
         super(key,value);
         this.obj = obj;
     }

    @Override
    public void add(RequestParams params) {
         params.addBodyParameter(key,obj,value);
         params.setMultipart(true);
    }
}
