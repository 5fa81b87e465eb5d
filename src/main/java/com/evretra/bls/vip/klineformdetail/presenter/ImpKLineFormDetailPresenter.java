/*
 * Drives the K-line form detail list. On first load it builds the filter options from the locally
 * stored form settings. It then requests pages of 20 from the model and routes each result to the
 * view. The current filters (typeId, pair, period) and the last loaded page number are fields
 * shared by every query, so any filter change requeries page 1 with the new values. Results that
 * arrive while isAttach() is false are dropped. Item clicks go through an AndroidAOP join point,
 * which calls the dialog-opening body method.
 */
package com.evretra.bls.vip.klineformdetail.presenter;

import android.text.TextUtils;

import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.klineformdetail.interfaces.KLineFormDetailMVP;
import com.evretra.bls.vip.klineformdetail.model.ImpKLineFormDetailModel;
import com.evretra.bls.vip.klineformdetail.view.FromDetailDialog;
import com.evretra.bls.vip.utils.VipSpUtils;
import com.evretra.bls.vip.view.KLineFormBean;
import com.evretra.bls.vip.vipmain.entity.FormModel;
import com.evretra.bls.vip.vipmain.entity.ReferIdBean;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

public class ImpKLineFormDetailPresenter extends ImpBasePresenter implements KLineFormDetailMVP.IPresenter {

    //附加到model
    private final KLineFormDetailMVP.IModel iModel = new ImpKLineFormDetailModel(this);
    private final KLineFormDetailMVP.IView iView;
    /**
     * Null until the first v2pGetData call; once it is set, the filter setup is skipped, so later
     * calls only requery page 1.
     */
    private FormModel formModel;
    //当前数据
    private int typeId;//id
    private String pair;//pair
    private String period;//周期
    /**
     * Last page that returned rows; it advances only in m2pQuerySuccess for a non-empty list, so
     * after an empty or failed page v2pGetMore asks for the same next page again.
     */
    private int pageIndex;//页数
    //lazily created join point for the click-limited v2pClickItem
    private volatile AndroidAopJoinPoint v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOPField;

    public ImpKLineFormDetailPresenter(KLineFormDetailMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }

    @Override
    public void v2pGetData(String pairName, Boolean fromSkip) {
        if (formModel == null) {
            // Empty pair and period mean no filter, matching what the select methods store for
            // position 0.
            pair = "";
            period = "";
            formModel = VipSpUtils.getForm();
            List<ReferIdBean> category = VipSpUtils.getCategory();
            // Each of the three option lists ends up with an "all" entry at index 0, either as its
            // only item or inserted ahead of the stored items; position 0 in the select methods
            // relies on this.
            if (BLCollectionUtils.isEmpty(formModel.getFormTypes())) {
                //没有类型
                List<FormModel.FormTypesBean> list = new ArrayList<>();
                list.add(new FormModel.FormTypesBean(-1, BLResUtils.getString(R.string.vip_table_all_form)));
                formModel.setFormTypes(list);
            } else {
                formModel.getFormTypes().add(0, new FormModel.FormTypesBean(-1, BLResUtils.getString(R.string.vip_table_all_form)));
            }
            if (BLCollectionUtils.isEmpty(formModel.getPeriods())) {
                //没有周期
                List<String> list = new ArrayList<>();
                list.add(BLResUtils.getString(R.string.vip_table_all_period));
                formModel.setPeriods(list);
            } else {
                formModel.getPeriods().add(0, BLResUtils.getString(R.string.vip_table_all_period));
                // With periods stored, the default is the first real period, now at index 1; e.g.
                // stored [1H, 4H] becomes [all, 1H, 4H] and period is 1H.
                period = formModel.getPeriods().get(1);
            }
            if (BLCollectionUtils.isEmpty(formModel.getPairs())) {
                //没有商品
                List<String> list = new ArrayList<>();
                list.add(BLResUtils.getString(R.string.vip_table_all_varieties));
                formModel.setPairs(list);
            } else {
                // Normal entry keeps pairName only if it is one of the stored pairs; otherwise
                // pair stays empty and all varieties are queried.
                if (!fromSkip) {
                    //正常进入
                    for (int i = 0; i < formModel.getPairs().size(); i++) {
                        if (formModel.getPairs().get(i).equals(pairName)) {
                            pair = pairName;
                            break;
                        }
                    }
                } else {
                    //从行情 等地进入
                    if (BLCollectionUtils.isNotEmpty(category)){
                        // Entry from elsewhere looks pairName up by currency in the first
                        // category's list and uses the matching entry's default currency as the
                        // pair.
                        for (int i = 0; i < category.get(0).getList().size(); i++) {
                            if (TextUtils.equals(pairName,category.get(0).getList().get(i).getCurrency())) {
                                pair = category.get(0).getList().get(i).getDefaultCurrency();
                                break;
                            }
                        }
                    }
                }

                // Inserted after the search, so the loops above scan only the stored pairs.
                formModel.getPairs().add(0, BLResUtils.getString(R.string.vip_table_all_varieties));
            }
            // The first type is the inserted "all" entry, so typeId starts at -1.
            typeId = formModel.getFormTypes().get(0).getId();
            showFilterTitle();
        }
        // Runs on every call, not only the first, and always restarts at page 1.
        queryFrom(1);
    }

