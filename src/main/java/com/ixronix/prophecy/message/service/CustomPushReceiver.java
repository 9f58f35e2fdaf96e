package com.ixronix.prophecy.message.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.config.core.common.NavigationUtils;
import app.config.core.update.manager.UpdateManager;

import com.ixronix.prophecy.splash.manager.AppManager;

import java.util.HashMap;
import java.util.List;

/**
 * 自定义接收器
 *
 */
public class CustomPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.lelezhuan.action.notice.main")) {
            String jumpUrl = intent.getStringExtra("jump_url");
            if (!TextUtils.isEmpty(jumpUrl)) {
                if ("update".equals(jumpUrl)) {
                    int progress = intent.getIntExtra("progress", 0);
                    if (progress == 100) {
                        UpdateManager.getInstance().install(context);
                    }
                } else {
                    if (isAppForeground(context, context.getPackageName())) {
                        HashMap<String, String> maps = NavigationUtils.parseParams(jumpUrl);
                        if ("navigation".equals(Uri.parse(jumpUrl).getHost())) {
                            maps.put("intent", "navigation");
                        }
                        Intent mIntent = NavigationUtils.buildIntent(maps, context);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        AppManager.getInstance().setJumpUrl(jumpUrl);
                        context.startActivity(mIntent);
                    } else {
                        Intent mIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        mIntent.putExtra("jump_url", jumpUrl);
                        AppManager.getInstance().setJumpUrl(jumpUrl);
                        context.startActivity(mIntent);
                    }
                }
            }
        }
    }

    /**
     * 判断App是否在前台
     *
     * @param context,packageName 上下文、app包名
     * @return boolean 是否在前台
     */
    public final boolean isAppForeground(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(1000);
        if (taskInfoList.size() > 0) {
            for (ActivityManager.RunningTaskInfo taskInfo : taskInfoList) {
                if (taskInfo.baseActivity.getPackageName().equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
