package com.jalnolia.yxqd.bean;

import java.io.Serializable;

/**
 * One message of the message list.
 */
public class CMessage implements Serializable {
    private int id;
    private int type;  //0 带跳转动作
    private String title;
    private String content;
    private String created_at;
    private int status;  //1 已读
    private String action;  //h5_detail 网页, good_detail 订单详情
    /**
     * JSON text with the target of the action, {"url":...} or {"good_id":...}.
     */
    private String action_data;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getStatus() {
        return status;
    }

    public String getAction() {
        return action;
    }

    /**
     * Raw JSON text that is not parsed here; which key it holds depends on action.
     */
    public String getAction_data() {
        return action_data;
    }

    /**
     * status is the only field that can change after loading, so a message can be marked read (1)
     * in place.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
