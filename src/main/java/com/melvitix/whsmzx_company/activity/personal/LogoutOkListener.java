/*
 * OK-button handler of the logout confirmation dialog. It calls logout on the PersonInfoActivity
 * held by its parent listener.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.view.View;

class LogoutOkListener implements View.OnClickListener {

	final LogoutConfirmListener parent;

	LogoutOkListener(LogoutConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.activity.logout();
	}
}
