/*
 * Shows a dialog that cannot be cancelled, with the user's nickname, avatar and a configured tip.
 * On show its content scales in, and the close button is revealed once that finishes. show and
 * dismiss keep AppManager's dialog-showing flag in step, and the close button is the only control
 * given a listener.
 */
package c.f.a.activity.dialog;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.base.BaseDialog;
import com.app.core.data.user.UserManager;
import com.app.core.util.AnimUtils;
import app.client.core.util.ImageLoader;

import com.denim.figurative.glower.R;
import com.ixronix.prophecy.splash.manager.AppManager;

/**
 * 是否继续赚钱
 */
public class NewbieRewardContinueDialog extends BaseDialog {
    /**
     * No style argument is passed to the base dialog; back press and outside touches are both
     * turned off, so only the close button ends it.
     */
    public NewbieRewardContinueDialog(@NonNull Activity context) {
        super(context);

        setContentView(R.layout.dialog_newbie_reward_continue);
        setupWindow();
        setCancelable(false);
        setTouchOutsideCancelable(false);

    }

    @Override
    public void initViews() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.dialog_close:
                        dismiss();
                        break;
                }
            }
        };
        //新手奖励动画关闭按钮
        findViewById(R.id.dialog_close).setOnClickListener(onClickListener);
        // Nickname and avatar are read from UserManager when views are set up, and ImageLoader
        // loads the avatar into the cover image.
        ImageView user_cover = findViewById(R.id.ic_user_cover);
        TextView tv_user_name = findViewById(R.id.tv_user_name);
        //用户名
        tv_user_name.setText(UserManager.getInstance().getNickname());
        //用户头像
        ImageLoader.getInstance().display(user_cover, UserManager.getInstance().getAvatar());
        ((TextView) findViewById(R.id.dialog_tv_tips)).setText(AppManager.getInstance().getConfig().getNewbie_ani_con_tips());
    }

    @Override
    public void dismiss() {
        super.dismiss();
        AppManager.getInstance().setDialogShowing(false);
    }

    @Override
    public void show() {
        super.show();
        AppManager.getInstance().setDialogShowing(true);
        // Content scales from 0 to full size over 600 ms; the close button is set visible only in
        // the end callback, so it is not shown by this method during the entrance.
        AnimUtils.scale(findViewById(R.id.ll_content), 0f, 1f, 600, new AnimUtils.AnimListener() {
            @Override
            public void onEnd() {
                findViewById(R.id.dialog_close).setVisibility(View.VISIBLE);
            }
        });
    }
}
