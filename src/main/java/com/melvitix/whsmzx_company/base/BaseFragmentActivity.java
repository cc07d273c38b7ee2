package com.melvitix.whsmzx_company.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * FragmentActivity 基类：onCreate 中调用 setCurrentView()，标题栏同 BaseActivity
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCurrentView();
    }

    /** 子类在此 setContentView 并初始化 */
    protected abstract void setCurrentView();

    /** 初始化标题栏，1001 为标题加返回按钮（返回结束当前页），标题由 setTitleText 设置 */
    protected void initHeader(int style) {
        BaseActivity.bindHeader(this, style, "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void setTitleText(String title) {
        BaseActivity.setHeaderTitle(this, title);
    }
}
