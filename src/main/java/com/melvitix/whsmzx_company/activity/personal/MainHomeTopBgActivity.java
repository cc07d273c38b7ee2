/*
 * Background picker screen offering four image choices. A tap maps the tapped view's id to an
 * index from 1 to 4 and saves it under the "bg_flag" preference. The same index goes back in the
 * result intent with result code 100, then the screen finishes. A caller can read the choice from
 * the result or from the stored preference.
 */
package com.melvitix.whsmzx_company.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

/**
 * Change background - returns selected background index as activity result
 */
public class MainHomeTopBgActivity extends BaseActivity implements View.OnClickListener {

	private ImageView bg1Image;
	private ImageView bg2Image;
	private ImageView bg3Image;
	private ImageView bg4Image;
	/**
	 * Stays 0 unless one of the four switch cases matches; initViews registers only those four
	 * views, so a tap normally sets 1 to 4.
	 */
	private int bgFlag = 0;

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_main_home_top_bg);
		setHeader(HEADER_BACK, getResources().getString(R.string.back_change_title));
		initViews();
	}

	private void initViews() {
		bg1Image = findViewById(R.id.bg1_iv);
		bg2Image = findViewById(R.id.bg2_iv);
		bg3Image = findViewById(R.id.bg3_iv);
		bg4Image = findViewById(R.id.bg4_iv);

		bg1Image.setOnClickListener(this);
		bg2Image.setOnClickListener(this);
		bg3Image.setOnClickListener(this);
		bg4Image.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.bg1_iv: bgFlag = 1; break;
			case R.id.bg2_iv: bgFlag = 2; break;
			case R.id.bg3_iv: bgFlag = 3; break;
			case R.id.bg4_iv: bgFlag = 4; break;
		}

		// Saving before finishing keeps the choice even if the caller ignores the activity result.
		PreferenceHelper.saveInt(this, "bg_flag", bgFlag);
		intent.putExtra("bg_flag", bgFlag);
		// 100 is not RESULT_OK, so the caller must check for this exact code.
		setResult(100, intent);
		finish();
	}
}
