package com.melvitix.whsmzx_company.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.melvitix.whsmzx_company.R;

// 头像选择弹窗：拍照 / 从相册选择（同 activity.personal.AvatarPickListener），结果交给 MainActivity
class PopupClickListener implements View.OnClickListener {
	final PersonalFragment fragment;

	PopupClickListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.picPopup != null && fragment.picPopup.isShowing()) {
			fragment.picPopup.dismiss();
		}
		switch (v.getId()) {
		case R.id.btn_take_photo:
			fragment.getActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), fragment.CAMERA_REQUEST_CODE);
			break;
		case R.id.btn_pick_photo:
			Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
			intent.addCategory(Intent.CATEGORY_OPENABLE);
			intent.setType(fragment.IMAGE_MIME_TYPE);
			fragment.getActivity().startActivityForResult(intent, fragment.ALBUM_REQUEST_CODE);
			break;
		default:
			break;
		}
	}
}
