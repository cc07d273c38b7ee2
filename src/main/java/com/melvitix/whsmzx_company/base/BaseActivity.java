package com.melvitix.whsmzx_company.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;

/**
 * Activity 基类：onCreate 中调用 setCurrentView()，提供标题栏（layout/common_header）
 */
public abstract class BaseActivity extends Activity {

    /** 标题栏样式：标题 + 返回按钮 */
    protected static final int HEADER_BACK = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCurrentView();
    }

    /** 子类在此 setContentView 并初始化 */
    protected abstract void setCurrentView();

    /** 初始化标题栏，1001 为标题加返回按钮（返回调用 goBack） */
    protected void setHeader(int style, String title) {
        bindHeader(this, style, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    protected void setHeaderRes(int style, int titleResId) {
        setHeader(style, getString(titleResId));
    }

    protected void setTitleText(String title) {
        setHeaderTitle(this, title);
    }

    /** 返回：默认结束当前页 */
    protected void goBack() {
        finish();
    }

    public Activity self() {
        return this;
    }

    /** 标题栏的共用实现（BaseFragmentActivity 也使用） */
    static void bindHeader(Activity activity, int style, String title, View.OnClickListener backListener) {
        setHeaderTitle(activity, title);
        View back = activity.findViewById(R.id.header_back);
        if (back != null) {
            if (style == HEADER_BACK) {
                back.setVisibility(View.VISIBLE);
                back.setOnClickListener(backListener);
            } else {
                back.setVisibility(View.GONE);
            }
        }
    }

    static void setHeaderTitle(Activity activity, String title) {
        TextView titleView = activity.findViewById(R.id.header_title);
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
