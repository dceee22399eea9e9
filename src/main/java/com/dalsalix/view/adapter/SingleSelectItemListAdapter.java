/*
 * Feeds a string array to a list view, one row per string, and marks the row at index settedPos as
 * selected. The selected row shows its check image and uses the primary colour for its text, while
 * other rows hide the image and use gray. Rows come from a caller-given layout or a default one.
 * Each inflated row keeps a ViewHolder in its tag, so recycled rows skip the view lookups. The
 * setters only replace fields and never call notifyDataSetChanged, so the list redraws only when
 * the caller asks.
 */
package com.dalsalix.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalix.commonlib.R;

public class SingleSelectItemListAdapter extends BaseAdapter {
    private String[] sourceList;
    private LayoutInflater mInflater;
    /**
     * Index of the selected row. It defaults to 0, so the first row shows as selected unless a
     * constructor or setPos gives another index; an index outside the array, such as -1, marks no
     * row.
     */
    private int settedPos;
    /**
     * Layout resource id for rows; 0 makes getView fall back to the default row layout.
     */
    int layout;

    /**
     * Leaves sourceList null, so setSource must be called before the list asks for a count.
     */
    public SingleSelectItemListAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public SingleSelectItemListAdapter(Context context, String[] sourceList) {
        mInflater = LayoutInflater.from(context);
        this.sourceList = sourceList;
    }

    public SingleSelectItemListAdapter(int layout,Context context, String[] sourceList) {
        mInflater = LayoutInflater.from(context);
        this.sourceList = sourceList;
        this.layout = layout;
    }
    public SingleSelectItemListAdapter(Context context, String[] sourceList, int settedPos) {
        mInflater = LayoutInflater.from(context);
        this.sourceList = sourceList;
        this.settedPos = settedPos;
    }

    public void setSource(String[] sourceList) {
        this.sourceList = sourceList;
    }

    /**
     * Rows already drawn keep their old look until the list binds them again.
     */
    public void setPos(int pos) {
        this.settedPos = pos;
    }

    public int getPos() {
        return this.settedPos;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }
    private int getLayout() {
        return layout;
    }

    @Override
    public int getCount() {
        return sourceList.length;
    }

    @Override
    public Object getItem(int position) {
        return sourceList[position];
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an id stays with a string only while the array
        // order is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (sourceList == null || sourceList.length < position - 1) {
            return null;
        }
        if (sourceList[position] == null) {
            // 避免出现空指针
            return null;
        }
        SingleSelectItemListAdapter.ViewHolder holder = null;

        if (convertView == null) {

            // Inflating with a null parent means the root's XML layout params are not resolved
            // against the list.
            convertView = mInflater.inflate(this.layout == 0 ? R.layout.pop_view_list_item_result:this.layout, null);
            holder = new SingleSelectItemListAdapter.ViewHolder();
            /* 得到各个控件的对象 */
            holder.txt_title = (TextView) convertView.findViewById(R.id.txt_title);
            // A custom layout may lack the check image; findViewById then returns null, which the
            // later null check allows.
            holder.imageview_setted = (ImageView) convertView.findViewById(R.id.imageview_setted);
            convertView.setTag(holder); // 绑定ViewHolder对象
        } else {
            holder = (SingleSelectItemListAdapter.ViewHolder) convertView.getTag(); // 取出ViewHolder对象
        }

        if (holder != null) {
            /* 设置TextView显示的内容，即我们存放在动态数组中的数据 */
            holder.txt_title.setText(sourceList[position]);

            // When there is no check image, the text colour set below still marks the selection.
            if (holder.imageview_setted != null) {
                if (position == settedPos) {
                    holder.imageview_setted.setVisibility(View.VISIBLE);
                } else {
                    holder.imageview_setted.setVisibility(View.GONE);
                }
            }

            // Example: with settedPos 2, row 2 gets colorPrimary and rows 0, 1 and 3 get gray_33.
            // The colour is set on every bind because a recycled view may still carry the
            // highlight from its previous position.
            if (position == settedPos) {
                holder.txt_title.setTextColor(convertView.getContext().getResources().getColor(R.color.colorPrimary));
            } else {
                holder.txt_title.setTextColor(convertView.getContext().getResources().getColor(R.color.gray_33));
            }
        }

        return convertView;
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter; its fields are
     * filled once, when the row is inflated.
     */
    public final class ViewHolder {
        public TextView txt_title;
        public ImageView imageview_setted;
    }
}
