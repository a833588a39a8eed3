package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.DeliverySetting;

public interface IDeliverySettingView {

    void onGetDeliverySettingSuccess(DeliverySetting deliverySetting);

    /**
     * Status is the new delivery status that was saved, 1 for on and 0 for off.
     */
    void onUpdateDeliverySettingStatusSuccess(int status);

    void onUpdateSettingSuccess();
}
