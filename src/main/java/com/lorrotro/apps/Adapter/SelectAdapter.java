/*
 * Shows a list of strings in item_choose rows, with one empty spacer row before them and one
 * after. getItemCount adds two to the list size. onBindViewHolder turns each adapter position into
 * a list index and gives spacer rows a height of 80 dp and text rows 40 dp.
 */
package com.lorrotro.apps.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.R;
import com.lorrotro.apps.utils.MeasureUtils;

import java.util.ArrayList;

public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {
    Context context;
    ArrayList<String> datas = new ArrayList<>();

    /**
     * The list is kept by reference. Adding or removing strings later needs a notify call before
     * the padded count matches.
     */
    public SelectAdapter(Context context, ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_item;

        public ViewHolder(View view) {
            super(view);
            tv_item = view.findViewById(R.id.tv_item);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i, View view);
    }

    @Override
    public int getItemCount() {
        // With three strings the count is five. Positions 0 and 4 are spacers, and positions 1 to
        // 3 show datas 0 to 2.
        return datas.size() + 2;
    }


    @Override
    public void onBindViewHolder(@NonNull SelectAdapter.ViewHolder holder, int position) {
        // Both branches set the height and text because holders are reused. Without that, a spacer
        // holder reused for text would keep its 80 dp height, and a text holder reused as a spacer
        // would keep its old text.
        if (position == 0 || position == datas.size() + 1) {
            RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
            params2.height = MeasureUtils.dip2px(context, 80);
            holder.itemView.setLayoutParams(params2);
            holder.tv_item.setText("");
        } else {
            RecyclerView.LayoutParams params2 = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
            params2.height = MeasureUtils.dip2px(context, 40);
            holder.itemView.setLayoutParams(params2);
            // Subtracting one skips the leading spacer, so position 1 maps to datas index 0.
            holder.tv_item.setText(datas.get(position - 1));
        }

    }

    @NonNull
    @Override
    public SelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);
        SelectAdapter.ViewHolder vh = new SelectAdapter.ViewHolder(view);
        return vh;
    }
}
