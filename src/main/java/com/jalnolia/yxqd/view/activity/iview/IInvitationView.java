/*
 * Declares one callback that passes the list of InviteListBean entries from InvitationInfo.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.InvitationInfo;

import java.util.List;

public interface IInvitationView {
    void onGetInviteDataSuccess(List<InvitationInfo.InviteListBean> inviteListBeanList);
}
