package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.Userinfo;

/**
 * The type tells which ID card image slot the upload fills.
 */
public interface IIDCardVerifyView {
    void onGetUserinfoSuccess(Userinfo userinfo);
    void onUploadFileSuccess(String imageUrl, int type);
}
