package com.melvitix.whsmzx_company.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvitix.whsmzx_company.activity.result.ResultActivity;

import java.util.ArrayList;

/**
 * 页面跳转
 */
public class ActivityNavigator {

    /** 打开页面，extras 可为 null */
    public static void startActivity(Activity activity, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<?> cls) {
        startActivity(activity, cls, null);
    }

    /**
     * 按类名打开页面，extras 中的 "intentflag" 作为 Intent 标志
     */
    public static void startByClassName(Activity activity, String className, Bundle extras) {
        Class<?> cls;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
            intent.addFlags(extras.getInt("intentflag", 0));
        }
        activity.startActivity(intent);
    }

    /**
     * 打开结果页 ResultActivity
     *
     * @param titleRes 标题
     * @param successRes 结果文字
     * @param backClassName 返回时打开的页面类名
     * @param lines 结果说明，每行一条
     */
    public static void showResultPage(Activity activity, int titleRes, int successRes, String backClassName,
                                      ArrayList<String> lines) {
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getString(titleRes));
        bundle.putString("success", activity.getString(successRes));
        bundle.putString("classname", backClassName);
        bundle.putStringArrayList("string_list", lines);
        startActivity(activity, ResultActivity.class, bundle);
    }
}
