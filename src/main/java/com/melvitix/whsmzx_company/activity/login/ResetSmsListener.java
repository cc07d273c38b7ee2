/*
 * Runs when the SMS code widget asks for a code, and asks ApiClient to send the password reset SMS
 * only after the name, passport and phone fields pass validation.
 */
package com.melvitix.whsmzx_company.activity.login;

import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

/**
 * 发送短信验证码
 */
class  ResetSmsListener implements SMSAuthCode.OnGetSms {
    final ResetLoginPswActivity activity;

    ResetSmsListener(ResetLoginPswActivity activity){
        this.activity = activity;
    }

    @Override
    public void onGetSms() {
        // The && chain short-circuits, so once one check fails the later ones are not run.
        if(InputValidator.validateName(activity, activity.nameEdt)
                && InputValidator.validatePassport(activity, activity.idEdt)
                && InputValidator.validatePhone(activity, activity.phoneEdt)){
            ApiClient.sendResetPwdSmsToken(activity, activity.idEdt, activity.nameEdt, activity.phoneEdt, activity.smsAuthCode, "sms.updatepassword.msg");
        }
    }
}
