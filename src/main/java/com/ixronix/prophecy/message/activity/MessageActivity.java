package com.ixronix.prophecy.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.config.core.common.NavigationUtils;
import app.config.core.common.decoration.SpaceItemDecoration;
import app.config.core.common.manager.EventBus;
import app.config.core.message.adapter.MessageAdapter;
import app.config.core.message.presenter.MessagePresenter;
import app.config.core.message.view.MessageView;
import app.config.core.mvp.observer.MessageNotifier;
import app.config.core.net.ApiClient;
import app.config.core.widget.dialog.ConfirmDialog;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.base.BaseActivity;
import com.ixronix.prophecy.base.adapter.BaseQuickAdapter;
import com.ixronix.prophecy.message.bean.CustomMessage;
import com.ixronix.prophecy.util.ScreenUtils;
import com.ixronix.prophecy.view.layout.DataLoadingView;
import com.ixronix.prophecy.view.widget.CustomTitleView;
import com.ixronix.prophecy.view.widget.IndexLinLayoutManager;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class MessageActivity extends BaseActivity implements MessageView, Observer {
    public DataLoadingView loadingView;
    public MessagePresenter presenter;
    public String expireTips;
    public SwipeRefreshLayout refreshLayout;
    public MessageAdapter adapter;

    /**
     * 加载消息列表
     */
    public final void loadMessages() {
        if (presenter != null && !presenter.isRequesting()) {
            presenter.loadMessages();
        }
    }

    /**
     * 展示过期提示弹窗
     */
    public final void showExpiredTips() {
        if (!isFinishing()) {
            if (!TextUtils.isEmpty(expireTips)) {
                ConfirmDialog mConfirmDialog = ConfirmDialog.create(this);
                mConfirmDialog.setTitleAndButtons("活动已过期哦", "我知道了", "");
                mConfirmDialog.setContent(expireTips);
                mConfirmDialog.setOnDialogClickListener(new ConfirmDialog.DialogListener() {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                    }
                });
                mConfirmDialog.setDismissOnBack(false);
                mConfirmDialog.setDismissOnTouchOutside(false);
                mConfirmDialog.show();
            }
        }
    }

    @Override
    public void initData() {
        loadMessages();
    }

    @Override
    public void initViews() {
        CustomTitleView mCustomTitleView = findViewById(R.id.title_view);
        mCustomTitleView.setOnTitleClickListener(new CustomTitleView.OnTitleClickListener() {
            @Override
            public void onBackClick(View view) {
                onBackPressed();
            }

            @Override
            public void onMoreClick(View view) {
                if (presenter != null) {
                    presenter.markAsRead("", "all");
                }
            }
        });
        refreshLayout = findViewById(R.id.swipe_container);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, com.bytedance.sdk.openadsdk.R.color.colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
        RecyclerView mRecyclerView = findViewById(R.id.recycler_view);
        IndexLinLayoutManager mLayoutManager = new IndexLinLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(6)));
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new MessageAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getTag() != null && view.getTag() instanceof CustomMessage) {
                    CustomMessage mCustomMessage = (CustomMessage) view.getTag();
                    if (!"1".equals(mCustomMessage.getIs_expire())) {
                        if (presenter != null) {
                            presenter.markAsRead(mCustomMessage.getMsg_type(), TextUtils.isEmpty(mCustomMessage.getId()) ? "" : mCustomMessage.getId());
                        }
                        if (!TextUtils.isEmpty(mCustomMessage.getJump_url())) {
                            NavigationUtils.navigate(mCustomMessage.getJump_url());
                        }
                    } else {
                        showExpiredTips();
                    }
                }
            }
        });
        loadingView = new DataLoadingView(this);
        loadingView.setOnRefreshListener(new DataLoadingView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
        adapter.setEmptyView(loadingView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
        presenter = new MessagePresenter();
        presenter.attachView(this);
        setContentView(R.layout.activity_message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void complete() {

    }

    /**
     * 设置过期消息提示
     *
     * @param expireTips 过期消息提示
     */
    @Override
    public void setExpireTips(String expireTips) {
        this.expireTips = expireTips;
    }

    @Override
    public void showError(int what, String errorTips) {
        if (!isFinishing()) {
            if (refreshLayout != null) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
            if (loadingView != null) {
                if (ApiClient.NETWORK_ERROR == what) {
                    loadingView.showNetworkError(errorTips);
                } else {
                    loadingView.showLoadError(errorTips);
                }
            }
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {
        if (adapter != null) {
            if (loadingView != null && adapter.getData().size() == 0) {
                loadingView.showLoading();
            }
        }
    }

    /**
     * 有新消息时展示
     *
     * @param msg_status 消息状态
     */
    @Override
    public void showNewMessage(String msg_status) {
        // do nothing
    }

    /**
     * 展示消息列表
     *
     * @param customMessages 消息列表
     */
    @Override
    public void showMessages(List<CustomMessage> customMessages) {
        if (!isFinishing()) {
            CustomTitleView mCustomTitleView = findViewById(R.id.title_view);
            mCustomTitleView.setShowMoreTitle(true);
            mCustomTitleView.setMoreTitle("全部已读");
            mCustomTitleView.setMoreTitleColor(Color.parseColor("#4A90E2"));
            mCustomTitleView.setMoreTitleSize(16);
            if (refreshLayout != null) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
            if (loadingView != null) {
                loadingView.hideLoading();
            }
            if (adapter != null) {
                adapter.setNewData(customMessages);
            }
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof MessageNotifier) {
            if (arg != null && arg instanceof String) {
                if ("private_new_msg".equals(arg)) {
                    loadMessages();
                }
            }
        }
    }
}
