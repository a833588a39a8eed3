/*
 * Fetches four pieces of home-screen data for HomeFragment through HomeModel: the banner, the
 * function-bar icons, the order navigation tabs and a loan list. Each reply is parsed with Gson
 * into BaseData, and its payload goes to a matching fragment callback. Most failures pass null to
 * that same callback, so the fragment must accept null. A failed or empty navigation reply calls
 * nothing. Only the banner and loan-list requests check codes 1002 and 1005 and route them to
 * onTokenInvalid. No method opens a dialog, though the banner and loan-list paths call dismiss.
 */
package com.jalnolia.yxqd.view.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.jalnolia.yxqd.bean.BaseData;
import com.jalnolia.yxqd.bean.FunctionBarInfo;
import com.jalnolia.yxqd.bean.HomeBannerInfo;
import com.jalnolia.yxqd.bean.LoadList;
import com.jalnolia.yxqd.bean.OrderNavListInfo;
import com.jalnolia.yxqd.view.base.presenter.BasePresenter;
import com.jalnolia.yxqd.view.fragment.HomeFragment;
import com.jalnolia.yxqd.view.model.HomeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页数据
 */

public class HomePresenter extends BasePresenter {

    private final HomeFragment mView;
    private final HomeModel mModel;

    public HomePresenter(HomeFragment view) {
        this.mView = view;
        mModel = new HomeModel();
    }


    public void selectHomeBanner() {
        mModel.selectHomeBanner(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<HomeBannerInfo> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<HomeBannerInfo>>() {
                }.getType());
                if (resultData.isSucceed() && resultData.getData() != null) {
                    mView.onGetHomeBannerSuccess(resultData.getData());
                } else {
                    // Reached both by failed replies and by a success with no data. In either case
                    // only a token code diverts to dismiss and onTokenInvalid, and everything else
                    // delivers null.
                    switch (resultData.getError_code()) {
                        case 1002:
                        case 1005:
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
                // A network failure reports the same null as a server failure, so the fragment
                // sees one empty state for both.
                mView.onGetHomeBannerSuccess(null);
            }
        });
    }

    public void selectFourIcon() {
        mModel.getFunctionBar(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseData<FunctionBarInfo> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<FunctionBarInfo>>() {
                }.getType());
                if (resultData.isSucceed() && resultData.getData() != null) {
                    // The payload wraps its own data field, and only that inner value reaches the
                    // fragment. It may still be null, since only the outer object is checked.
                    mView.onGetFourIconSuccess(resultData.getData().getData());
                } else {
                    // Error codes are not examined here, so even a token code just yields null.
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
                Gson gson = new Gson();
                BaseData<OrderNavListInfo> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<OrderNavListInfo>>() {
                }.getType());
                // All four checks must pass, including a non-empty inner list. A reply that fails
                // any of them leaves the fragment uncalled, whereas onError below passes null.
                if (resultData.isSucceed() && resultData.getData() != null && resultData.getData().getData() != null && resultData.getData().getData().size() != 0) {
                    List<String> titleList = new ArrayList<>();
                    for (OrderNavListInfo.DataBean bean : resultData.getData().getData()) {
                        titleList.add(bean.getTitle());
                    }
                    // The fragment receives the bean list itself.
                    mView.onGetNavigationBarDataSuccess(resultData.getData().getData());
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
     * 查询贷款列表
     */
    public void selectLoanList(Map<String, String> params) {
        mModel.selectLoanList(params, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the dialog closes whichever branch follows.
                mView.dismiss();
                Gson gson = new Gson();
                BaseData<LoadList> resultData = gson.fromJson(response.body(), new TypeToken<BaseData<LoadList>>() {
                }.getType());
                if (resultData.isSucceed() && resultData.getData() != null) {
                    mView.onGetLoanListSuccess(resultData.getData());
                } else {
                    // Only token codes leave the list callback uncalled; every other failure,
                    // including a success without data, delivers null.
                    switch (resultData.getError_code()) {
                        case 1002:
                        case 1005:
                            mView.onTokenInvalid();
                            break;
                        default:
                            mView.onGetLoanListSuccess(null);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mView.dismiss();
                mView.onGetLoanListSuccess(null);
            }
        });
    }

}
