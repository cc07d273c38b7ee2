/*
 * Forwards a grid tap to MenuActionLauncher with the tapped MenuItem and its item flag, both taken
 * from the owning fragment's menuItems at the tapped position.
 */
package com.melvitix.whsmzx_company.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.melvitix.whsmzx_company.menu.MenuActionLauncher;

class GovermentItemClickListener implements AdapterView.OnItemClickListener {

	final GovermentFragment fragment;

	GovermentItemClickListener(GovermentFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The position indexes menuItems directly, which works because the grid's adapter is built on
	 * that same list in the fragment's initMenu.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MenuActionLauncher.launch(fragment.getActivity(), 
				fragment.menuItems.get(position).getItemFlag(), 
				fragment.menuItems.get(position));
	}

}
