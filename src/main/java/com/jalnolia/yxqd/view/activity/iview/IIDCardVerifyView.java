package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.Userinfo;

/**
 * Index tells which ID card image slot the upload fills.
 */
public interface IIDCardVerifyView {
    void onGetUserinfoSuccess(Userinfo userinfo);
    void onUploadFileSuccess(String imageUrl, int index);
}
