/*
 * Shows the image bytes left in AppConstants.cropImageBytes in a clipping layout. On confirm,
 * compressBitmap samples the clipped bitmap down to about 80 pixels on its long side, and
 * compressToSize then lowers JPEG quality until the result fits about 15 KB.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.common.AppConstants;
import com.melvitix.whsmzx_company.widget.ClipImageLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Avatar clipping
 */
public class CutImageActivity extends BaseActivity {

	ClipImageLayout clipImageLayout;
	private final int resultCode = 2;

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_cut_image);
		clipImageLayout = findViewById(R.id.id_clipImageLayout);
		clipImageLayout.setQuality(75);
		// The caller must set these shared bytes before starting this activity. If they do not
		// decode, the layout is given no bitmap.
		byte[] bits = AppConstants.cropImageBytes;
		Bitmap bitmap = BitmapFactory.decodeByteArray(bits, 0, bits.length);
		if (bitmap != null) {
			clipImageLayout.setBitmap(bitmap);
		}

		findViewById(R.id.shure_btn).setOnClickListener(
				new CutImageConfirmListener(this));
	}

	/**
	 * Compress bitmap: first assess sampling scale by target size, compress by quality
	 * 
	 * @param image
	 */
	final byte[] compressBitmap(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);// quality 100%
		// The size is compared in whole KB, so a first pass of 1,049,600 bytes or more at quality
		// 100 is redone at quality 50 before sampling.
		if (baos.toByteArray().length / 1024 > 1024) {
			baos.reset();
			image.compress(Bitmap.CompressFormat.JPEG, 50, baos);
		}

		ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
		BitmapFactory.Options newOpts = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight. It also uses up the stream, so a
		// fresh one is made for the real decode.
		newOpts.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		newOpts.inJustDecodeBounds = false;
		int w = newOpts.outWidth;
		int h = newOpts.outHeight;
		float hh = 80f;
		float ww = 80f;
		// The sample factor is the longer side divided by 80: 800x600 gives 800/80 = 10, 600x900
		// gives 900/80 = 11, and an image no larger than 80 on its long side gives 1.
		int beWidth = (w >= h && w > ww) ? (int) (newOpts.outWidth / ww) : ((w < h && h > hh) ? (int) (newOpts.outHeight / hh) : 1);
		newOpts.inSampleSize =  (beWidth > 0 ? beWidth : resultCode);
		newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
		isBm = new ByteArrayInputStream(baos.toByteArray());
		bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
		return compressToSize(bitmap);
	}

	/**
	 * Compress bitmap based on a maximum size (here 15k)
	 * 
	 * @param image
	 */
	private byte[] compressToSize(Bitmap image) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		int options = 100;
		while (baos.toByteArray().length / 1024 > 15) { //循环判断如果压缩后图片是否大于15kb,大于继续压缩quality
			// Quality steps 90, 80 ... 10 and stops there, so the result can still exceed 15 KB.
			// The loop keeps going while the data is 16,384 bytes or more.
			if (options <= 10) break;
			baos.reset(); //重置baos即清空baos
			options -= 10;//每次都减少10
			image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
		}

		return baos.toByteArray();
	}
}
