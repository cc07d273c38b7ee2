/*
 * Steps the personal page's advertisement pager back and forth. Message 1 moves advIndex one page
 * and shows it, reversing direction at either end; message 0 removes pending step messages.
 */
package com.melvitix.whsmzx_company.fragment;

import android.os.Handler;
import android.os.Message;

class PersonalHandler extends Handler {
	final PersonalFragment fragment;

	PersonalHandler(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.autoScrolling = true;
			// Tracing 3 pages from index 0 gives 0, 1, 2, 1, 0, 1 and so on: at the last page it
			// turns back, and at page 0 the guard fails, so it moves forward again.
			if (fragment.scrollReverse) {
				if (fragment.advIndex > 0
						&& fragment.advIndex < fragment.advViews.size()) {
					fragment.advIndex--;
					fragment.scrollReverse = true;
				} else {
					fragment.advIndex++;
					fragment.scrollReverse = false;
				}
			} else {
				if (fragment.advIndex == fragment.advViews.size()-1) {
					fragment.advIndex--;
					fragment.scrollReverse = true;
				} else {
					fragment.advIndex++;
					fragment.scrollReverse = false;
				}
			}
			fragment.advPager.setCurrentItem(fragment.advIndex);
			break;
		case 0:
			fragment.advHandler.removeMessages(1);
			break;
		}
	}
}
