package com.jalnolia.yxqd.view.activity.iview;

/**
 * The file type tells which document slot the uploaded file fills.
 */
public interface IQualificationVerifyView {
    void onUploadFileSuccess(String fileUrl, int fileType);
    void onSubmitVerifySuccess();
}
