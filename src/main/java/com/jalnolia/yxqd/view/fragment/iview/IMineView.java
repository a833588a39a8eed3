/*
 * Callbacks an account screen implements to receive the loaded Userinfo and HomeBannerInfo once
 * their requests succeed.
 */
package com.jalnolia.yxqd.view.fragment.iview;

import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.Userinfo;

public interface IMineView {


    void onGetUserinfoSuccess(Userinfo userinfo);

    void onGetHomeBannerSuccess(HomeBannerInfo homeBannerInfo);
}
