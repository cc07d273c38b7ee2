package com.melvitix.whsmzx_company.activity.splash;

import com.melvitix.whsmzx_company.database.AllMenuDao;
import com.melvitix.whsmzx_company.database.CheckedMenuDao;
import com.melvitix.whsmzx_company.menu.MenuConfig;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

/**
 * 初始化菜单数据：菜单版本变化时重新写入数据库
 */
class MenuInitTask implements Runnable {
    final SplashActivity activity;

    MenuInitTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 全部菜单
        if (PreferenceHelper.loadInt(activity, MenuConfig.ALL_MENU_VERSION_KEY, 0) != MenuConfig.ALL_MENU_VERSION) {
            AllMenuDao.deleteAll(activity);
            AllMenuDao.insertAll(activity, MenuConfig.getAllMenus());
            PreferenceHelper.saveInt(activity, MenuConfig.ALL_MENU_VERSION_KEY, MenuConfig.ALL_MENU_VERSION);
        }
        // 我的菜单
        if (PreferenceHelper.loadInt(activity, MenuConfig.CHECKED_MENU_VERSION_KEY, 0) != MenuConfig.CHECKED_MENU_VERSION) {
            CheckedMenuDao.deleteAll(activity);
            CheckedMenuDao.insertAll(activity, MenuConfig.getMyMenus());
            PreferenceHelper.saveInt(activity, MenuConfig.CHECKED_MENU_VERSION_KEY, MenuConfig.CHECKED_MENU_VERSION);
        }
        activity.handler.sendEmptyMessage(SplashActivity.MSG_MENU_READY);
    }
}
