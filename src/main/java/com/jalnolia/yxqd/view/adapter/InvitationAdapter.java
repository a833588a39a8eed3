/*
 * Shows one invited user per row: mobile number, a verification label decoded from card_status,
 * the recharge status and the registration time, each with a label prefix. LoadMoreModule allows
 * further pages to be appended.
 */
package com.jalnolia.yxqd.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.InvitationInfo;

public class InvitationAdapter extends BaseQuickAdapter<InvitationInfo.InviteListBean, BaseViewHolder> implements LoadMoreModule {
    public InvitationAdapter() {
        super(R.layout.invite_item_view);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationInfo.InviteListBean item) {

        helper.setText(R.id.telephone, item.getMobile());
        String card_status;
        // Card status 1 shows 已认证 and 2 shows 认证中; 0 and any unknown code show 未认证.
        switch (item.getCard_status()) {
            case 1:
                card_status = "已认证";
                break;

            case 2:
                card_status = "认证中";
                break;

            case 0:
            default:
                card_status = "未认证";
                break;
        }
        helper.setText(R.id.verify_status, "认证状态：" + card_status);
        // The status is shown exactly as it arrives, with no mapping.
        helper.setText(R.id.recharge_status, "充值状态：" + item.getStatus());

        helper.setText(R.id.create_time, "注册时间：" + item.getCreated_at());

    }

}
