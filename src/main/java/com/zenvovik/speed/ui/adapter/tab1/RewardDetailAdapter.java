/*
 * Shows FinanceListDTO.DataBean ledger entries as plain rows inflated from item_reward_detail,
 * with no click handling or selection. The caller fills the list from getList and notifies. Each
 * bind copies the title, creation time and number straight into the three TextViews.
 */
package com.zenvovik.speed.ui.adapter.tab1;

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
import com.zenvovik.speed.dto.tab4.FinanceListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Ledger rows: what the entry was for, when, and the signed amount.
 */
public class RewardDetailAdapter extends RecyclerView.Adapter<RewardDetailAdapter.MainViewHolder> {
    private Context context;
    /**
     * Starts empty, and nothing is shown until the caller adds entries and notifies.
     */
    private List<FinanceListDTO.DataBean> dataList = new ArrayList<>();

    public RewardDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers must notify the adapter after changing it.
     */
    public List<FinanceListDTO.DataBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reward_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Every bind overwrites all three texts, so a recycled holder shows nothing left over from
        // its previous row.
        FinanceListDTO.DataBean bean = dataList.get(position);
        holder.tvTitle.setText(StringUtils.notNull(bean.getTitle()));
        holder.tvTime.setText(StringUtils.notNull(bean.getCreate_at()));
        // The number is shown as it comes from getNum, with no currency suffix or sign added here,
        // so any sign or unit must already be in that value.
        holder.tvMoney.setText(StringUtils.notNull(bean.getNum()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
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
