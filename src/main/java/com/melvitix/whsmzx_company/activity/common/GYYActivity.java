package com.melvitix.whsmzx_company.activity.common;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseActivity;
import com.melvitix.whsmzx_company.util.DensityUtil;

public class GYYActivity extends BaseActivity {

	private LinearLayout container;

	String[] names;
	String[] targets;

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_gyy);
		setHeaderRes(HEADER_BACK, R.string.gyy_title);
		bindViews();
		loadData();
	}

	private void bindViews() {
		container = findViewById(R.id.container_ll);
	}

	private void loadData() {
		names = getResources().getStringArray(R.array.gyy_name);
		targets = getResources().getStringArray(R.array.gyy_target);
		addItems();
	}

	private void addItems() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// 最后一项不显示
		for (int i = 0; i < names.length; i++) {
			if (i == names.length - 1) {
				break;
			}
			LinearLayout ll = (LinearLayout) inflater.inflate(
					R.layout.gyy_select_item, null);

			((TextView) ll.findViewById(R.id.title)).setText(names[i]);
			ll.setOnClickListener(new ItemClickListener(this, i));
			ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					DensityUtil.dpToPx(this, 45.0F)));
			container.addView(ll);
		}
	}
}
