/*
 * Sets a new password without asking for the old one. Building the screen binds the two password
 * fields and requests a token through a callback that holds this activity. A submit click
 * validates both fields and, if they pass, posts a JSON body of stored profile values, both
 * passwords and the token. A result callback handles the reply.
 */
package com.melvitix.whsmzx_company.activity.setting.reset_psw;

import android.view.View;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.PasswordEditText;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import org.json.JSONObject;

/**
 * 重置交易密码
 */
public class ResetPswConfirmActivity extends BaseActivity implements View.OnClickListener {

    private PasswordEditText pswEdt, pswConfirmEdt;
    /**
     * Package-private and not assigned in this class; whatever it holds at submit time is sent as
     * "_tokenName".
     */
    String token;

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_reset_psw_confirm);
        setHeaderRes(HEADER_BACK, R.string.reset_trade_psw);
        bindViews();
        loadToken();
    }

    private void bindViews() {
        pswConfirmEdt = findViewById(R.id.psw_edt_confirm);
        pswEdt = findViewById(R.id.psw_edt);
        findViewById(R.id.submit_btn).setOnClickListener(this);
    }

    final void loadToken() {
        ApiClient.fetchToken(this, new ResetTokenCallback(this));
    }

    /**
     * Both fields go through the same password rule. The second is checked only if the first
     * passes, and nothing here compares the two values.
     */
    private boolean validateInputs() {
        return InputValidator.validatePassword(this, pswEdt)
                && InputValidator.validatePassword(this, pswConfirmEdt);
    }

    @Override
    public void onClick(View view) {
        if (validateInputs()) {
            submitReset();
        }
    }

    private void submitReset() {
        // Absent preferences come back as "", so those keys are still present in the body, just
        // empty.
        String mobile = PreferenceHelper.loadString(ResetPswConfirmActivity.this, "MobilePhone", "");
        String idNo = PreferenceHelper.loadString(ResetPswConfirmActivity.this, "IdNo", "");
        String userName = PreferenceHelper.loadString(ResetPswConfirmActivity.this, "username", "");

        JSONObject json = new JSONObject();
        JsonUtils.put(json, "UserName", userName);

        JsonUtils.put(json, "IdNo", idNo);
        JsonUtils.put(json, "MobilePhone", mobile);
        JsonUtils.put(json, "NewTrsPassword", CommonUtil.getText(pswEdt));
        JsonUtils.put(json, "ConfirmTrsPassword", CommonUtil.getText(pswConfirmEdt));
        JsonUtils.put(json, "_tokenName", token);

        // Both fields are emptied after their text has been read into the JSON, before the request
        // is started.
        pswEdt.clear();
        pswConfirmEdt.clear();
        new HttpRequestTask(this, "EAcPswReset.do", json, new ResetResultCallback(this))
                .setDefaultLoadingMessage().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (pswEdt != null) {

            pswEdt.onDestroy();
        }

        // Either field can still be null if the view was never bound, so each is checked on its
        // own.
        if (pswConfirmEdt != null) {
            pswConfirmEdt.onDestroy();
        }
    }
}
