package com.melvitix.whsmzx_company.fragment;

import android.os.Handler;

class UiHandler extends Handler {
	final PersonalFragment fragment;

	UiHandler(PersonalFragment fragment) {
		this.fragment = fragment;
	}
}
