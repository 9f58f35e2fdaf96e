package com.ixronix.prophecy.message.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.config.core.common.NavigationUtils;
import app.config.core.common.manager.EventBus;
import app.config.core.common.manager.StatReporter;
import app.config.core.message.presenter.MessagePresenter;
import app.config.core.message.view.MessageView;
import app.config.core.mvp.observer.MessageNotifier;
import app.config.core.util.ContextUtils;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.message.activity.MessageActivity;
import com.ixronix.prophecy.message.bean.CustomMessage;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class CustomMineMessageView extends LinearLayout implements MessageView, Observer {
    public MessagePresenter presenter;

    public CustomMineMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomMineMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_custom_message, this);
        presenter = new MessagePresenter();
        presenter.attachView(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationUtils.startActivity(MessageActivity.class.getCanonicalName());
                StatReporter.getInstance().report("personal_A1");
            }
        });
    }

    @Override
    public void showError(int what, String errorTips) {

    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void showLoadingView() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void setExpireTips(String expireTips) {

    }

    @Override
    public void showMessages(List<CustomMessage> customMessages) {

    }

    /**
     * 刷新消息状态
     */
    public void refreshUnread() {
        if (presenter == null) {
            presenter = new MessagePresenter();
            presenter.attachView(this);
        }
        if (presenter != null) {
            if (!presenter.isRequesting()) {
                presenter.loadMessageStatus();
            }
        }
    }

    /**
     * 有新消息的时候展示
     *
     * @param msg_status 消息状态
     */
    @Override
    public void showNewMessage(String msg_status) {
        if (isAttachedToWindow()) {
            findViewById(R.id.view_new_msg).setVisibility("0".equals(msg_status) ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        if (observable instanceof MessageNotifier) {
            if (arg != null && arg instanceof String) {
                String mArg = (String) arg;
                if ("private_new_msg".equals(mArg)) {
                    Activity mActivity = ContextUtils.getActivity(getContext());
                    if (isAttachedToWindow() && mActivity != null) {
                        if (!mActivity.isFinishing()) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.view_new_msg).setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }
                } else if ("private_updata_msg".equals(mArg)) {
                    refreshUnread();
                }
            }
        }
    }
}
