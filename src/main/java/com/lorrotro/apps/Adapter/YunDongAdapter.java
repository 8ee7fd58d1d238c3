/*
 * Shows sports event cards from YunDongData.ResBean entries. Each card has a title, sport name,
 * signed-up count over places, creation time, address and organiser, drawn into item_yun_dong
 * rows. The list starts empty. setDatas replaces it by reference and rebinds all rows. A tap on a
 * card's container reports the card's position to the listener.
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

import com.lorrotro.apps.NetWork.respond.YunDongData;
import com.lorrotro.apps.R;

import java.util.ArrayList;

public class YunDongAdapter extends RecyclerView.Adapter<YunDongAdapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so no cards show until setDatas is called.
     */
    ArrayList<YunDongData.ResBean> datas = new ArrayList<>();

    public YunDongAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_title;
        TextView tv_biaoqian;
        TextView tv_ren_shu;
        TextView tv_date;
        TextView tv_address;
        TextView tv_nick_name;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            tv_biaoqian = view.findViewById(R.id.tv_biaoqian);
            tv_ren_shu = view.findViewById(R.id.tv_ren_shu);
            tv_date = view.findViewById(R.id.tv_date);
            tv_address = view.findViewById(R.id.tv_address);
            tv_nick_name = view.findViewById(R.id.tv_nick_name);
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

    @Override
    public void onBindViewHolder(@NonNull YunDongAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every text comes from the same list entry, so the card shows that one event's data.
        holder.tv_title.setText(datas.get(position).getTitle());
        holder.tv_biaoqian.setText(datas.get(position).getSportname());
        // Signed-up count over the places, e.g. "11/20".
        holder.tv_ren_shu.setText(datas.get(position).getRealnum() + "/" + datas.get(position).getUsernum());
        // Keeps the first 16 characters of createtime. A shorter string throws
        // StringIndexOutOfBoundsException, and null throws NullPointerException.
        holder.tv_date.setText(datas.get(position).getCreatetime().substring(0,16));
        holder.tv_address.setText(datas.get(position).getAddress());
        // The organiser's name follows the fixed label "发起人:".
        holder.tv_nick_name.setText("发起人:" + datas.get(position).getTeamleadername());
        // The position is the one captured at bind time, as the SuppressLint on the parameter
        // allows.
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @NonNull
    @Override
    public YunDongAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The card is inflated without being attached. RecyclerView attaches it when it lays out
        // the row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yun_dong, parent, false);
        YunDongAdapter.ViewHolder vh = new YunDongAdapter.ViewHolder(view);
        return vh;
    }

    /**
     * Unlike News2Adapter.setDatas, this setter accepts an empty list, which clears the cards. A
     * null list makes the next getItemCount throw NullPointerException.
     */
    public void setDatas(ArrayList<YunDongData.ResBean> datas) {
        this.datas=datas;
        notifyDataSetChanged();
    }
}
