/*
 * Lets the user choose how to verify a phone change. The receive-SMS row opens
 * ChangePhoneRecActivity. The cannot-receive row starts face recognition aimed at
 * ChangePhoneConfirmActivity, with "finish" and an empty Bundle.
 */
package com.melvitix.whsmzx_company.activity.setting.change_phone;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.activity.face.FaceUtil;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.util.ActivityNavigator;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

public class ChangePhoneSelectActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout canReceiveLl;
	private LinearLayout cannotReceiveLl;

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_change_phone_select);
		setHeaderRes(HEADER_BACK, R.string.phone_change);
		initViews();
	}
	
	private void initViews() {
		canReceiveLl = findViewById(R.id.can_receive_msg_ll);
		cannotReceiveLl = findViewById(R.id.can_not_recerve_msg_ll);
		
		canReceiveLl.setOnClickListener(this);
		cannotReceiveLl.setOnClickListener(this);
		
		// The saved "IphoneType" decides whether the receive-SMS row shows: "0" or "1" keeps it
		// visible and "2" hides it. An empty value leaves the layout's own visibility, and a
		// non-numeric value makes parseInt throw NumberFormatException.
		String iphoneType = PreferenceHelper.loadString(this,
				"IphoneType", "");
		
		if (!CommonUtil.isEmpty(iphoneType)) {
			int type = Integer.parseInt(iphoneType);
			if (type<2) {
				canReceiveLl.setVisibility(View.VISIBLE);
			}
			else {
				canReceiveLl.setVisibility(View.GONE);
			}
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.can_receive_msg_ll:
			ActivityNavigator.startActivity(this,
					ChangePhoneRecActivity.class);
			break;
		case R.id.can_not_recerve_msg_ll:
       	 FaceUtil.FaceRecognize(this, ChangePhoneConfirmActivity.class.getName(),
				 "finish",new Bundle());
			break;
		default:
			break;
		}
	}
}
