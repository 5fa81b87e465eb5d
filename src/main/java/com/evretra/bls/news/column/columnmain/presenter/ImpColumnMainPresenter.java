/*
 * Builds the column home page. v2pGetData first shows any cached rows, then asks the model for
 * three lists: banners, hot authors and topics. Each success callback stores its list and calls
 * show(). show() waits until all three fields are non-null, fills an empty banner list from
 * topics, merges the lists into rows with ColumnMainRecyclerBean.formatData, caches the rows as
 * JSON and hands them to the view. Click callbacks from the adapters are routed to banner or
 * detail pages through the jump utilities.
 */
package com.evretra.bls.news.column.columnmain.presenter;

import com.evretra.bls.news.column.columnmain.entity.ColumnBaseBean;
import com.evretra.bls.news.column.columnmain.entity.ColumnMainRecyclerBean;
import com.evretra.bls.news.column.columnmain.interfaces.ColumnMainMVP;
import com.evretra.bls.news.column.columnmain.model.ImpColumnMainModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.module.common.db.CacheBean;
import com.evretra.bls.uilib.module.common.db.CacheDao;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.banner.BannerBean;
import com.evretra.bls.uilib.utils.banner.BannerJumpUtils;
import com.galvenia.common.json.BLJsonUtils;
import com.galvenia.common.utils.BLCollectionUtils;

import java.util.List;

public class ImpColumnMainPresenter
    extends ImpBasePresenter
    implements ColumnMainMVP.IPresenter {
  private final ColumnMainMVP.IView iView;
  /**
   * Built with this presenter so the model can report back through the m2p callbacks.
   */
  private final ColumnMainMVP.IModel iModel = new ImpColumnMainModel(this);
  /**Banner图数据*/
  private List<BannerBean> bannerData;
  /**热门作者*/
  private List<ColumnBaseBean> hotAuthorColumnList;
  /**热门专题*/
  private List<ColumnBaseBean> homeNewsColumnList;
  /**是否加载过缓存*/
  private boolean hasLoadCache = false;

  public ImpColumnMainPresenter(ColumnMainMVP.IView iView) {
    super(iView);
    this.iView = iView;
  }

  @Override
  public void v2pGetData() {
    List<ColumnMainRecyclerBean> beans;
    // show() saves under the same key, so this reads the rows from the last complete load; when
    // nothing is cached, only the requests below fill the page.
    String key = CacheBean.getColumnCacheKey();
    String data = CacheDao.find(key);
    beans = BLJsonUtils.fromJsonToList(data, ColumnMainRecyclerBean.class);

    if (BLCollectionUtils.isNotEmpty(beans)) {
      hasLoadCache = true;
      iView.p2vShowColumnMainInitData(beans);
    }

    // The three requests are independent and their callbacks may arrive in any order; show()
    // renders only after all three have succeeded.
    iModel.m2pGetBanner();
    iModel.m2pGetHotAuthorColumnList();
    iModel.m2pGetHomeNewsColumnList();

  }

  @Override
  public void m2pGetHotAuthorColumnList(
      boolean isSuccess,
      String msg,
      List<ColumnBaseBean> data) {

    // A failure only shows the message and leaves the field as it was (null on a first load), so
    // show() stays blocked until this list arrives.
    if (isSuccess) {
      hotAuthorColumnList = data;
      show();
    } else {
      iView.p2vShowMessage(msg);
    }
  }

  @Override
  public void m2pGetHomeNewsColumnList(
      boolean isSuccess,
      String msg,
      List<ColumnBaseBean> data) {
    if (isSuccess) {
      homeNewsColumnList = data;
      show();
    } else {
      iView.p2vShowMessage(msg);
    }
  }

  @Override public void m2pGetBanner(boolean isSuccess, String msg, List<BannerBean> data) {

    if (isSuccess) {
      bannerData = data;
      show();
    } else {
      iView.p2vShowMessage(msg);
    }
  }

  /**点击广告*/
  @Override public void m2pOnBannerClick(BannerBean bean) {

    BannerJumpUtils.bannerJump(bean);
  }

  @Override public void m2pOnItemClick(ColumnBaseBean bean) {

    // Authors open analyst or writer detail depending on isAnalyst; every other type opens topic
    // detail, which gets no cover image.
    if (bean.getType() == ColumnBaseBean.TYPE_AUTHOR) {
      if (bean.isAnalyst()) {

        PageJumpUtil.toAnalystDetail(bean.getId(), bean.getHeadImage(), bean.getCoverImage());
      } else {

        PageJumpUtil.toWriterDetail(bean.getId(), bean.getHeadImage(), bean.getCoverImage());
      }
    } else {
      PageJumpUtil.toTopicDetail(bean.getId(), bean.getHeadImage());
    }
  }

  @Override public void m2pJumpColumnList(int colColumnListType) {

    // The author type goes to the columnist page. Every other value is passed unchanged to the
    // generic column list.
    if (colColumnListType == ColumnBaseBean.TYPE_AUTHOR) {

      PageJumpUtil.startColumnist();
    } else {
      PageJumpUtil.startColumnList(colColumnListType);
    }
  }

  @Override public void m2pGetDataError(boolean isShowErrorView) {

    if (!hasLoadCache) iView.p2vShowError(isShowErrorView);
  }

  /**
   * The fields are not reset between loads, so on a refresh the first callback to succeed can
   * render with the other two lists from the previous load, and each later callback renders again.
   */
  private void show() {

    if (hotAuthorColumnList == null || homeNewsColumnList == null) {
      return;
    }

    if (bannerData == null) return;

    // Example: no banners and five topics builds banners from the first three topics, while two
    // topics build two. Once filled, the list is no longer empty, so later calls add nothing.
    if (bannerData.size() == 0) {//没有广告图，用专题构建最多3条广告图数据
      for (ColumnBaseBean columnBaseBean : homeNewsColumnList) {
        BannerBean bean = new BannerBean();
        bean.setAdTitle(columnBaseBean.getColumnName());
        BannerBean.ImageModelBean imageModel = new BannerBean.ImageModelBean();
        imageModel.setUrl(columnBaseBean.getHeadImage().getUrl());
        imageModel.setHigh(String.valueOf(columnBaseBean.getHeadImage().getHigh()));
        imageModel.setWidth(String.valueOf(columnBaseBean.getHeadImage().getWidth()));
        bean.setImageModel(imageModel);

        // A click on a built banner reaches BannerJumpUtils.bannerJump with this href type and the
        // whole topic serialized as JSON.
        bean.setAdHrefType(8); //跳转用
        bean.setAdHrefData(BLJsonUtils.toJson(columnBaseBean)); //跳转用
        bannerData.add(bean);

        if (bannerData.size() == 3) break;
      }
    }

    List<ColumnMainRecyclerBean> beans =
        ColumnMainRecyclerBean.formatData(bannerData, hotAuthorColumnList, homeNewsColumnList);


    String key = CacheBean.getColumnCacheKey();
    CacheDao.save(new CacheBean(key, BLJsonUtils.toJson(beans)));

    iView.p2vShowColumnMainInitData(beans);
  }
}
