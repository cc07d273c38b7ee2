/*
 * Stores the new token fetched after a failed ZYRegister.do request on the second-step activity,
 * so the next submit sends it.
 */
package com.melvitix.whsmzx_company.activity.register;

import com.melvitix.whsmzx_company.network.ApiClient;

/**
 * token接收回调
 */
class InnerTokenCallback implements ApiClient.TokenListener {
    final RegisterSuccessCallback parent;

    InnerTokenCallback(RegisterSuccessCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(String token) {
        parent.activity.token = token;
    }
}
