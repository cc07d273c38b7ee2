/*
 * First step of changing the phone number for a user who can still receive SMS. It shows the saved
 * current number, takes the SMS code sent to it, and posts both to MobilePhoneModifyPre.do. On
 * success, RecResultCallback opens ChangePhoneConfirmActivity, where the new number is entered.
 * Sending the SMS is handled by RecSmsListener.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.network.DialogHelper;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.util.PreferenceHelper;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONObject;

/**
 * 修改手机号
 */
public class ChangePhoneRecActivity extends BaseActivity implements
        View.OnClickListener {
    // 电话
    TextView phoneTv;
    // SMS
    private EditText smsCodeEdt;
    // 获取SMS
    SMSAuthCode smsAuthCode;

    @Override
    protected void setCurrentView() {
        setContentView(R.layout.activity_change_phone_rec);
        setHeaderRes(HEADER_BACK, R.string.phone_change);
        initViews();
        initExtras();
    }

    private void initViews() {
        // Bound to the phone_edt view but used only as a TextView, filled with the saved number
        // rather than typed.
        phoneTv=findViewById(R.id.phone_edt);
        smsCodeEdt = this.findViewById(R.id.et_YZM);
        this.smsAuthCode = this
                .findViewById(R.id.sMSAuthCode);
        findViewById(R.id.next_btn).setOnClickListener(this);
        smsAuthCode.setOnGetSmsListener(new RecSmsListener(this));
        String originPhone = PreferenceHelper.loadString(
                this,
                "MobilePhone", "");
        phoneTv.setText(originPhone);
    }

    /**
     * Checks the shown number using dialogs: empty text shows bindcard_phone_hint1, and a trimmed
     * length other than 11 shows bindcard_phone_hint.
     */
    final boolean checkPhone() {
        String phone = phoneTv.getText().toString();
        if (CommonUtil.isEmpty(phone)) {
            DialogHelper.showMessage(this,
                    getResources().getString(R.string.bindcard_phone_hint1));
        } else if (phone.trim().length() != 11) {
            DialogHelper.showMessage(this,
                    getResources().getString(R.string.bindcard_phone_hint));
        } else {
            return true;
        }
        return false;
    }

    private void initExtras() {

    }

    @Override
    public void onClick(View v) {

        // Only the code is validated here; the number is the saved one.
        if (checkSmsCode()) {
            smsAuthCode.stopCountdown();
            submitPreModify();
        }
    }

    private void submitPreModify() {
        JSONObject json = new JSONObject();
        // The number is sent as displayed, without trimming, together with the code in
        // _pTokenName; this step sends no _tokenName.
        JsonUtils.put(json, "MobilePhone",
                phoneTv.getText().toString());
        JsonUtils.put(json, "_pTokenName",
                smsCodeEdt.getText().toString());

        new HttpRequestTask(this,
                "MobilePhoneModifyPre.do", json,
                new RecResultCallback(this))
                .setDefaultLoadingMessage().execute();
    }

    private boolean checkSmsCode() {
        return InputValidator.validateCode(this, smsCodeEdt);
    }

}
