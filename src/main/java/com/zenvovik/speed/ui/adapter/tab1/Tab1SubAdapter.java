/*
 * Shows a list of image URLs, one item_tab1_sub image per string. Tab1Adapter creates one of these
 * per feed row, fills it through getList and notifies it. Each image loads through Glide, and a
 * tap passes its URL to the listener.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab1SubAdapter extends RecyclerView.Adapter<Tab1SubAdapter.MainViewHolder> {

    /**
     * Entries are kept exactly as the owner adds them through getList; nothing here copies or
     * filters them.
     */
    private List<String> dataList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onClickListener;

    public List<String> getList() {
        return dataList;
    }

    public Tab1SubAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onClick(String url);
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab1_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        final String url = dataList.get(position);
        Glide.with(context).load(StringUtils.notNull(url)).into(holder.iv);
        // The url is captured per bind, and the listener field is read at tap time, so a listener
        // set after binding still gets taps.
        holder.iv.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClick(StringUtils.notNull(url));
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;

        public MainViewHolder(View view) {
            super(view);
            // Fills iv through the generated Tab1SubAdapter$MainViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
