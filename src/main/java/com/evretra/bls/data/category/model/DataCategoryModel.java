/*
 * Builds a fixed list of ten ImportantDataBean entries from string and drawable resources and
 * returns it by calling the presenter back. Nothing is loaded from storage or network, so
 * m2pGetCateoriesSuccess runs before p2mGetCategories returns. The add order is the display order:
 * with the fragment's three-column grid, speculation, pending and support fill the first row, and
 * the tenth entry, economic, sits alone on the fourth row.
 */
package com.evretra.bls.data.category.model;

import com.evretra.bls.data.category.interfaces.DataCategoryMVP;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.module.macrodata.db.ImportantDataBean;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class DataCategoryModel implements DataCategoryMVP.IModel {


    /**
     * The presenter this model reports to; p2mGetCategories returns nothing and gives its result
     * only through this callback.
     */
    private final DataCategoryMVP.IPresenter iPresenter;

    public DataCategoryModel(DataCategoryMVP.IPresenter iPresenter) {
        this.iPresenter = iPresenter;
    }

    @Override
    public void p2mGetCategories() {
        // A new list is built on every call, and the adapter keeps this reference, so a later call
        // swaps in a separate list.
        List<ImportantDataBean> categories = new ArrayList<>();
        // These first four entries share 2 as the third argument and an empty string as the
        // fourth; their last argument counts 1 to 4 in add order.
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_category_speculation),
                        R.drawable.macro_icon_category_speculation,
                        2,
                        "",
                        1
                )
        );
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.uilib_share_pending),
                        R.drawable.macro_icon_category_holding,
                        2,
                        "",
                        2
                )
        );
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.uilib_share_support),
                        R.drawable.macro_icon_category_resistance,
                        2,
                        "",
                        3
                )
        );
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_category_fx),
                        R.drawable.macro_icon_category_fx,
                        2,
                        "",
                        4
                )
        );
        // The four entries from here use 3 as the third argument and carry a JSON string as the
        // fourth, passed through unparsed; their last arguments run 2, 1, 3, 4, so they do not
        // follow add order.
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_category_cftc),
                        R.drawable.macro_icon_category_cftc,
                        3,
                        "{\"selectTime\":1603728000,\"mechanismId\":2,\"typeId\":6}",
                        2
                )
        );
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_category_cme),
                        R.drawable.macro_icon_category_cme,
                        3,
                        "{\"selectTime\":1604332800,\"mechanismId\":1,\"typeId\":3}",
                        1
                )
        );
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_category_etf),
                        R.drawable.macro_icon_category_etf,
                        3,
                        "{\"typeId\":10}",
                        3
                )
        );
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_category_lme),
                        R.drawable.macro_icon_category_lme,
                        3,
                        "{\"selectTime\":1604246400,\"mechanismId\":4,\"typeId\":1}",
                        4
                )
        );
        // The last two entries use 4 and 1 as the third argument, an empty string, and 0 as the
        // last argument.
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_category_roi),
                        R.drawable.macro_icon_category_roi,
                        4,
                        "",
                        0
                )
        );
        categories.add(
                new ImportantDataBean(
                        BLResUtils.getString(R.string.macrodata_economic),
                        R.drawable.macro_ic_macro_economy,
                        1,
                        "",
                        0
                )
        );


        // The callback runs synchronously on the caller's thread, so the view gets its data inside
        // the same v2pGetCategories call.
        iPresenter.m2pGetCateoriesSuccess(categories);
    }
}
