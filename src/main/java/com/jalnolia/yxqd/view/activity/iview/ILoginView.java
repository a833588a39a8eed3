/*
 * Callbacks for a login screen: a completed auth-code request, the LoginInfo from a login, and the
 * fetched Userinfo.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.LoginInfo;
import com.jalnolia.yxqd.bean.Userinfo;

public interface ILoginView {
    void onGetAuthCodeSuccess();

    void onLoginSuccess(LoginInfo loginInfo);

    void onGetUserinfoSuccess(Userinfo userinfo);
}
