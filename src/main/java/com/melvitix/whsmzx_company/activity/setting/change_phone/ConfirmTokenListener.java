/*
 * Stores each token passed to onResult on the confirm activity, so a later result overwrites any
 * earlier one.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import com.melvitix.whsmzx_company.network.ApiClient;

class ConfirmTokenListener implements ApiClient.TokenListener {
    final ChangePhoneConfirmActivity activity;

    ConfirmTokenListener(ChangePhoneConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String token) {
        activity.token = token;
    }
}
