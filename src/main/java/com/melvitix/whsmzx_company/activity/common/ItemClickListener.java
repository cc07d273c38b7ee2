package com.melvitix.whsmzx_company.activity.common;

import android.os.Bundle;
import android.view.View;

import com.melvitix.whsmzx_company.activity.main.WebViewActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

class ItemClickListener implements View.OnClickListener {
    private final int position;
    final GYYActivity activity;

    ItemClickListener(GYYActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.names[position]);// 获取标题
        bundle.putString("url", activity.targets[position]);// 获取URL
        ActivityNavigator.startActivity(activity, WebViewActivity.class, bundle);
    }
}
