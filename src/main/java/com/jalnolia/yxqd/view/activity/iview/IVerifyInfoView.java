/*
 * Declares one callback that passes the fetched Userinfo to the implementing view.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.Userinfo;

public interface IVerifyInfoView {
    void onGetUserinfoSuccess(Userinfo userinfo);
}
