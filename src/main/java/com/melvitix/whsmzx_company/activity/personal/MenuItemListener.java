/*
 * Click handler for one row of the personal menu; the row's position is fixed when the listener is
 * built.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MenuItemListener implements View.OnClickListener {

	final PersonInfoActivity activity;
	private final int position;

	MenuItemListener(PersonInfoActivity activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Positions 1 to 3 have their own actions. Any other position, including 0, opens the
		// class at that index of menuActivities, so the array must be long enough.
		if (position == 1) {
			//  Version update
			activity.showUpdateDialog();
		} else if (position == 2) {
			activity.shareApp();
		} else if (position == 3) {
			// ACTION_CALL places the call without showing the dialer first and needs the
			// CALL_PHONE permission.
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:027-10086"));
			activity.startActivity(intent);
		} else {
			Intent intent = new Intent(activity, activity.menuActivities[position]);
			activity.startActivity(intent);
		}
	}
}
