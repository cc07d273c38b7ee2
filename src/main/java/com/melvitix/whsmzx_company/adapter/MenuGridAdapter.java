/*
 * Binds a read-only grid of menu tiles, each showing the item's name, icon and an optional hot
 * badge. It uses one layout, with a holder cached in the view tag. The list is kept by reference,
 * so changes to it show after notifyDataSetChanged.
 */
package com.melvitix.whsmzx_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.bean.MenuItem;

import java.util.List;

/**
 * @Description: 菜单九宫格布局
 */
public class MenuGridAdapter extends BaseAdapter {
	private List<MenuItem> items = null;
	private LayoutInflater inflater;

	public MenuGridAdapter(Context context, final List<MenuItem> items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Unlike EditableMenuAdapter, there is a single view type, so every entry must be a non-null
	 * MenuItem.
	 */
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		MenuViewHolder holder = null;
		if (view == null) {
			view = inflater.inflate(R.layout.menu_griditem, parent, false);
			holder = new MenuViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (MenuViewHolder) view.getTag();
		}
		MenuItem item = items.get(position);
		holder.nameView.setText(item.getName());
		holder.iconView.setVisibility(View.VISIBLE);
		holder.iconView.setImageResource(item.getDrawableId());
		// Only a hot flag of exactly 1 shows the badge; any other value hides it.
		if(item.getHotFlag()==1)
			holder.hotView.setVisibility(View.VISIBLE);
		else
			holder.hotView.setVisibility(View.GONE);
		// Content text is never shown here; INVISIBLE keeps its space in the layout.
		holder.contentView.setVisibility(View.INVISIBLE);
		return view;
	}

	static class MenuViewHolder {
		TextView nameView;
		TextView contentView;
		ImageView iconView;
		ImageView hotView;

		public MenuViewHolder(View view) {
			nameView = view.findViewById(R.id.menu_name_tv);
			contentView = view.findViewById(R.id.content_tv);
			iconView = view.findViewById(R.id.menu_iv);
			hotView = view.findViewById(R.id.hot_iv);
		}
	}

}
