/*
 * Shows a list of stock quote rows, each with symbol, name, tick time and open, high and low
 * prices, and reports taps back to the caller. The list starts empty. setDatas swaps in a new list
 * and asks RecyclerView to rebind every row. RecyclerView then calls getItemCount,
 * onCreateViewHolder for each new item_gupiao row and onBindViewHolder to fill it. A tap on a
 * row's container goes to the OnItemClickListener given at construction, along with that row's
 * position.
 */
package com.lorrotro.apps.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrotro.apps.NetWork.respond.GetHkaListData;
import com.lorrotro.apps.R;

import java.util.ArrayList;

public class News2Adapter extends RecyclerView.Adapter<News2Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts empty, so getItemCount returns 0 until setDatas is given a non-empty list.
     */
    ArrayList<GetHkaListData.ResultBean.DataBean> datas = new ArrayList<>();

    public News2Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_id;
        TextView tv_name;
        TextView tv_class;
        TextView tv_kaipan;
        TextView tv_zuigao;
        TextView tv_zuidi;
        ConstraintLayout cl_tiyu;

        public ViewHolder(View view) {
            super(view);
            tv_id = view.findViewById(R.id.tv_id);
            tv_name = view.findViewById(R.id.tv_name);
            tv_class = view.findViewById(R.id.tv_class);
            tv_kaipan = view.findViewById(R.id.tv_kaipan);
            tv_zuigao = view.findViewById(R.id.tv_zuigao);
            tv_zuidi = view.findViewById(R.id.tv_zuidi);
            cl_tiyu = view.findViewById(R.id.cl_tiyu);
        }
    }

    /**
     * Receives the tapped row's adapter position and the view that was clicked.
     */
    public interface OnItemClickListener {
        void onClick(int i, View view);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull News2Adapter.ViewHolder holder, int position) {
        // A position past the end of datas throws IndexOutOfBoundsException, so the list must not
        // change size without a notify call.
        holder.tv_id.setText(datas.get(position).getSymbol());
        holder.tv_name.setText(datas.get(position).getName());
        holder.tv_class.setText(datas.get(position).getTicktime());
        // Each price gets a fixed label before it ("开盘：" open, "最高：" high, "最低：" low), joined by
        // string concatenation. A getter that returns null therefore shows as the text "null".
        holder.tv_kaipan.setText("开盘：" + datas.get(position).getOpen());
        holder.tv_zuigao.setText("最高：" + datas.get(position).getHigh());
        holder.tv_zuidi.setText("最低：" + datas.get(position).getLow());
        // The listener reports the position captured when this row was bound. The SuppressLint
        // annotation above turns off the lint check that flags this capture.
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @NonNull
    @Override
    public News2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gupiao, parent, false);
        News2Adapter.ViewHolder vh = new News2Adapter.ViewHolder(view);
        return vh;
    }

    /**
     * Keeps the caller's list by reference, with no copy, so later edits to it only show after
     * another notify call.
     */
    public void setDatas(ArrayList<GetHkaListData.ResultBean.DataBean> datas) {
        // An empty list is ignored and the rows already shown stay. A null list throws
        // NullPointerException here.
        if (datas.size() != 0) {
            this.datas = datas;
            notifyDataSetChanged();
        }
    }
}
