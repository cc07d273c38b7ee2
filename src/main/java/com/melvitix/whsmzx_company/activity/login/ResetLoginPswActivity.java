/*
 * First step of resetting the login password. The user enters name, ID number, phone and SMS code,
 * and validateForm checks them in that order, stopping at the first failure with a toast. A valid
 * form becomes requestJson and is posted to ResetLoginPwdConfirm.do. On success
 * ResetPswResponseHandler passes requestJson to the confirm page as a string extra.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.view.View;
import android.widget.EditText;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.InputValidator;
import com.melvitix.whsmzx_company.widget.SMSAuthCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置登录密码
 */
public class ResetLoginPswActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * These views have package access, so the listener classes in this package can use them.
	 */
	EditText idEdt;
	EditText nameEdt;
	EditText phoneEdt;
	private EditText smsCodeEdt;
	private EditText extraEdt;
	SMSAuthCode smsAuthCode;

	private String userName;
	private String idNo;

	/**
	 * Rebuilt on each submit and read by ResetPswResponseHandler, so it must be filled before that
	 * request is sent.
	 */
	JSONObject requestJson = null;

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_reset_login_psw);
		setHeader(HEADER_BACK, getResources().getString(R.string.reset_login_psw));
		initViews();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		idEdt = findViewById(R.id.id_edt);
		nameEdt = findViewById(R.id.name_edt);
		phoneEdt = findViewById(R.id.phone_edt);
		smsCodeEdt = findViewById(R.id.et_YZM);
		smsAuthCode = findViewById(R.id.sMSAuthCode);
		findViewById(R.id.next_btn).setOnClickListener(this);
		smsAuthCode.setOnGetSmsListener(new ResetSmsListener(this));
		phoneEdt.addTextChangedListener(new PhoneTextWatcher(this));
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.next_btn:
			// Earlier SMS errors are cleared before the new validation runs.
			smsAuthCode.clearError();
			if(validateForm()){
				requestResetConfirm();
			}	
			break;
		default:
			break;
		}
	}

	/**
	 * 请求重置登录密码接口
	 */
	private void requestResetConfirm() {
		requestJson = new JSONObject();
		try {
			requestJson.put("UserName", userName);
			requestJson.put("IdNo", idNo);
			requestJson.put("MobilePhone", phoneEdt.getText().toString().trim());
			// The SMS code goes under _pTokenName.
			requestJson.put("_pTokenName", smsCodeEdt.getText().toString().trim());
		} catch (JSONException e) {
			// On failure the request still goes out with the keys put so far.
			e.printStackTrace();
		}
		new HttpRequestTask(this, "ResetLoginPwdConfirm.do", requestJson, new ResetPswResponseHandler(this))
		.setDefaultLoadingMessage().execute();

	}

	/**
	 * 验证输入
	 */
	private boolean validateForm() {
		idNo = idEdt.getText().toString().trim();
		userName = nameEdt.getText().toString().trim();

		if(CommonUtil.isEmpty(userName)){
			CommonUtil.showToast(this, getResources().getString(R.string.name_null_error1));
			return false;
		}else if(CommonUtil.isEmpty(idNo)){
			CommonUtil.showToast(this, getResources().getString(R.string.id_null_error));
			return false;
		}else if(idNo.length()!=18){
			CommonUtil.showToast(this, getResources().getString(R.string.id_length_error));
			return false;
		}else{
			// Short-circuits, so the SMS code is checked only when the phone passes.
			return InputValidator.validatePhone(this, phoneEdt)
					&& InputValidator.validateCode(this, smsCodeEdt);
		}
	}

}
