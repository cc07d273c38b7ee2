/*
 * On confirm, clips the shown image and compresses it with the activity's compressBitmap. It
 * returns the bytes under the extra "bitmap" with result code 2, which PersonInfoActivity checks
 * for, and clears the shared crop bytes before finishing.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.melvitix.whsmzx_company.common.AppConstants;

class CutImageConfirmListener implements View.OnClickListener {

	final CutImageActivity activity;

	CutImageConfirmListener(CutImageActivity activity) {
		this.activity = activity;
	}

	/**
	 * Confirm clip and return the compressed image
	 */
	@Override
	public void onClick(View v) {
		Bitmap bitmap = activity.clipImageLayout.clip();
		byte[] compressedData = activity.compressBitmap(bitmap);
		Intent intent = new Intent();
		intent.putExtra("bitmap", compressedData);
		activity.setResult(2, intent);
		AppConstants.cropImageBytes = null;
		activity.finish();
	}
}
