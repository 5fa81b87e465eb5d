/*
 * Stores and restores two JSON strings in the "SP_NAME_VIP" preference file: a form model and a
 * list of category beans. Each getter returns an empty object or list when nothing is stored.
 */
package com.evretra.bls.vip.utils;

import android.text.TextUtils;

import com.evretra.bls.vip.vipmain.entity.FormModel;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.sp.BLSpUtils;

import java.util.ArrayList;
import java.util.List;

public class VipSpUtils {
    private static final String SP_NAME_VIP = "SP_NAME_VIP";
    private static final String VIP_FORM = "VIP_FORM";

    private static final String VIP_CATEGORY = "VIP_CATEGORY";

    public static void saveForm(String form) {
        BLSpUtils.getInstance().putString(SP_NAME_VIP, VIP_FORM, form);
    }

    public static FormModel getForm() {
        // A missing key reads as the empty default, which the check below turns into a new
        // FormModel.
        String form = BLSpUtils.getInstance().getString(SP_NAME_VIP, VIP_FORM, "");
        if (!TextUtils.isEmpty(form)) {
            return BLJsonUtils.fromJson(form, FormModel.class);
        }
        return new FormModel();
    }

    public static void saveCategory(String category){
        BLSpUtils.getInstance().putString(SP_NAME_VIP, VIP_CATEGORY, category);
    }

    public static List<ReferIdBean> getCategory(){
        String category = BLSpUtils.getInstance().getString(SP_NAME_VIP, VIP_CATEGORY,"");
        // The stored text is parsed as a JSON list of ReferIdBean. An empty or missing value
        // yields a new empty ArrayList.
        if (!TextUtils.isEmpty(category)) {
            return BLJsonUtils.fromJsonToList(category, ReferIdBean.class);
        }
        return new ArrayList<>();
    }
}
