/*
 * Declares one callback that passes the loaded ProvinceData to the implementing view.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.ProvinceData;

public interface IProvinceView {

    void onGetProvinceSuccess(ProvinceData provinceData);
}
