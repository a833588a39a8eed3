/*
 * Declares one callback that hands a list of City objects to the implementing view.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.City;

import java.util.List;

public interface ICityView {
    void onGetCitySuccess(List<City> cityList);
}
