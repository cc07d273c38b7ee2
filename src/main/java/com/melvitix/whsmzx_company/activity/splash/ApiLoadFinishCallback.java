package com.melvitix.whsmzx_company.activity.splash;

import com.melvitix.whsmzx_company.util.update.UpdateListener;

/**
 * 版本检查结束（稍后更新）后继续启动
 */
class ApiLoadFinishCallback implements UpdateListener {
    final SplashActivity activity;

    ApiLoadFinishCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSkipped() {
        activity.handler.sendEmptyMessage(SplashActivity.MSG_API_LOADED);
    }

    @Override
    public void onResult(int content) {
        activity.handler.sendEmptyMessage(SplashActivity.MSG_API_LOADED);
    }
}
