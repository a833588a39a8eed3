/*
 * Turns the results of three server calls into callbacks on MineFragment: the user profile, an
 * avatar upload and the banner. Each public method gives a StringCallback to MineModel or
 * HomeModel. Gson parses the response body into BaseData of the expected type. The callback then
 * either passes the data to the fragment or sends the error code to onTokenInvalid or showError.
 * The three methods handle the loading dialog differently, so a caller has to know which ones open
 * it.
 */
package com.jalnolia.yxqd.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.UploadIDCardInfo;
import com.jalnolia.yxqd.bean.Userinfo;
import com.jalnolia.yxqd.model.HomeModel;
import com.jalnolia.yxqd.model.MineModel;
import com.jalnolia.yxqd.view.fragment.MineFragment;

import java.util.Map;

/**
 * Description ：MinePresenter 我的 Presenter 层
 */

public class MinePresenter {
    /**
     * The fragment that receives every result; the presenter holds it for its whole lifetime.
     */
    private final MineFragment mView;
    private final MineModel mModel;
    /**
     * Supplies the banner request, which sits on the home model rather than MineModel.
     */
    private final HomeModel homeModel;

    /**
     * Each presenter creates its own model instances.
     */
    public MinePresenter(MineFragment view) {
        this.mView = view;
        mModel = new MineModel();
        homeModel = new HomeModel();
    }

    /**
     * This method never opens the loading dialog, yet both callbacks hide it, so a caller that
     * wants a spinner must call showDialog first. On success getData is passed on even when it is
     * null.
     */
    public void selectUserinfo(Map<String, Object> params) {
        mModel.selectUserinfo(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // Userinfo for the data field instead of a generic map.
                BaseData<Userinfo> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<Userinfo>>(){}.getType());
                if (baseData.isSucceed()) {
                    mView.onGetUserinfoSuccess(baseData.getData());
                } else {
                    // Codes 1001 and 1003 get fixed messages and 1002 and 1005 both go to
                    // onTokenInvalid. Any other code shows the server's message, or the fixed
                    // fallback when that message is null or empty.
                    switch (baseData.getError_code()) {
                        case 1001:
                            mView.showError("查询用户信息失败");
                            break;
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("请求失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The dialog is hidden before the error is shown, the same order as in onSuccess.
                mView.hiddenDialog();
                mView.showError("网络错误");
            }
        });
    }

    /**
     * Unlike selectUserinfo, this opens the dialog itself. The returned filename is not passed to
     * the view, which only gets a success text through showError.
     */
    public void uploadImage(Map<String, Object> params) {
        mView.showDialog();
        mModel.uploadImage(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mView.hiddenDialog();
                BaseData<UploadIDCardInfo> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<UploadIDCardInfo>>(){}.getType());
                // Success needs all three conditions. A true flag with null data or an empty
                // filename still drops into the error switch below.
                if (baseData.isSucceed() && baseData.getData() != null &&
                        !TextUtils.isEmpty(baseData.getData().getFilename())) {
                    mView.showError("头像设置成功");
                } else {
                    // There is no 1001 case here, so code 1001 falls to default and shows the
                    // server message or the upload fallback.
                    switch (baseData.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        case 1003:
                            mView.showError("缺少访问参数");
                            break;
                        default:
                            if (TextUtils.isEmpty(baseData.getError_message())) {
                                mView.showError("头像上传失败");
                            } else {
                                mView.showError(baseData.getError_message());
                            }
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.showError("头像上传失败");
            }
        });
    }



    /**
     * The dialog is never opened here and is hidden only for codes 1002 and 1005. Every other
     * outcome, network failure included, calls onGetHomeBannerSuccess, where null means no banner,
     * so the view must accept null.
     */
    public void selectBanner() {
        homeModel.selectHomeBanner(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseData<HomeBannerInfo> baseData = new Gson().fromJson(response.body(),
                        new TypeToken<BaseData<HomeBannerInfo>>(){}.getType());
                // For example, a true flag with null data and an unlisted error code ends up as
                // onGetHomeBannerSuccess(null) through the default branch.
                if (baseData.isSucceed() && baseData.getData() != null) {
                    //返回数据成功
                    mView.onGetHomeBannerSuccess(baseData.getData());
                } else {
                    //返回数据失败
                    switch (baseData.getError_code()) {
                        case 1002:
                        case 1005:
                            //登录失效或者账号异地登陆
                            mView.hiddenDialog();
                            mView.onTokenInvalid();
                            break;
                        default:
                            //其他情况下直接传个null的参数回去
                            mView.onGetHomeBannerSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                //网络错误，不考虑其他情况，直接将null对象传给View处理
                mView.onGetHomeBannerSuccess(null);
            }
        });
    }

}
