package com.melvitix.whsmzx_company.util;

import android.app.Activity;
import android.content.Intent;

/**
 * 启动状态检查
 */
public class LaunchStateChecker {

    /**
     * 桌面图标再次启动已在运行的任务时返回 true（启动页应直接关闭，回到原任务）
     */
    public static boolean checkLaunch(Activity activity) {
        Intent intent = activity.getIntent();
        return !activity.isTaskRoot() && intent != null
                && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER);
    }
}
