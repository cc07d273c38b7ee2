/*
 * Handles clicks both for the two views that open the photo popup and for that popup's buttons:
 * tapping the avatar or the name row builds a SelectPicPopupWindow wired to the activity's
 * avatarClickListener. Its buttons then start a camera or image-picking activity, whose result
 * comes back to PersonInfoActivity.onActivityResult under cameraRequest or pickImageRequest.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.widget.SelectPicPopupWindow;

class AvatarPickListener implements View.OnClickListener {

	final PersonInfoActivity activity;

	AvatarPickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {
		// Runs before the switch, so every click first closes a popup that is still open,
		// including a click that is about to build a new one.
		if (activity.picPopup != null && activity.picPopup.isShowing()) {
			activity.picPopup.dismiss();
		}
		Intent intent = null;
		switch (v.getId()) {
			// Show popup
			case R.id.userinfo_iv:
			case R.id.rl_name:
				activity.picPopup = new SelectPicPopupWindow(activity, activity.avatarClickListener);
				activity.picPopup.showAtLocation((View) activity.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			// Take photo
			case R.id.btn_take_photo:
				intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				activity.startActivityForResult(intent, activity.cameraRequest);
				activity.picPopup.dismiss();
				break;
			// Pick from gallery
			case R.id.btn_pick_photo:
				// ACTION_OPEN_DOCUMENT exists from API 19. Older devices fall back to
				// ACTION_GET_CONTENT with the same category, MIME type and request code.
				if (Build.VERSION.SDK_INT >= 19) {
					intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType(activity.imageMimeType);
					activity.startActivityForResult(intent, activity.pickImageRequest);
				} else {
					intent = new Intent(Intent.ACTION_GET_CONTENT);
					intent.addCategory(Intent.CATEGORY_OPENABLE);
					intent.setType(activity.imageMimeType);
					activity.startActivityForResult(intent, activity.pickImageRequest);
				}
				activity.picPopup.dismiss();
				break;
			default:
				break;
		}
	}
}
