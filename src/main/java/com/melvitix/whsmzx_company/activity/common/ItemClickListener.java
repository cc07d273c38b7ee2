package com.melvitix.whsmzx_company.activity.common;

import android.os.Bundle;
import android.view.View;

import com.melvitix.whsmzx_company.activity.main.WebViewActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

class ItemClickListener implements View.OnClickListener {
    private final int position;
    final GYYActivity activity;

    ItemClickListener(GYYActivity c, int p) {
        activity = c;
        position = p;
    }

    @Override
    public void onClick(View v) {
        Bundle b = new Bundle();
        b.putString("title", activity.names[position]);// 获取标题
        b.putString("url", activity.targets[position]);// 获取URL
        ActivityNavigator.startActivity(activity, WebViewActivity.class, b);
    }
}
