package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.DeliverySetting;

public interface IDeliverySettingView {

    void onGetDeliverySettingSuccess(DeliverySetting deliverySetting);

    /**
     * Index is the position of the setting whose status changed.
     */
    void onUpdateDeliverySettingStatusSuccess(int index);

    void onUpdateSettingSuccess();
}
