/*
 * Callbacks for the main screen: an AppUpdateInfo result, an unread count as an int, and a
 * HomeBanner advertisement.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.AppUpdateInfo;
import com.jalnolia.yxqd.bean.HomeBanner;

public interface IMainView {
    void onGetUpdateInfoSuccess(AppUpdateInfo appUpdateInfo);

    void onGetUnreadCountSuccess(int unreadCount);

    void onGetMainAdvertSuccess(HomeBanner homeBanner);
}
