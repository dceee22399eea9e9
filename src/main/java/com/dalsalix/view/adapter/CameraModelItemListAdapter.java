/*
 * Builds each grid cell in code rather than inflating a layout: a vertical LinearLayout holding a
 * 64dp picture and a centred 13sp name under it. getView creates a cell only when there is no
 * recycled view to reuse. The new cell's views are stored in a ViewHolder kept as the cell's tag,
 * so a reused cell only has its picture and name reset for the model at that position.
 */
package com.dalsalix.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalsalix.bean.CameraModel;
import com.dalsalix.commonlib.R;

import java.util.List;

/**
 * Grid cells of the add-camera model picker: the model's picture above its name. Positions follow
 * the given list.
 */
public class CameraModelItemListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CameraModel> sourceList;

    public CameraModelItemListAdapter(Context context, List<CameraModel> sourceList) {
        this.context = context;
        this.sourceList = sourceList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return sourceList == null ? 0 : sourceList.size();
    }

    @Override
    public Object getItem(int position) {
        return sourceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Density converts dp to pixels. For example, at density 2.0 the 8dp padding becomes
            // 16 px and the 64dp picture becomes 128 px square.
            float density = context.getResources().getDisplayMetrics().density;
            LinearLayout cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = (int) (8 * density);
            cell.setPadding(padding, padding, padding, padding);
            // AbsListView.LayoutParams is the params type an AbsListView parent such as a grid
            // expects for its child views.
            cell.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.imgCamera = new ImageView(context);
            holder.imgCamera.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cell.addView(holder.imgCamera, new LinearLayout.LayoutParams((int) (64 * density), (int) (64 * density)));
            holder.txtName = new TextView(context);
            holder.txtName.setGravity(Gravity.CENTER);
            holder.txtName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_33));
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = (int) (4 * density);
            cell.addView(holder.txtName, textParams);
            // Keeping the holder as the tag lets a recycled convertView skip the whole build above
            // and go straight to the rebind below.
            cell.setTag(holder);
            convertView = cell;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CameraModel model = sourceList.get(position);
        // A picture id of 0 means the model has no picture. Clearing the drawable keeps a recycled
        // cell from still showing the previous model's picture.
        if (model.getCameraPic() != 0) {
            holder.imgCamera.setImageResource(model.getCameraPic());
        } else {
            holder.imgCamera.setImageDrawable(null);
        }
        holder.txtName.setText(model.getModelName());
        return convertView;
    }

    static class ViewHolder {
        ImageView imgCamera;
        TextView txtName;
    }
}
