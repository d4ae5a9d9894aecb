/*
 * Shows a list of EProductCenterDTO items as cells inflated from item_eproduct_center, each with
 * its drawable loaded by Glide and its name as text. Callers fill the list returned by getList,
 * notify the adapter, and register an OnItemClickListener to learn which cell was tapped. The
 * adapter keeps no selection state of its own.
 */
package com.zenvovik.speed.ui.adapter.eproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.eproduct.EProductCenterDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The product grid: an icon and a name per cell.
 */
public class EProductCenterAdapter extends RecyclerView.Adapter<EProductCenterAdapter.MainViewHolder> {
    /**
     * Used both to inflate cell layouts and as the Glide request owner, so image loads follow this
     * context's lifecycle.
     */
    private Context context;
    /**
     * Null until setOnItemClickListener runs, and taps before then are ignored.
     */
    private OnItemClickListener onClickListener;
    private List<EProductCenterDTO> dataList = new ArrayList<>();

    public EProductCenterAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers must notify the adapter after changing it.
     */
    public List<EProductCenterDTO> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_eproduct_center, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        EProductCenterDTO dto = dataList.get(position);
        // Glide loads asynchronously and replaces any pending load on this recycled ImageView, so
        // a reused cell does not keep an earlier item's image.
        Glide.with(context).load(dto.getDrawable()).into(holder.iv);
        holder.tv.setText(StringUtils.notNull(dto.getName()));
        // The lambda captures this bind's position and dto. A later rebind of the holder sets a
        // new listener in its place.
        holder.rootView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(position, dto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Each click reads the field when it fires, so the listener can be set or replaced at any
     * time, and null turns reporting off.
     */
    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, EProductCenterDTO item);
    }
}
