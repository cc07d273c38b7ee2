/*
 * Shows a result screen built from intent extras: a title, a success line and one inflated text
 * row per string in the "string_list" extra. The header back action and the back key both go
 * through goBack. goBack reopens the class named by the "classname" extra, or MainActivity by
 * default, with FLAG_ACTIVITY_CLEAR_TOP added to the same extras, then finishes this screen.
 */
package com.melvitix.whsmzx_company.activity.result;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.CommonUtil;

import java.util.ArrayList;

public class ResultActivity extends BaseActivity {
    private TextView successTv;// 显示成功文字
    private LinearLayout contentLayout;// 显示信息layout
    private ArrayList<String> stringList;
    /**
     * Kept from initData so goBack can forward the same extras; it must be non-null, or the
     * getStringArrayList call below throws NullPointerException.
     */
    private Bundle extras;
    private String targetClassName;

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_result);
        initViews();
        initData();
    }

    private void initViews() {
        successTv = findViewById(R.id.success_tv);
        contentLayout = findViewById(R.id.content_ll);
    }

    private void initData() {
        extras = getIntent().getExtras();
        targetClassName = CommonUtil.getBundleString(extras, "classname",
                MainActivity.class.getName());
        setHeader(HEADER_BACK, CommonUtil.getBundleString(extras, "title", "结果"));

        stringList = extras.getStringArrayList("string_list");
        if (!CommonUtil.isEmpty(stringList)) {
            // Clears whatever the layout already holds so only the received strings show; an empty
            // or missing list leaves the layout as inflated.
            contentLayout.removeAllViews();
            for (int i = 0; i < stringList.size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(this)
                        .inflate(R.layout.result_content_textview, null);
                textView.setText(stringList.get(i));
                contentLayout.addView(textView);
            }
        }
        successTv.setText(CommonUtil.getBundleString(extras, "success", "完成"));
    }

    @Override
    protected void goBack() {
        // Written into the received extras, so the reopened screen gets every original extra plus
        // this flag.
        extras.putInt("intentflag", Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNavigator.startByClassName(this, targetClassName, extras);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }
}
