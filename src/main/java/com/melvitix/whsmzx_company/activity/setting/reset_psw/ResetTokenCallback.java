/*
 * Stores each token ApiClient delivers into ResetPswConfirmActivity's token field, replacing any
 * earlier value; a null token is stored as is.
 */
package com.melvitix.whsmzx_company.activity.setting.reset_psw;

import com.melvitix.whsmzx_company.network.ApiClient;

class ResetTokenCallback implements ApiClient.TokenListener {
    final ResetPswConfirmActivity activity;

    ResetTokenCallback(ResetPswConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String token) {
        activity.token = token;
    }
}
