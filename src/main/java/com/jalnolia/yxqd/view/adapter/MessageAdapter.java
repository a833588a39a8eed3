/*
 * Shows one message per row with title, content, a formatted time and an unread marker driven by
 * status.
 */
package com.jalnolia.yxqd.view.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.CMessage;
import com.jalnolia.yxqd.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MessageAdapter extends BaseQuickAdapter<CMessage, BaseViewHolder> implements LoadMoreModule {

    /**
     * The pattern matches created_at after its 'T' becomes a space and its 'Z' is removed; with no
     * zone in the pattern, parsing uses the device's default time zone.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public MessageAdapter() {
        super(R.layout.item_view_message_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, CMessage item) {

        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.content, item.getContent());

        String time = "";
        if (!TextUtils.isEmpty(item.getCreated_at())) {
            try {
                // The normalized text is parsed into a Date, and its milliseconds are formatted by
                // DateUtils.getShortTime.
                Date date = sdf.parse(item.getCreated_at().replace("T", " ").replace("Z", ""));
                time = DateUtils.getShortTime(date.getTime());
            } catch (ParseException e) {
                // If parsing fails, the normalized string is shown as it is.
                time = item.getCreated_at().replace("T", " ").replace("Z", "");
            }
        } else {
            time = "时间:未知";
        }

        helper.setText(R.id.time, time);

        // The unread marker is hidden when status is 1 and shown for every other value.
        helper.setGone(R.id.unread, item.getStatus() == 1);
    }
}
