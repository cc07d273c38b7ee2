/*
 * A long press on any menu item turns on the adapter's edit mode and redraws;
 * MenuItemClickListener turns it off on the next tap.
 */
package com.melvitix.whsmzx_company.fragment;

import android.view.View;
import android.widget.AdapterView;

class MenuItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final PersonalFragment fragment;

	MenuItemLongClickListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
		if (!fragment.menuAdapter.isEditMode()) {
			fragment.menuAdapter.setEditMode(true);
			fragment.menuAdapter.notifyDataSetChanged();
		}
		// Returning true consumes the long press, so no ordinary item click follows it.
		return true;
	}
}
