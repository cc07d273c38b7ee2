/*
 * Message center screen that inflates its layout, sets up the header and localized title, then
 * shows a toast saying there are no messages yet.
 */
package com.melvitix.whsmzx_company.activity.personal;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.base.BaseFragmentActivity;
import com.melvitix.whsmzx_company.util.CommonUtil;

/**
 * Message center - placeholder
 */
public class CentreMsgActivity extends BaseFragmentActivity {

	@Override
	protected void setCurrentView() {
		setContentView(R.layout.activity_centre_msg);
		initHeader(1001);
		setTitleText(getString(R.string.centre_msg_title));
		CommonUtil.showToast(this, "暂无消息");
	}
}
