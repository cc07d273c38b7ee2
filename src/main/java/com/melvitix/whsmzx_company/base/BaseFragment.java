package com.melvitix.whsmzx_company.base;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;

/**
 * Fragment 基类：缓存的根视图、上下文与标题栏
 */
public class BaseFragment extends Fragment {

    protected View rootView;
    protected Context context;
    protected View headLayout;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    /** 找到 rootView 中的标题栏，设置标题，隐藏返回按钮 */
    protected void initView(int titleResId) {
        headLayout = rootView.findViewById(R.id.header_layout);
        TextView titleView = rootView.findViewById(R.id.header_title);
        if (titleView != null) {
            titleView.setText(titleResId);
        }
        View back = rootView.findViewById(R.id.header_back);
        if (back != null) {
            back.setVisibility(View.GONE);
        }
    }

    /** 顶部留出状态栏高度（设为固定值，重复调用不会累加） */
    protected void setStatusBarPadding(LinearLayout top) {
        if (top == null) {
            return;
        }
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        top.setPadding(top.getPaddingLeft(), statusBarHeight, top.getPaddingRight(), top.getPaddingBottom());
    }
}
