/*
 * Stores the token fetched when the second step opens in the activity's token field, which
 * submitRegister later sends as _tokenName.
 */
package com.melvitix.whsmzx_company.activity.register;

import com.melvitix.whsmzx_company.network.ApiClient;

/**
 * token接收回调
 */
class TokenReceiveCallback implements ApiClient.TokenListener {
    final RegisterHaveNoPhoneBankActivity activity;

    TokenReceiveCallback(RegisterHaveNoPhoneBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String token) {
        activity.token = token;
    }
}
