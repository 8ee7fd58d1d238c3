/*
 * Shows news cards from ZiXuanData.ItemsDTO entries in item_zi_xun rows. Each card has its first
 * image loaded with Glide, a title, and the publish time cut to its first ten characters. The list
 * starts empty. setDatas replaces it by reference and rebinds every card. A tap on a card's
 * container passes the card's position and view to the listener.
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

import com.lorrotro.apps.NetWork.respond.ZiXuanData;
import com.lorrotro.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ZiXunAdapter extends RecyclerView.Adapter<ZiXunAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so getItemCount is 0 until setDatas is called.
     */
    ArrayList<ZiXuanData.ItemsDTO> datas = new ArrayList<>();

    public ZiXunAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_name;
        TextView tv_title;
        TextView tv_date;
        ConstraintLayout cl_context;

        public ViewHolder(View view) {
            super(view);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_name = view.findViewById(R.id.tv_name);
            tv_title = view.findViewById(R.id.tv_title);
            tv_date = view.findViewById(R.id.tv_date);
            cl_context = view.findViewById(R.id.cl_context);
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
    public void onBindViewHolder(@NonNull ZiXunAdapter.ViewHolder holder, int position) {
        // Glide cancels any earlier request for this ImageView, so a reused card does not show the
        // previous entry's image once the new load finishes.
        Glide.with(context)
                .load(datas.get(position).getImgUrls().get(0))
                .into(holder.iv_pic);
        holder.tv_title.setText(datas.get(position).getTitle());
        // Keeps the first ten characters of publishTime. A shorter string throws
        // StringIndexOutOfBoundsException.
        holder.tv_date.setText(datas.get(position).getPublishTime().substring(0,10));
        // The listener gets the position captured when this card was bound.
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @NonNull
    @Override
    public ZiXunAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zi_xun, parent, false);
        ZiXunAdapter.ViewHolder vh = new ZiXunAdapter.ViewHolder(view);
        return vh;
    }

    /**
     * Replaces the list by reference with no copy and no check for empty. An empty list clears all
     * cards.
     */
    public void setDatas(ArrayList<ZiXuanData.ItemsDTO> datas) {
        this.datas = datas;
        // A full rebind is needed because the whole list reference changed, so item-level
        // notifications could not describe the change.
        notifyDataSetChanged();
    }
}
