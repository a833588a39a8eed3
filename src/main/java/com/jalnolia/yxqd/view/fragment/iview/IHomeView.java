/*
 * Callbacks a home screen implements so the results of the banner, four-icon, loan list and
 * navigation bar requests can be handed back once each load succeeds.
 */
package com.jalnolia.yxqd.view.fragment.iview;

import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.LoadList;
import com.jalnolia.yxqd.bean.OrderNavListInfo;

import java.util.List;

public interface IHomeView {

    void onGetHomeBannerSuccess(HomeBannerInfo homeBannerInfo);

    void onGetFourIconSuccess(List<HomeBanner> list);

    void onGetLoanListSuccess(LoadList loadList);

    void onGetNavigationBarDataSuccess(List<OrderNavListInfo.DataBean> dataBeans);
}
