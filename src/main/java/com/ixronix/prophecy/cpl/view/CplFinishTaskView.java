/*
 * Builds its children from R.layout.view_cpl_finish_task in the constructor and fills them in
 * setData from one CplReceiveInfo.NextBean.
 */
package com.ixronix.prophecy.cpl.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.client.core.util.ImageLoader;
import com.denim.figurative.glower.R;
import com.ixronix.prophecy.cpl.bean.CplReceiveInfo;

/**
 * A card of a next task: its icon, name and reward.
 */
public class CplFinishTaskView extends LinearLayout {
    public CplFinishTaskView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        inflate(context, R.layout.view_cpl_finish_task, this);
    }

    public void setData(CplReceiveInfo.NextBean bean) {
        // Looks up the views by id on each call and loads the icon through ImageLoader from
        // bean.icon. The reward is wrapped as "+%s元", so reward "3" reads "+3元".
        ImageLoader.getInstance().loadImage((ImageView) findViewById(R.id.iv_icon), bean.icon);
        ((TextView) findViewById(R.id.tv_name)).setText(bean.name);
        ((TextView) findViewById(R.id.tv_reward)).setText(String.format("+%s元", bean.reward));
    }
}
