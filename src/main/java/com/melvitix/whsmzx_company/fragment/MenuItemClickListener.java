/*
 * Handles taps on the menu grid. In edit mode a tap only leaves edit mode and redraws. Otherwise
 * the last position opens CustomListActivity for the top-level "app_menu" list, and any other
 * position launches that item through MenuActionLauncher using its item flag.
 */
package com.melvitix.whsmzx_company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.melvitix.whsmzx_company.menu.CustomListActivity;
import com.melvitix.whsmzx_company.menu.MenuActionLauncher;
import com.melvitix.whsmzx_company.menu.MenuConstants;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalFragment fragment;

	MenuItemClickListener(PersonalFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Leaves edit mode without launching anything, so the first tap after a long press only
		// ends editing.
		if (fragment.menuAdapter.isEditMode()) {
			fragment.menuAdapter.setEditMode(false);
			fragment.menuAdapter.notifyDataSetChanged();
		} else {
			// The last entry in menuItems opens the list screen; with five items, position 4 opens
			// it and positions 0–3 launch their items.
			if (position == (fragment.menuItems.size() - 1)) {
				Intent intent = new Intent(fragment.getActivity(), CustomListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("title", "菜单");
				bundle.putString("father_tag", "app_menu");
				intent.putExtras(bundle);
				// Started from the activity rather than the fragment, so the result goes to the
				// activity's onActivityResult with MenuConstants.REQUEST_CODE.
				fragment.getActivity().startActivityForResult(intent, MenuConstants.REQUEST_CODE);
			} else {
				MenuActionLauncher.launch(fragment.getActivity(),
						fragment.menuItems.get(position).getItemFlag(),
						fragment.menuItems.get(position));
			}
		}
	}
}
