/*
 * Links the timestamp fetch to the register submit: the timestamp received here is the one
 * submitRegister uses to encrypt both passwords.
 */
package com.melvitix.whsmzx_company.activity.register;

import com.melvitix.whsmzx_company.network.ApiClient;

/**
 * 获取时间戳回调，随后提交注册请求
 */
class TokenReadyCallback implements ApiClient.TimestampListener {
    final RegisterHaveNoPhoneBankActivity activity;

    TokenReadyCallback(RegisterHaveNoPhoneBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String timestamp) {
        activity.submitRegister(timestamp);
    }
}
