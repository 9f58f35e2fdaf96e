package com.ixronix.prophecy.message.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.core.common.manager.EventBus;
import app.client.core.helper.text.MoneyUtils;
import app.config.core.mvp.observer.MessageNotifier;
import app.config.core.util.ContextUtils;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.message.bean.CustomMessage;

import java.util.Observable;
import java.util.Observer;

/**
 * 消息列表项消息自定义视图
 *
 */
public class CustomItemMessageView extends LinearLayout implements Observer {
    public CustomMessage message;

    public CustomItemMessageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemMessageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.view_custom_item_message_layout, this);
    }

    public void bindMessage(CustomMessage customMessage) {
        this.message = customMessage;
        // 状态文字渐变色
        TextView tvMsgStatus = findViewById(R.id.tv_msg_status);
        LinearGradient shader = new LinearGradient(0, 0, 0, tvMsgStatus.getPaint().getTextSize(),
                Color.parseColor("#FFF7C1"), Color.parseColor("#FFEC8D"), Shader.TileMode.CLAMP);
        tvMsgStatus.getPaint().setShader(shader);
        tvMsgStatus.invalidate();

        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);
        TextView tvDate = findViewById(R.id.tv_date);
        tvContent.setVisibility(TextUtils.isEmpty(customMessage.getContent()) ? View.GONE : View.VISIBLE);
        findViewById(R.id.view_new_msg).setVisibility("0".equals(customMessage.getStatus()) ? View.VISIBLE : View.INVISIBLE);

        tvTitle.setText(MoneyUtils.getInstance().format(customMessage.getTitle()));
        tvContent.setText(MoneyUtils.getInstance().format(customMessage.getContent()));
        tvDate.setText(customMessage.getDate());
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
                if ("private_new_msg".equals(arg)) {
                    Activity mActivity = ContextUtils.getActivity(getContext());
                    if (isAttachedToWindow() && mActivity != null) {
                        if (!mActivity.isFinishing()) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    findViewById(R.id.view_new_msg).setVisibility(message != null && "0".equals(message.getStatus()) ? View.VISIBLE : View.INVISIBLE);
                                }
                            });
                        }
                    }
                }
            }
        }
    }
}
