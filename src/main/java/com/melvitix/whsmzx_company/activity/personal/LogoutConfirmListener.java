/*
 * Click handler for the logout entry. It opens a confirmation dialog asking whether to exit the
 * current account, with a cancel handler and an OK handler that logs out.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.view.View;

import com.melvitix.whsmzx_company.network.DialogHelper;

class LogoutConfirmListener implements View.OnClickListener {

	final PersonInfoActivity activity;

	LogoutConfirmListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogHelper.showConfirmDialog(activity, "确定安全退出当前账户？", new LogoutCancelListener(this), new LogoutOkListener(this));
	}
}
