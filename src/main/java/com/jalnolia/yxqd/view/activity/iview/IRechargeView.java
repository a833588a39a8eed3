/*
 * Callbacks for a recharge screen: a payment info string, a WechatInfo, a RechargeInfo, and a list
 * of HomeBanner advertisements.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.HomeBanner;
import com.jalnolia.yxqd.bean.RechargeInfo;
import com.jalnolia.yxqd.bean.WechatInfo;

import java.util.List;

public interface IRechargeView {
    void onGetAlipayInfoSuccess(String alipayInfo);

    void onGetWechatPayInfoSuccess(WechatInfo wechatInfo);

    void onGetRechargeInfoSuccess(RechargeInfo rechargeInfo);

    void onGetAdvertisementListSuccess(List<HomeBanner> listBean);
}
