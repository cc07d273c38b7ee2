package com.melvitix.whsmzx_company.activity.splash;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 启动页消息处理
 */
class SplashHandler extends Handler {
    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case SplashActivity.MSG_UP_TO_DATE: // 已是最新版本
            case SplashActivity.MSG_API_LOADED: // 跳过更新
                activity.initData();
                break;
            case SplashActivity.MSG_HIDE_LOADING:
                activity.llLoading.setVisibility(View.GONE);
                break;
            case SplashActivity.MSG_MENU_READY: // 菜单数据准备好
                activity.enterNextScreen();
                break;
            default:
                break;
        }
    }
}
