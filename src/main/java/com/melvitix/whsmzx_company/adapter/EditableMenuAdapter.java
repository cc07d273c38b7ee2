/*
 * Backs an editable menu grid where each non-null MenuItem is drawn as a tile and a null entry as
 * an add tile. In edit mode, every tile except those whose father tag equals
 * MenuConfig.UNCHANGED_MENU_KEY shows a close badge. Tapping the badge runs DeleteClickListener,
 * which reads and changes the package-private fields context, gridView, items and editMode
 * directly. The list passed in is kept and changed in place, not copied.
 */
package com.melvitix.whsmzx_company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.menu.MenuConfig;
import com.melvitix.whsmzx_company.util.CommonUtil;

import java.util.List;

/**
 * @Description: 用户菜单编辑支持适配器
 */
public class EditableMenuAdapter extends BaseAdapter {

	Context context;
	GridView gridView;
	List<MenuItem> items = null;
	boolean editMode = false;

	private LayoutInflater inflater;

	public EditableMenuAdapter(Context context,
			List<MenuItem> items, GridView gridView) {
		this.context = context;
		this.items = items;
		this.gridView = gridView;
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

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Null entries are type 0 and use the add layout. Reporting two view types keeps recycled
	 * views apart, so a reused view matches its layout.
	 */
	@Override
	public int getItemViewType(int position) {
		if (items.get(position) == null) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		EditableViewHolder holder = null;
		if (view == null) {
			if (getItemViewType(position) == 0) {
				view = inflater.inflate(R.layout.menu_griditem_add, parent,
						false);
			} else {
				view = inflater.inflate(R.layout.menu_griditem, parent, false);
			}

			holder = new EditableViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (EditableViewHolder) view.getTag();
		}

		// Only real items are bound; the add tile keeps its inflated content and gets no delete
		// listener.
		if (getItemViewType(position) == 1) {
			MenuItem item = items.get(position);
			holder.nameView.setText(item.getName());
			holder.iconView.setVisibility(View.VISIBLE);
			holder.iconView.setImageResource(item.getDrawableId());

			if (item.getHotFlag() == 1)
				holder.hotView.setVisibility(View.VISIBLE);
			else
				holder.hotView.setVisibility(View.GONE);
			
			if (!CommonUtil.isEmpty(items.get(position)
					.getContent())) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(items.get(position)
						.getContent());
			} else {
				// INVISIBLE rather than GONE keeps the tile the same height whether or not content
				// text exists.
				holder.contentView.setVisibility(View.INVISIBLE);
			}
			if (editMode && !MenuConfig.UNCHANGED_MENU_KEY.equals(item.getFatherTag())) {
				holder.closeView.setVisibility(View.VISIBLE);
			} else {
				holder.closeView.setVisibility(View.GONE);
			}
			// DeleteClickListener uses this tag to find the entry to remove. It is rewritten on
			// every bind because views are recycled across positions.
			holder.closeView.setTag(position);
			holder.closeView.setOnClickListener(new DeleteClickListener(this));
		}

		return view;
	}

	/**
	 * An empty or null list is ignored and the current items stay. Otherwise the held list is
	 * cleared and refilled. No notifyDataSetChanged is issued here.
	 */
	public void setItems(List<MenuItem> menuItems) {
		if (!CommonUtil.isEmpty(menuItems)) {
			items.clear();
			items.addAll(menuItems);
		}
	}

	static class EditableViewHolder {
		TextView nameView;
		TextView contentView;
		ImageView iconView;
		ImageView hotView;
		TextView closeView;

		public EditableViewHolder(View view) {
			nameView = view.findViewById(R.id.menu_name_tv);
			contentView = view.findViewById(R.id.content_tv);
			iconView = view.findViewById(R.id.menu_iv);
			hotView = view.findViewById(R.id.hot_iv);
			closeView = view.findViewById(R.id.close_circle_iv);
		}
	}

	public boolean isEditMode() {
		return editMode;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

}
