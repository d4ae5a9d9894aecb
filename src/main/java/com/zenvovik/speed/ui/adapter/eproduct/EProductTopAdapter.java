/*
 * Shows a list of strings as tappable labels inflated from item_eproduct_top. The caller owns the
 * data through getList and learns of taps through OnItemClickListener, which receives the bound
 * position and the label string. No selection is tracked here.
 */
package com.zenvovik.speed.ui.adapter.eproduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal strip of product category labels.
 */
public class EProductTopAdapter extends RecyclerView.Adapter<EProductTopAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * Starts empty, so getItemCount returns 0 until the caller adds labels and notifies.
     */
    private List<String> dataList = new ArrayList<>();

    public EProductTopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers must notify the adapter after changing it.
     */
    public List<String> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_eproduct_top, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        String item = dataList.get(position);
        // The label TextView itself is the tap target, not the whole cell.
        holder.tv.setText(StringUtils.notNull(item));
        // The listener field is read at click time, so a listener set after binding still receives
        // taps. With none set, a tap does nothing.
        holder.tv.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces any earlier listener, and null disables tap reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, String item);
    }
}
