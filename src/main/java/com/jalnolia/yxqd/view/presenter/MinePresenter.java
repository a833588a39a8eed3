/*
 * Serves MineFragment with three requests: user info and avatar upload through MineModel, and the
 * banner list through HomeModel. Each callback parses the body with Gson into BaseData and
 * branches first on the success flag, then on the error code. Codes 1002 and 1005 lead to
 * onTokenInvalid in every method. Other codes produce a toast or a null result. uploadImage calls
 * showDialog() before its request. selectUserinfo calls dismiss() in both callbacks but does not
 * call showDialog(). selectBanner calls dismiss() only on its token branch.
 */
package com.jalnolia.yxqd.view.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.UploadIDCardInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.fragment.MineFragment;
import com.jalnolia.yxqd.view.model.HomeModel;
import com.jalnolia.yxqd.view.model.MineModel;

import java.util.Map;

public class MinePresenter extends BasePresenter {

    private final MineFragment mView;
    private final MineModel mModel;
    private final HomeModel homeModel;

    public MinePresenter(MineFragment view) {
        this.mView = view;
        this.mModel = new MineModel();
        homeModel = new HomeModel();
    }

    /**
     * 查询用户信息
     */
    public void selectUserinfo(Map<String, Object> params) {
        mModel.selectUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<Userinfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<Userinfo>>() {
                }.getType());

                if (data.isSucceed()) {
                    // Success passes getData() straight through, so the fragment's handler must
                    // cope with a null Userinfo.
                    mView.onGetUserinfoSuccess(data.getData());
                } else {
                    // 1001 and 1003 get fixed toasts. The default branch shows the server's
                    // error_message, or "请求失败" (request failed) when that is null or empty.
                    switch (data.getError_code()) {
                        case 1001:
                            mView.showToast("查询用户信息失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showToast("请求失败");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                // A transport failure shows a toast only; onGetUserinfoSuccess is not called.
                mView.showToast("网络错误");
            }
        });
    }

    /**
     * 上传头像图片
     */
    public void uploadImage(Map<String, Object> params) {
        mView.showDialog();
        mModel.uploadImage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<UploadIDCardInfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<UploadIDCardInfo>>() {
                }.getType());
                // The flag alone is not enough here: success also needs a payload whose filename
                // is non-empty. A succeeded response without a filename falls into the switch
                // below and ends in a toast unless its code is listed.
                if (data.isSucceed() && data.getData() != null && !TextUtils.isEmpty(data.getData().getFilename())) {
                    // Only a toast follows; the returned filename is not passed on to the view.
                    mView.showToast("头像设置成功");
                } else {
                    switch (data.getError_code()) {
                        case 1005:
                        case 1002:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showToast("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(data.getError_message())) {
                                mView.showToast("头像上传失败");
                            } else {
                                mView.showToast(data.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.showToast("头像上传失败");
            }
        });
    }

    public void selectBanner() {
        homeModel.selectHomeBanner(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<HomeBannerInfo> data = gson.fromJson(response.body(), new TypeToken<BaseData<HomeBannerInfo>>() {
                }.getType());

                // A succeeded response without a payload also enters the switch. Unless its code
                // is 1002 or 1005, it reports a null banner.
                if (data.isSucceed() && data.getData() != null) {
                    mView.onGetHomeBannerSuccess(data.getData());
                } else {
                    switch (data.getError_code()) {
                        case 1002:
                        case 1005:
                            // In this method, this token branch is the only place dismiss() is
                            // called.
                            mView.dismiss();
                            mView.onTokenInvalid();
                            break;
                        default:
                            mView.onGetHomeBannerSuccess(null);
                            break;
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure reports a null banner, as the default branch does, so the
                // view hears back on every path except the token codes.
                mView.onGetHomeBannerSuccess(null);
            }
        });
    }
}
