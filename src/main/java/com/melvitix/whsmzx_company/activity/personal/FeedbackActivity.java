/*
 * Collects feedback text plus a four-character image code and posts both to UserFeedbackInput.do.
 * The code image is fetched from GenTokenImg.do when the screen opens and again each time it is
 * tapped. validateInput must run before submitFeedback, because it stores the content and code
 * fields that the request sends.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.widget.EditText;
import android.widget.ImageView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.network.HttpRequestTask;
import com.melvitix.whsmzx_company.util.CommonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Feedback - validation code
 */
public class FeedbackActivity extends BaseActivity {

	private EditText contentEdit;
	private EditText codeEdit;
	private String content = null;
	private String code;
	ImageView codeImage;

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_feed_back);
		setHeader(HEADER_BACK, getResources().getString(R.string.feedback));
		initViews();
	}

	private void initViews() {
		contentEdit = findViewById(R.id.content_edt);
		codeEdit = findViewById(R.id.code_edt);
		codeImage = findViewById(R.id.code_iv);
		findViewById(R.id.submit_btn).setOnClickListener(new FeedbackSubmitListener(this));
		codeImage.setOnClickListener(new FeedbackRefreshListener(this));
		refreshCode();
	}

	/**
	 * Get verification code image
	 */
	final void refreshCode() {
		// Clicks on the image are turned off and the typed code is cleared while a new image
		// loads. Nothing in this class turns the clicks back on.
		codeImage.setClickable(false);
		codeEdit.setText("");
		codeImage.setImageResource(R.color.bg_all);
		JSONObject json = new JSONObject();
		new HttpRequestTask(this, "GenTokenImg.do", json, new CodeImageCallback(this)).setDefaultLoadingMessage().execute();
	}

	final boolean validateInput() {
		content = CommonUtil.getText(contentEdit);
		if (CommonUtil.isEmpty(content)) { // Opinion does not meet requirements
			CommonUtil.showToast(this, "请输入反馈意见");
		} else {
			code = codeEdit.getText().toString().trim();
			if (CommonUtil.isEmpty(code)) {
				CommonUtil.showToast(this, getResources().getString(R.string.code_null_error));
			} else if (code.length() != 4) {
				CommonUtil.showToast(this, getResources().getString(R.string.img_code_length_error));
			} else {
				return true;
			}
		}
		return false;
	}

	final void submitFeedback() {
		JSONObject json = new JSONObject();
		// A JSONException is only printed, and the request is still sent with whatever fields were
		// added.
		try {
			json.put("MChannelId", "C");
			json.put("LeaveMsg", content);
			json.put("_vTokenName", code);
			json.put("Type", "F");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		new HttpRequestTask(this, "UserFeedbackInput.do", json, new FeedbackSubmitCallback(this)).setDefaultLoadingMessage().execute();
	}
}
