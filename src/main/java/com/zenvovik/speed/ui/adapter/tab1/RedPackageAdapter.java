/*
 * Shows a read-only list of HbInfoDTO entries, one row per entry inflated from item_red_package.
 * Each bind loads the avatar as a circle-cropped image with Glide and fills the nickname, time and
 * amount texts. There is no click handling, so the caller only fills getList and notifies.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab1.HbInfoDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Who grabbed a red packet: avatar, nickname, time and amount.
 */
public class RedPackageAdapter extends RecyclerView.Adapter<RedPackageAdapter.MainViewHolder> {
    private Context context;
    /**
     * Starts empty, and rows appear only after the caller adds entries and notifies.
     */
    private List<HbInfoDTO> dataList = new ArrayList<>();

    public RedPackageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers must notify the adapter after changing it.
     */
    public List<HbInfoDTO> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_package, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        HbInfoDTO dto = dataList.get(position);
        // circleCrop turns the loaded bitmap into a circle, so the layout's ImageView needs no
        // rounding of its own. Glide also cancels any earlier load on this recycled view.
        Glide.with(context).load(StringUtils.notNull(dto.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.ivHeader);
        holder.tvName.setText(StringUtils.notNull(dto.getNickname()));
        holder.tvTime.setText(StringUtils.notNull(dto.getCreate_at()));
        // The currency suffix 元 is appended after the amount text, so an amount of "1.50" shows as
        // "1.50元".
        holder.tvMoney.setText(StringUtils.notNull(dto.getMoney()) + "元");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
