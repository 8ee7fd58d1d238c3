/*
 * Shows a list of items, each a name and an image taken from maps with "name" and "imgs" keys,
 * drawn into item_select rows. The list comes from the constructor and is kept by reference, and
 * there is no setter. RecyclerView inflates a row in onCreateViewHolder and fills it in
 * onBindViewHolder. A tap on the row's container passes the row's position and view to the
 * listener.
 */
package com.lorrotro.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String, Object>> datas = new ArrayList<>();

    /**
     * The given list is used as it is and replaces the empty default. A null list makes
     * getItemCount throw NullPointerException.
     */
    public NewsAdapter(Context context,ArrayList<HashMap<String, Object>> datas, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.datas=datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView iv_img;
        ConstraintLayout cl_item;

        public ViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            iv_img = view.findViewById(R.id.iv_img);
            cl_item = view.findViewById(R.id.cl_item);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i, View view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Glide loads the image from the views' context and cancels any earlier request for the
        // same ImageView when the row is reused.
        Glide.with(context)
                .load("" + datas.get(position).get("imgs"))
                .into(holder.iv_img);
        // A missing "name" also shows as "null", because of the "" prefix.
        holder.tv_name.setText("" + datas.get(position).get("name"));
        holder.cl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was last bound.
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
        NewsAdapter.ViewHolder vh = new NewsAdapter.ViewHolder(view);
        return vh;
    }
}
