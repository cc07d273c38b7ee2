package com.melvitix.whsmzx_company.activity.login;

import android.content.Intent;
import android.os.Bundle;

import com.melvitix.whsmzx_company.activity.main.MainActivity;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.helper.AccountHelper;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.ActivityNavigator;

import org.json.JSONObject;

/**
 * 登录成功：保存用户信息，广播登录状态，回到首页
 */
class LoginResultHandler {

    static void handle(JSONObject response, LoginActivity activity, Bundle extras) {
        AccountHelper.saveUserInfo(activity, response);
        AppConstants.userImgName = JsonUtils.getString(response, "UserImgName"); // 头像图片名
        // 广播登录成功的状态
        Intent intent = new Intent();
        intent.putExtra("loginstatus", 0);
        intent.setAction(MainActivity.ACTION_LOGIN);
        activity.sendBroadcast(intent);
        ActivityNavigator.startActivity(activity, MainActivity.class);
        activity.finish();
    }
}
