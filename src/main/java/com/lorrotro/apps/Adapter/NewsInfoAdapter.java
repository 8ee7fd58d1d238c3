/*
 * Shows a fixed list of ten notification rows from item_notification. The only state bound to each
 * row is whether its tv_yidu marker is visible. setIndex stores a flag and rebinds all rows. The
 * value "1" hides the marker on every row, and any other value shows it.
 */
package com.lorrotro.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.NetWork.respond.GetNewsData;
import com.lorrotro.apps.R;

import java.util.ArrayList;

public class NewsInfoAdapter extends RecyclerView.Adapter<NewsInfoAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<GetNewsData.DataBean> datas = new ArrayList<>();
    /**
     * Starts at "-1", so markers stay visible until setIndex("1") is called.
     */
    private String index = "-1";

    public NewsInfoAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_yidu;

        public ViewHolder(View view) {
            super(view);
            tv_yidu = view.findViewById(R.id.tv_yidu);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i, View view);
    }

    @Override
    public int getItemCount() {
        // The row count is always ten, whatever datas holds.
        return 10;
    }


    @Override
    public void onBindViewHolder(@NonNull NewsInfoAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The field calls equals on itself, so after setIndex(null) this line throws
        // NullPointerException.
        holder.tv_yidu.setVisibility(index.equals("1") ? View.GONE:View.VISIBLE);
    }

    @NonNull
    @Override
    public NewsInfoAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
        NewsInfoAdapter.ViewHolder vh = new NewsInfoAdapter.ViewHolder(view);
        return vh;
    }

    /**
     * Rebinds every row, because the one flag applies to all ten rows at once.
     */
    public void setIndex(String index) {
        this.index = index;
        notifyDataSetChanged();
    }
}
