/*
 * Fetches the home screen's data through a HomeModel and passes each parsed reply to the
 * HomeFragment it was built with. Each public method sends one request and does its work in the
 * callback. The callback parses the body with Gson into a BaseData of the matching bean, then
 * calls one of the fragment's success methods with the data, or with null on failure. The banner
 * and loan-list requests route error codes 1002 and 1005 to the fragment's onTokenInvalid instead.
 * No state is kept between calls beyond the fragment and model references.
 */
package com.jalnolia.yxqd.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.FunctionBarInfo;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.LoadList;
import com.jalnolia.yxqd.bean.OrderNavListInfo;
import com.jalnolia.yxqd.model.HomeModel;
import com.jalnolia.yxqd.view.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * HomeFragment 的 P层
 */
public class HomePresenter {
    /**
     * The anonymous callbacks read this field, so a reply that arrives later still calls into this
     * same fragment.
     */
    private final HomeFragment mView;
    private final HomeModel mModel;

    /**
     * Creates its own HomeModel, so each presenter instance uses a separate model object.
     */
    public HomePresenter(HomeFragment homeFragment) {
        mView = homeFragment;
        mModel = new HomeModel();
    }

    /**
     * 获取banner data数据
     */
    public void selectHomeBanner() {
        // A reply whose success flag is false, or whose data object is null, falls through to the
        // error-code check below.
        mModel.selectHomeBanner(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                BaseData<HomeBannerInfo> baseData = new Gson().fromJson(json, new TypeToken<BaseData<HomeBannerInfo>>() {
                }.getType());
                if (baseData.isSucceed() && baseData.getData() != null) {
                    mView.onGetHomeBannerSuccess(baseData.getData());
                } else {
                    int code = baseData.getError_code();
                    // Codes 1002 and 1005 hide the dialog and call onTokenInvalid; any other code
                    // passes null, e.g. code 1003 ends in onGetHomeBannerSuccess(null).
                    if (code == 1002 || code == 1005) {
                        mView.hiddenDialog();
                        mView.onTokenInvalid();
                    } else  {
                        mView.onGetHomeBannerSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A transport failure reports the same null that a rejected reply with a non-token
                // code gets.
                mView.onGetHomeBannerSuccess(null);
            }
        });
    }

    /**
     * The view receives the inner list taken from FunctionBarInfo, not the wrapper; every failure,
     * including codes 1002 and 1005, passes null, with no token handling here.
     */
    public void selectFourIcon() {
        mModel.getFunctionBar(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                BaseData<FunctionBarInfo> baseData = new Gson().fromJson(json, new TypeToken<BaseData<FunctionBarInfo>>() {
                }.getType());
                if (baseData.isSucceed() && baseData.getData() != null) {
                    mView.onGetFourIconSuccess(baseData.getData().getData());
                } else {
                    mView.onGetFourIconSuccess(null);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetFourIconSuccess(null);
            }
        });
    }

    public void getOrderNavList() {
        mModel.getOrderNavList(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                BaseData<OrderNavListInfo> baseData = new Gson().fromJson(json, new TypeToken<BaseData<OrderNavListInfo>>() {
                }.getType());
                // Only a successful reply whose inner list holds at least one entry reaches the
                // view; a rejected reply or an empty list calls nothing on the view, while onError
                // passes null.
                if (baseData.isSucceed() && baseData.getData() != null && baseData.getData().getData() != null && baseData.getData().getData().size() != 0) {
                    List<String> titleList = new ArrayList<>();
                    for (OrderNavListInfo.DataBean bean : baseData.getData().getData()) {
                        titleList.add(bean.getTitle());
                    }
                    mView.onGetNavigationBarDataSuccess(baseData.getData().getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.onGetNavigationBarDataSuccess(null);
            }
        });
    }

    /**
     * 贷款列表
     */
    public void selectLoanList(Map<String, String> map) {
        // The map goes straight to the model, and both callbacks hide the dialog before parsing,
        // so it closes whatever the reply holds.
        mModel.selectLoanList(map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.e("fsw--", response.body());
                mView.hiddenDialog();
                BaseData<LoadList> baseData = new Gson().fromJson(response.body(), new TypeToken<BaseData<LoadList>>() {
                }.getType());
                if (baseData.isSucceed() && baseData.getData() != null) {
                    mView.onGetLoanListSuccess(baseData.getData());
                } else {
                    int code = baseData.getError_code();
                    // Codes 1002 and 1005 call onTokenInvalid without also passing a null list;
                    // every other failure code passes null.
                    if (code == 1002 || code == 1005) {
                        mView.onTokenInvalid();
                    } else {
                        mView.onGetLoanListSuccess(null);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.hiddenDialog();
                mView.onGetLoanListSuccess(null);
            }
        });
    }

}
