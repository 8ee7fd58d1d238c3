/*
 * Shows rows built from string maps, inflated from item_downloads. Each row loads an image with
 * Glide from the "pic" entry and shows a title from the "name" entry. The list comes from the
 * constructor and is kept by reference. There is no setter, so the caller edits that list and
 * sends its own notify calls. A tap on a row's container reports the row's position to the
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

public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String, String>> datas = new ArrayList<>();

    /**
     * The datas argument replaces the empty default list and is not copied. A null list makes
     * getItemCount throw NullPointerException.
     */
    public News3Adapter(Context context,ArrayList<HashMap<String, String>> datas, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.datas=datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_pic;
        TextView tv_date;
        TextView tv_author_name;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_date = view.findViewById(R.id.tv_date);
            tv_author_name = view.findViewById(R.id.tv_author_name);
            cl_tiyu = view.findViewById(R.id.cl_tiyu);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i, View view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull News3Adapter.ViewHolder holder, int position) {
        // An empty "pic" skips the Glide request, and iv_pic keeps whatever it last showed. A
        // missing key gives null, which does not equal "", so the null is still passed to Glide.
        if(!"".equals(datas.get(position).get("pic"))){
            Glide.with(context)
                    .load(datas.get(position).get("pic"))
                    .into(holder.iv_pic);
        }
        // Adding "" turns a missing "name" into the text "null" instead of failing.
        holder.tv_title.setText("" + (String) datas.get(position).get("name"));
        // The position sent to the listener is the one captured at bind time, as in the other
        // adapters here.
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @NonNull
    @Override
    public News3Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView, while RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads, parent, false);
        News3Adapter.ViewHolder vh = new News3Adapter.ViewHolder(view);
        return vh;
    }
}
