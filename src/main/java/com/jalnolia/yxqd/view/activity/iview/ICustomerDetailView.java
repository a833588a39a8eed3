/*
 * Three callbacks for a customer screen: CustomerData details, plus two calls that carry no data
 * for a loan result and a return-order result.
 */
package com.jalnolia.yxqd.view.activity.iview;

import com.jalnolia.yxqd.bean.CustomerData;

public interface ICustomerDetailView {
    void onGetCustomerDetailSuccess(CustomerData customerData);

    void onCustomerLoanSuccess();

    void onReturnOrderSuccess();
}
