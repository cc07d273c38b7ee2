/*
 * Cancel-button handler for the logout confirmation dialog; its click performs no action of its
 * own.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.view.View;

class LogoutCancelListener implements View.OnClickListener {

	final LogoutConfirmListener parent;

	LogoutCancelListener(LogoutConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
	}
}
