package com.melvitix.whsmzx_company.activity.splash;

import android.view.View;

import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

/**
 * 引导页最后一页点击：不再显示引导页，进入首页
 */
class GuideLastPageClickListener implements View.OnClickListener {
    final ViewPagerActivity activity;

    GuideLastPageClickListener(ViewPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PreferenceHelper.saveBoolean(activity, "guide_statue", false);
        ActivityNavigator.startActivity(activity, MainActivity.class);
        activity.finish();
    }
}
