/*
 * Shows a paged, pull-to-refresh message list split by a two-option radio group, loading through
 * MessagePresenter with type, page and size parameters. Tapping a message may open a web page or
 * an order detail, depending on its action and JSON action data. Tapping also marks an unread
 * message read on the server and then locally, and EventBus posts let other screens refresh an
 * unread count after each load or read.
 */
package com.jalnolia.yxqd.view.fragment;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.barlibrary.ImmersionBar;
import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.bean.CMessage;
import com.jalnolia.yxqd.databinding.MessageFragmentBinding;
import com.jalnolia.yxqd.utils.DisplayUtil;
import com.jalnolia.yxqd.utils.SPreferencesUtil;
import com.jalnolia.yxqd.view.activity.OrderDetailActivity;
import com.jalnolia.yxqd.view.activity.WebViewActivity;
import com.jalnolia.yxqd.view.adapter.MessageAdapter;
import com.jalnolia.yxqd.view.base.BaseFragment;
import com.jalnolia.yxqd.view.fragment.iview.IMessageView;
import com.jalnolia.yxqd.view.presenter.MessagePresenter;
import com.jalnolia.yxqd.view.widget.itemDecoration.SpacesItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageFragment extends BaseFragment<MessageFragmentBinding, MessagePresenter> implements IMessageView {

    private MessageAdapter messageAdapter;
    private int page = 1;
    private final int pageSize = 15;
    /**
     * Message category sent as the type parameter: 0 for the first radio option, 1 for the second.
     */
    private int type;

    @Override
    protected void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.messageRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageAdapter = new MessageAdapter();
        // Incrementing before the request means the first load-more fetches page 2 and appends it.
        messageAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            selectMessage();
        });
        messageAdapter.setOnItemClickListener((adapter, view, position) -> {
            CMessage msg = messageAdapter.getItem(position);
            // Only type 0 messages with a non-empty action navigate; other messages skip straight
            // to the read check below.
            if (msg.getType() == 0 && !TextUtils.isEmpty(msg.getAction())) {
                try {
                    JSONObject jsonObject = new JSONObject(msg.getAction_data());
                    // Actions other than h5_detail and good_detail match no case and open nothing.
                    switch (msg.getAction()) {
                        case "h5_detail":
                            String url = jsonObject.optString("url");
                            if (!TextUtils.isEmpty(url)) {
                                // Only the app's own pages get the session token.
                                WebViewActivity.goIntent(getActivity(), msg.getTitle(), url.startsWith("https://api.app.example/") ? url + SPreferencesUtil.getInstance().getToken() : url);
                            }
                            break;
                        case "good_detail":
                            if (!TextUtils.isEmpty(jsonObject.optString("good_id"))) {
                                OrderDetailActivity.goIntent(getActivity(), jsonObject.optString("good_id"));
                            }
                            break;
                    }
                } catch (JSONException e) {
                    // malformed action data: nothing to open
                }
            }
            // The read request runs whether or not navigation happened, but only for messages
            // whose status is not already 1.
            if (messageAdapter.getItem(position).getStatus() != 1) {
                readMessage(messageAdapter.getItem(position).getId(), position);
            }
        });
        binding.messageRv.setAdapter(messageAdapter);
        binding.messageRv.addItemDecoration(new SpacesItemDecoration.Builder(getActivity()).color(ContextCompat.getColor(getActivity(), R.color.color_f3f3f3)).thickness((int) DisplayUtil.dp2px(10)).create());
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        ImmersionBar.setStatusBarView(this, binding.stationView);
    }

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void loadData() {
        // Every change of the checked option sets type and reloads from page 1.
        binding.orderType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.type1:
                    type = 0;
                    break;
                case R.id.type2:
                    type = 1;
                    break;
            }
            onRefresh();
        });
        // Setting the listener first means this check fires it for the first load, provided type1
        // was not already checked.
        binding.type1.setChecked(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onGetMessageSuccess(List<CMessage> response) {
        // Posted on every successful page load, including empty and null ones.
        EventBus.getDefault().post("event_refresh_message_unread_count");
        int count = 0;
        if (response != null) {
            count = response.size();
            messageAdapter.addData(response);
        }
        // With pageSize 15, a page of 15 keeps load-more open, while 14 or fewer, or a null
        // response, ends it.
        if (count < pageSize) {
            messageAdapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            messageAdapter.getLoadMoreModule().loadMoreComplete();
        }
        messageAdapter.notifyDataSetChanged();
        showEmptyView(messageAdapter, R.drawable.ic_empty, "暂无消息数据！");
    }

    @Override
    public void onReadMessageSuccess(int position) {
        EventBus.getDefault().post("event_refresh_message_unread_count");
        messageAdapter.getItem(position).setStatus(1);
        messageAdapter.notifyItemChanged(position);
    }

    public void onRefresh() {
        page = 1;
        messageAdapter.getData().clear();
        messageAdapter.notifyDataSetChanged();
        selectMessage();
    }

    /**
     * 查询消息
     */
    private void selectMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        mPresenter.selectMessage(params);
    }

    /**
     * 读取消息
     */
    private void readMessage(final int id, int position) {
        // Only the message id is sent; the position travels through the presenter so the success
        // callback can update the right row.
        Map<String, String> params = new HashMap<>();
        params.put("message_id", String.valueOf(id));
        mPresenter.readMessage(params, position);
    }
}
