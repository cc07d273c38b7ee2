/*
 * Passes a token from ApiClient into the activity held by a ResetConfirmResponseHandler, which
 * keeps it in its token field.
 */
package com.melvitix.whsmzx_company.activity.login;

import com.melvitix.whsmzx_company.network.ApiClient;

class ConfirmTokenCallback implements ApiClient.TokenListener {
    final ResetConfirmResponseHandler handler;

    ConfirmTokenCallback(ResetConfirmResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(String token) {
        handler.activity.token = token;
    }
}