    private void showFilterTitle() {
        // The title uses the first type's name, which is the "all" entry, together with the
        // current pair and period strings.
        iView.p2vShowTitle(formModel.getFormTypes().get(0).getName(), pair, period, formModel);
    }

    @Override
    public void v2pGetMore() {
        // Requests the page after the last one that returned rows; e.g. once pages 1 and 2 have
        // loaded, this asks for page 3.
        queryFrom(pageIndex + 1);
    }


    @Override
    public void m2pQuerySuccess(List<KLineFormBean> list, int pageIndex) {
        if (!isAttach()) return;
        // A null or empty list shows the empty state on any page, including page 1, and leaves
        // pageIndex unchanged.
        if (list == null || list.size() < 1) {
            iView.p2vShowEmpty();
        } else {
            this.pageIndex = pageIndex;
            if (pageIndex == 1) {
                iView.p2vShowFirst(list);
            } else {
                iView.p2vShowMore(list);
            }
        }
    }

    @Override
    public void m2pQueryFailure(boolean showError, String message, int pageIndex) {
        if (!isAttach()) return;
        // A failed first page shows the error state with the showByAlert flag, while a failed
        // later page only shows the message; pageIndex stays as it was.
        if (pageIndex == 1) {
            iView.p2vShowError(showError);
        } else {
            iView.p2vShowMessage(message);
        }
    }

    private void queryFrom(int pageIndex) {
        // Every query sends the current filter fields with a fixed page size of 20.
        iModel.p2mQueryFrom(typeId, pair, period, pageIndex, 20);
    }

    /**
     * Body of the click handler, reached only through the join point and its invoker class; it
     * opens FromDetailDialog for the clicked bean using the view's context.
     */
    @AopKeep
    public final void v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOP(KLineFormBean bean) {
        new FromDetailDialog(iView.p2vGetContext())
                .Builder()
                .setData(bean)
                .show();
    }

    //id 筛选
    @Override
    public void v2pSelectType(int position) {
        this.typeId = position;
        queryFrom(1);
    }

    //pair 筛选
    @Override
    public void v2pSelectPair(String pair, int position) {
        // Position 0 is the inserted "all" entry, stored as an empty pair, which means no pair
        // filter.
        if (position == 0)
            this.pair = "";
        else
            this.pair = pair;
        queryFrom(1);
    }

    //周期筛选
    @Override
    public void v2pSelectPeriod(String period, int position) {
        // As with pairs, position 0 clears the period filter.
        if (position == 0)
            this.period = "";
        else
            this.period = period;
        queryFrom(1);
    }

    @Override
    @AopKeep
    @BLFastClickLimit
    public void v2pClickItem(KLineFormBean bean) {
        try {
            // Double-checked locking on the volatile field builds the join point once per
            // presenter; the second null check inside the lock stops two threads from each
            // creating one.
            if (v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOPField == null) {
                synchronized (this) {
                    if (v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOPField == null) {
                        // The join point receives the invoker class name, the declaring class, the
                        // public method name, the body method name, and this presenter as its
                        // target.
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_klineformdetail_presenter_ImpKLineFormDetailPresenter$Invoke80308c6b5d7a9881d0c0ba7e71de8b55",
                                ImpKLineFormDetailPresenter.class, "v2pClickItem",
                                "v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOP", false, this);
                        point.setCutMatchClassNames(new String[0]);
                        // The argument classes, parameter names and void return type describe the
                        // single bean parameter to the AOP runtime.
                        point.setArgClasses(new Class[]{KLineFormBean.class});
                        point.setParamNames(new String[]{"bean"});
                        point.setReturnClass(void.class);
                        // The invoker instance casts its arguments back and calls the body method
                        // with the bean.
                        point.setInvokeMethod(new ImpKLineFormDetailPresenter$Invoke80308c6b5d7a9881d0c0ba7e71de8b55(),
                                false);
                        v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOPField = point;
                    }
                }
            }
            // Every click runs through joinPointExecute with the bean, and the body is reached
            // from there rather than called directly.
            v2pClickItem$$8e12c7d117eda7329c1faf0029b24f77$$AndroidAOPField.joinPointExecute(new Object[]{bean}, null);
        } catch (Throwable undeclared$) {
            // Any Throwable from the join point, checked or not, is rethrown as it is instead of
            // being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    //rethrows any throwable without wrapping it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so a checked Throwable leaves without a throws
        // clause; the RuntimeException return type only lets callers write throw rethrow$(...),
        // which tells the compiler that path ends.
        throw (T) thrown;
    }
}
