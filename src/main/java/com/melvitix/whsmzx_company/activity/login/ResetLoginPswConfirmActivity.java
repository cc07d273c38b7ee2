/*
 * Second step of the password reset. It parses the first page's request JSON from the json extra
 * and fetches a token as it opens. On submit it validates both passwords and asks ApiClient for a
 * timestamp. submitNewPsw adds both encrypted passwords, IdNo and the token, then posts
 * ResetLoginPwd.do, whose handler shows the result page or fetches a new token.
 */
package com.melvitix.whsmzx_company.activity.login;

import android.view.View;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.PasswordEditText;
import com.melvitix.whsmzx_company.network.ApiClient;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.network.JsonUtils;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.InputValidator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置登录密码页
 */
public class ResetLoginPswConfirmActivity extends BaseActivity implements View.OnClickListener {

	/*************************
	 * 控件变量
	 ****************************/
	private PasswordEditText pswEdt;
	private PasswordEditText confirmPswEdt;

	/*************************
	 * 网络请求变量
	 ****************************/
	String token;
	/**
	 * Parsed once in initData; each submit puts the same keys again, so a retry overwrites the
	 * earlier values.
	 */
	private JSONObject requestJson;

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_reset_login_psw_confirm);
		setHeaderRes(HEADER_BACK, R.string.reset_login_psw);
		initViews();
		initData();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {
		pswEdt = findViewById(R.id.psw_edt);
		confirmPswEdt = findViewById(R.id.psw_edt1);
		// Both fields start empty when the page opens.
		pswEdt.clear();
		confirmPswEdt.clear();
		findViewById(R.id.submit_btn).setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// 从Intent Extras中取出"json"字段（JSON字符串），解析为JSONObject以备后续重置密码请求使用
		try {
			// The code expects the intent to carry extras, as the first reset page always
			// supplies.
			requestJson = new JSONObject(getIntent().getExtras().getString("json"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The token is fetched before any submit; submitNewPsw sends whatever is held in token.
		ApiClient.fetchToken(this, new ResetTokenCallback(this));
	}

	@Override
	public void onClick(View v) {
		// Only the submit button has this listener, so the view is not checked.
		if (validateForm()) {
			ApiClient.fetchTimestamp(this, new ResetSubmitCallback(this));
		}
	}

	/**
	 * 提交新密码（LoginPassword和ConfirmLoginPassword均加密后提交）
	 */
	final void submitNewPsw(String timestamp) {
		// 从Intent Extras中取出"json"字段（JSON字符串），解析为JSONObject以获取用户证件号码
		JSONObject jsonObject = JsonUtils.parseJson(getIntent().getExtras().getString("json"));
		// IdNo is read again from the same extra and put back into requestJson.
		String idNo = JsonUtils.getString(jsonObject, "IdNo");
		try {
			// Both passwords are encrypted with the same timestamp.
			requestJson.put("LoginPassword", CommonUtil.encryptPassword(pswEdt, timestamp));
			requestJson.put("ConfirmLoginPassword", CommonUtil.encryptPassword(confirmPswEdt, timestamp));
			requestJson.put("IdNo", idNo);
			requestJson.put("_tokenName", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Both fields are wiped once encrypted, before the request is sent.
		pswEdt.clear();
		confirmPswEdt.clear();
		new HttpRequestTask(this, "ResetLoginPwd.do", requestJson, new ResetConfirmResponseHandler(this))
        	.setDefaultLoadingMessage().execute();
	}

	/**
	 * 验证表单输入：新密码及确认密码
	 */
	private boolean validateForm() {
		// Short-circuits, so the confirm field is checked only when the first password passes.
		return InputValidator.validateLoginPassword(this, pswEdt)
				&& InputValidator.validateConfirmPassword(this, confirmPswEdt);
	}

	/**
	 * 页面销毁时释放两个密码输入框资源
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (pswEdt != null) {
			pswEdt.onDestroy();
		}
		if (confirmPswEdt != null) {
			confirmPswEdt.onDestroy();
		}
	}
}
