/*
 * Keeps the banner dots and advIndex in step with the page shown and restarts the auto-advance
 * countdown.
 */
package com.melvitix.whsmzx_company.fragment;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	final PersonalFragment fragment;

	PageChangeListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// Only the dot at the new position ends up selected.
		for (int i = 0; i < fragment.dotViews.length; i++) {
			if (i == position) {
				fragment.dotViews[i].setSelected(true);
			} else {
				fragment.dotViews[i].setSelected(false);
			}
		}
		fragment.advIndex = position;
		// Removing the pending message before posting a new one keeps a single message 1 queued,
		// so each page stays for 5000 ms after every change.
		fragment.advHandler.removeMessages(1);
		fragment.advHandler.sendEmptyMessageDelayed(1, 5000);
	}
}
