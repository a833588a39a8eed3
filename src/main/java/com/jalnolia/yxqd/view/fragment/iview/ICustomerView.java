/*
 * Callback a customer screen implements to receive the loaded Customer list.
 */
package com.jalnolia.yxqd.view.fragment.iview;

import com.jalnolia.yxqd.bean.Customer;

import java.util.List;

public interface ICustomerView {

    void onGetCustomerSuccess(List<Customer> list);

}
