package com.jalnolia.yxqd.view.activity.iview;

/**
 * Index tells which document slot the uploaded file fills.
 */
public interface IQualificationVerifyView {
    void onUploadFileSuccess(String fileUrl, int index);
    void onSubmitVerifySuccess();
}
