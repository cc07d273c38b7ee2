/*
 * Hands the timestamp returned by ApiClient to ResetLoginPswConfirmActivity, which then submits
 * the new password with it in submitNewPsw.
 */
package com.melvitix.whsmzx_company.activity.login;

import com.melvitix.whsmzx_company.network.ApiClient;

class ResetSubmitCallback implements ApiClient.TimestampListener {
    final ResetLoginPswConfirmActivity activity;

    ResetSubmitCallback(ResetLoginPswConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String timestamp) {
        activity.submitNewPsw(timestamp);
    }
}
