/*
 * Shows article cards from maps that hold "context" text, an "index" tag number and a "pic" image
 * source, drawn into item_article_img rows. The tag number picks a label from the fixed name array
 * through switchIndex, and the card shows that label after a "#". The list comes from the
 * constructor and is kept by reference, so the caller sends its own notify calls. A tap on a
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

import com.lorrotro.apps.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;

public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {
    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
    /**
     * Tag labels are picked by the map's "index" value, from 0 to 4. For example, index 2 gives
     * the text "#运动健将".
     */
    private String[] name = {"购物经验", "旅游达人", "运动健将", "影视娱乐", "餐饮美食"};

    public News4Adapter(Context context,ArrayList<HashMap<String, Object>> datas, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.datas=datas;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout cl_context;
        TextView tv_text;
        ImageView iv_pic;
        TextView tv_biaoqian;

        public ViewHolder(View view) {
            super(view);
            cl_context = view.findViewById(R.id.cl_context);
            tv_text = view.findViewById(R.id.tv_text);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_biaoqian = view.findViewById(R.id.tv_biaoqian);
        }
    }

    public interface OnItemClickListener {
        void onClick(int i, View view);
    }

    /**
     * There is no bounds check, so an index below 0 or above 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private String switchIndex(int index) {
        return name[index];
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull News4Adapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Adding "" shows a missing "context" as the text "null".
        holder.tv_text.setText("" + datas.get(position).get("context"));
        // The "index" value must be an Integer. Any other type throws ClassCastException, and a
        // missing key throws NullPointerException when the value is unboxed.
        holder.tv_biaoqian.setText("#" + switchIndex((int)datas.get(position).get("index")));
        // Unlike the other adapters, the image source is passed to load as a raw Object, not turned
        // into a string.
        Glide.with(context)
                .load(datas.get(position).get("pic"))
                .into(holder.iv_pic);
        // Only the card's outer layout listens for taps, and it reports the position captured at
        // bind time.
        holder.cl_context.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position, view);
            }
        });
    }

    @NonNull
    @Override
    public News4Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each card is inflated without being attached. RecyclerView adds it to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_img, parent, false);
        News4Adapter.ViewHolder vh = new News4Adapter.ViewHolder(view);
        return vh;
    }
}
