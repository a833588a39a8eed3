/*
 * Holds one page of invited users as a list of the nested InviteListBean type, each carrying the
 * user's mobile, verification status, recharge status and creation time.
 */
package com.jalnolia.yxqd.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of invited users.
 */
public class InvitationInfo implements Serializable {
    private List<InviteListBean> list;

    public List<InviteListBean> getList() {
        return list;
    }

    /**
     * One invited user.
     */
    public static class InviteListBean implements Serializable {
        private String mobile;
        private int card_status;  //0 未认证 1 已认证 2 认证中
        /**
         * Recharge status is text, unlike the int card_status beside it.
         */
        private String status;  //充值状态
        private String created_at;

        public String getMobile() {
            return mobile;
        }

        public int getCard_status() {
            return card_status;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated_at() {
            return created_at;
        }
    }
}
