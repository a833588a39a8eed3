/*
 * Holds five navigation items from a bound layout. Each tap goes through an optional listener that
 * can refuse the switch, and one item is kept checked. The task item's title lives outside the
 * item view, so setChecked copies that item's state color onto it after every change. A rounded
 * badge on the message slot shows the unread count.
 */
package com.jalnolia.yxqd.view.widget.bottomNavi;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.jalnolia.yxqd.R;
import com.jalnolia.yxqd.databinding.ViewBottomNavigationBarBinding;

/**
 * 首页底部导航: 0 首页, 1 客户, 2 任务, 3 消息, 4 我的 (与 MainActivity 的 fragment 顺序一致).
 */
public class BottomNavigationBar extends FrameLayout {

    private ViewBottomNavigationBarBinding binding;
    private BottomNavigationBarItem[] mItems;
    private OnBottomNavigationClickListener mListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = ViewBottomNavigationBarBinding.inflate(LayoutInflater.from(context), this, true);
        // This array order defines positions 0 to 4, which both setChecked and the listener use.
        mItems = new BottomNavigationBarItem[]{binding.home, binding.customer, binding.task,
                binding.message, binding.mine};
        // 任务和消息点整个格子都算 (标题和未读数在格子里)
        View[] clickViews = {binding.home, binding.customer, binding.taskView, binding.messageView, binding.mine};
        for (int i = 0; i < clickViews.length; i++) {
            final int position = i;
            // Each lambda captures its own final copy of the index, so every cell reports its own
            // position.
            clickViews[i].setOnClickListener(v -> onItemClick(position));
        }

        // 未读数: 红色圆角底
        GradientDrawable badge = new GradientDrawable();
        badge.setColor(ContextCompat.getColor(context, R.color.color_ff330b));
        badge.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        binding.unreadCount.setBackground(badge);

        // Home starts checked, so an item is selected before any click.
        setChecked(0);
    }

    private void onItemClick(int position) {
        // 监听返回 true 才切换选中状态
        if (mListener == null || mListener.onClick(position)) {
            setChecked(position);
        }
    }

    /**
     * 选中第 index 个, 不回调监听
     */
    public void setChecked(int index) {
        // Out-of-range indexes are ignored rather than clearing every item.
        if (index < 0 || index >= mItems.length) {
            return;
        }
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].setChecked(i == index);
        }
        // This must run after the loop so the task title takes the updated color of binding.task.
        binding.taskTitle.setTextColor(binding.task.getStateColor());
    }

    /**
     * 消息未读数, 0 及以下隐藏, 超过 99 显示 99+
     */
    public void setMessageCount(int count) {
        if (count <= 0) {
            binding.unreadCount.setVisibility(GONE);
        } else {
            binding.unreadCount.setText(count > 99 ? "99+" : String.valueOf(count));
            binding.unreadCount.setVisibility(VISIBLE);
        }
    }

    public void setOnBottomNavigationClickListener(OnBottomNavigationClickListener listener) {
        mListener = listener;
    }

    public interface OnBottomNavigationClickListener {
        /**
         * @return true 表示切换到该项
         */
        boolean onClick(int position);
    }
}
