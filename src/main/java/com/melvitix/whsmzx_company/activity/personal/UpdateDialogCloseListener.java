/*
 * Close-button handler for the version update dialog that dismisses PersonInfoActivity's
 * updateDialog; that field must be set before the click.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.view.View;

/**
 * Version update dialog
 */
class UpdateDialogCloseListener implements View.OnClickListener {

	final PersonInfoActivity activity;

	UpdateDialogCloseListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.updateDialog.dismiss();
	}

}
