/*
 * Lists InformationContractDTO rows, each with a name and a value, so the user can choose one.
 * Callers fill the list through getList. Each bind marks the row at defaultPosition with the
 * chosen icon and a theme-colored value, and every other row with the normal icon and a black
 * value. A tap goes to the OnItemClickListener with the row's position and DTO, and the caller
 * confirms the choice by calling setPosition.
 */
package com.zenvovik.speed.ui.adapter;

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
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of contact values (label and value) to pick one from. The row at defaultPosition is marked
 * as chosen; it starts at 0, the row the dialog sends when nothing is tapped.
 */
public class ViewInformationContractAdapter1 extends RecyclerView.Adapter<ViewInformationContractAdapter1.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * getList hands out this list itself, so rows that callers add appear only after they notify
     * the adapter.
     */
    private List<InformationContractDTO> dataList = new ArrayList<>();
    private int defaultPosition = 0;

    public ViewInformationContractAdapter1(Context context) {
        this.context = context;
    }

    public List<InformationContractDTO> getList() {
        return dataList;
    }

    /**
     * Rebinds every row, so the old mark is cleared and the new one drawn.
     */
    public void setPosition(int position) {
        this.defaultPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_view_information_contract, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        InformationContractDTO dto = dataList.get(position);
        // Example: with defaultPosition 1 and three rows, row 1 gets ic_choose_gd and a
        // color_theme value, and rows 0 and 2 get ic_normal_gd and a color_black value. Only the
        // value text changes color; the name keeps the color set in its layout.
        if (defaultPosition == position) {
            Glide.with(context).load(R.drawable.ic_choose_gd).into(holder.iv);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            Glide.with(context).load(R.drawable.ic_normal_gd).into(holder.iv);
            holder.tvValue.setTextColor(context.getResources().getColor(R.color.color_black));
        }
        holder.tvName.setText(StringUtils.notNull(dto.getName()));
        holder.tvValue.setText(StringUtils.notNull(dto.getValue()));

        // A tap only reports the row. The caller moves the mark through setPosition.
        holder.rootView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // With no listener set, a tap does nothing; otherwise the caller gets the row's
                // index and DTO and decides whether to move the mark.
                onClickListener.onClick(position, dto);
            }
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
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, InformationContractDTO dto);
    }
}
