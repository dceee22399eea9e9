/*
 * Draws one dot for each guide page, where pageCount is fixed when the adapter is created.
 * selectItem holds the index of the current page, starts at 0, and is compared against each
 * position while binding. setSelectItem changes that index and rebinds every dot. An index outside
 * 0 to pageCount-1 leaves every dot grey.
 */
package com.dalsalix.view.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalix.commonlib.R;
import com.dalsalix.commonlib.databinding.ViewListitemPointBinding;

/**
 * Page dots of the first-run guide: one dot a page, the selected page's dot in the primary color.
 */
public class GuidePointAdapter extends RecyclerView.Adapter<GuidePointAdapter.PointHolder> {
    private final Context context;
    private final int pageCount;
    private int selectItem = 0;

    public GuidePointAdapter(Context context, int pageCount) {
        this.context = context;
        this.pageCount = pageCount;
    }

    public void setSelectItem(int selectItem) {
        // Asking for the index already selected returns early, so no full rebind happens.
        if (this.selectItem == selectItem) {
            return;
        }
        this.selectItem = selectItem;
        // Rebinding every item repaints both dots that change: the one losing selection and the
        // one gaining it.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PointHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointHolder(ViewListitemPointBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PointHolder holder, int position) {
        float density = context.getResources().getDisplayMetrics().density;
        // Each bind builds a new oval, 8dp on each side (24 px at density 3), so holders never
        // share a drawable whose colour is changed.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setSize((int) (8 * density), (int) (8 * density));
        dot.setColor(context.getResources().getColor(position == selectItem ? R.color.colorPrimary : R.color.gray_cc));
        holder.binding.ivPoint.setImageDrawable(dot);
        // The selected state is set alongside the colour so the view's state-based styling matches
        // the highlighted dot.
        holder.binding.ivPoint.setSelected(position == selectItem);
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }

    static class PointHolder extends RecyclerView.ViewHolder {
        final ViewListitemPointBinding binding;

        PointHolder(ViewListitemPointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
