/*
 * Receives a token from ApiClient and stores it directly in the token field of
 * ResetLoginPswConfirmActivity, overwriting any earlier value.
 */
package com.melvitix.whsmzx_company.activity.login;

import com.melvitix.whsmzx_company.network.ApiClient;

class ResetTokenCallback implements ApiClient.TokenListener {
    final ResetLoginPswConfirmActivity activity;

    ResetTokenCallback(ResetLoginPswConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String token) {
        activity.token = token;
    }
}
