package com.galvenia.common.json;

import java.util.List;

/**
 * The JSON engine behind BLJsonUtils. The app installs its own (BvGsonParse) with
 * BLJsonUtils.setJsonParse.
 */
public abstract class BaseJsonParse {

    public abstract String toJson(Object src);

    public abstract <T> T fromJson(String result, Class<T> clazz);

    public abstract <T> List<T> fromJsonToList(String result, Class<T> clazz);
}
