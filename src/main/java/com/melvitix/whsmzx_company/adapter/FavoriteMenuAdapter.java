/*
 * Lists menus for picking favourites. Leaf items, those with an empty child tag, show a toggle in
 * addLayout; others show a next arrow. The toggle's selected state comes from a non-empty
 * preference value stored under the item's prdId, or from the position string in
 * CustomListActivity.selectedPositions. Each bind attaches a new FavoriteClickListener holding
 * this holder, item and position, and the click listeners read the package-private activity and
 * items fields.
 */
package com.melvitix.whsmzx_company.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.whsmzx_company.R;
import com.melvitix.whsmzx_company.bean.MenuItem;
import com.melvitix.whsmzx_company.menu.CustomListActivity;
import com.melvitix.whsmzx_company.util.CommonUtil;
import com.melvitix.whsmzx_company.util.PreferenceHelper;

import java.util.List;

/**
 * 菜单收藏适配器
 */
public class FavoriteMenuAdapter extends BaseAdapter {
    /**
     * Must be a CustomListActivity, since getView and the listeners cast it.
     */
    Activity activity;
    List<MenuItem> items;
    private Handler handler;

    public FavoriteMenuAdapter(Activity activity, List<MenuItem> items, Handler handler) {
        super();
        this.activity = activity;
        this.items = items;
        this.handler = handler;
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
    public View getView(final int position, View view, ViewGroup parent) {
        FavoriteViewHolder holder = null;
        if (view == null) {
            view = View.inflate(activity, R.layout.menu_favorite_list_item, null);
            holder = new FavoriteViewHolder();
            holder.iconView = view.findViewById(R.id.menu_item_iv);
            holder.nameView = view.findViewById(R.id.menu_item_name_tv);
            holder.nextIcon = view.findViewById(R.id.menu_item_next_iv);
            holder.addButton = view.findViewById(R.id.menu_add_cb);
            holder.addLayout = view.findViewById(R.id.add_menu_cb_ll);
            view.setTag(holder);
        } else {
            holder = (FavoriteViewHolder) view.getTag();
        }

        final MenuItem item = items.get(position);
        holder.iconView.setImageResource(item.getDrawableId());
        holder.nameView.setText(item.getName());
        if (CommonUtil.isEmpty(item.getChildTag())) {
            // selected when already saved or picked in this session
            boolean notSaved = CommonUtil.isEmpty(PreferenceHelper.loadString(activity, item.getPrdId(), ""));
            // Example: position 2 with an empty preference value and "2" absent from
            // selectedPositions is cleared. A saved value or "2" present selects it. Both branches
            // set the state explicitly because recycled views keep the previous row's state.
            if (notSaved && !((CustomListActivity) activity).selectedPositions.contains(position + "")) {
                holder.addButton.setSelected(false);
            } else {
                holder.addButton.setSelected(true);
            }
            holder.addLayout.setVisibility(View.VISIBLE);
            holder.nextIcon.setVisibility(View.GONE);
        } else {
            holder.addLayout.setVisibility(View.GONE);
            holder.nextIcon.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind so it captures the current position and holder.
        // It is attached even when addLayout is GONE.
        holder.addLayout.setOnClickListener(
                new FavoriteClickListener(this, holder, item, position));

        return view;
    }

    class FavoriteViewHolder {
        ImageView iconView;
        TextView nameView;
        ImageView nextIcon;
        TextView addButton;
        LinearLayout addLayout;
    }

}
