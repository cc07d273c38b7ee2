/*
 * Shows a grid of menu entries filled by MenuConfig.addPortalMenus inside the shared
 * fragment_common layout, titled with main_homepage_title. Taps go to GovermentItemClickListener,
 * which reads the menuItems list filled here. getInstance caches one fragment, and onCreateView
 * reuses its inflated rootView. onActivityCreated wires the grid before initMenu sets its adapter.
 */
package com.melvitix.whsmzx_company.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.adapter.MenuGridAdapter;
import com.melvitix.whsmzx_company.base.BaseFragment;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.menu.MenuConfig;

import java.util.ArrayList;
import java.util.List;

public class GovermentFragment extends BaseFragment {

	private static GovermentFragment instance;

	private GridView gridView;
	/**
	 * Package-private so the click listener can index it by the tapped grid position.
	 */
	List<MenuItem> menuItems;
	private LinearLayout topLayout;

	/**
	 * The bundle is applied only on the first call; later calls return the cached instance
	 * unchanged.
	 */
	public static GovermentFragment getInstance(Bundle bundle) {
		if (instance == null) {
			instance = new GovermentFragment();
			if (bundle != null) {
				instance.setArguments(bundle);
			}
		}
		return instance;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_common, null);
		}
		// A reused rootView may still belong to an earlier container, and adding a view that
		// already has a parent throws, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView(R.string.main_homepage_title);
		initViews();
		initMenu();
	}

	private void initViews() {
		gridView = rootView.findViewById(R.id.common_gridView);
		gridView.setOnItemClickListener(new GovermentItemClickListener(this));

		topLayout = rootView.findViewById(R.id.top_ll);
		setStatusBarPadding(topLayout);
	}

	private void initMenu() {
		menuItems = new ArrayList<MenuItem>();
		MenuConfig.addPortalMenus(menuItems);
		MenuGridAdapter adapter = new MenuGridAdapter(getActivity(), menuItems);
		gridView.setAdapter(adapter);
	}

}
