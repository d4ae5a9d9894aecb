/*
 * Shows withdrawal amount options in a RecyclerView where at most one row, tracked by index, is
 * drawn as selected. Each bind compares the row's position with defaultPosition to pick the
 * highlighted or plain background and text colors. It also shows the extra label only when the
 * entry flags it, and routes taps to a registered listener. Calling setPosition, for instance from
 * that listener, redraws every row so the highlight moves.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab5.CashParamsDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.MainViewHolder> {
    private List<CashParamsDTO.LevelBean> dataList = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted row. Starting at 0 highlights the first entry until setPosition is
     * called.
     */
    private int defaultPosition = 0;
    private OnItemClickListener onClickListener;

    public List<CashParamsDTO.LevelBean> getList() {
        return dataList;
    }

    public WithdrawalAdapter(Context context) {
        this.context = context;
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_withdrawal, parent, false));
    }

    public void setPosition(int position) {
        this.defaultPosition = position;
        // A full refresh rebinds both the old and the new selected row. For example, moving from 0
        // to 2 repaints row 0 plain and row 2 highlighted.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        final CashParamsDTO.LevelBean bean = dataList.get(position);
        // Both branches set the background and both text colors, because a recycled row may still
        // carry the look of the other state.
        if (defaultPosition == position) {
            //选中
            holder.rootView.setBackgroundResource(R.drawable.ic_tab5_withdrawal_s);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.tvF.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            holder.rootView.setBackgroundResource(R.drawable.shape_white_5);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.tvF.setTextColor(context.getResources().getColor(R.color.color_theme));
        }
        // Comparing against the constant "1" means a null flag, or any other value, hides the
        // label without an exception.
        if ("1".equals(bean.getF())) {
            holder.tvF.setVisibility(View.VISIBLE);
        } else {
            holder.tvF.setVisibility(View.GONE);
        }

        holder.tv.setText(StringUtils.notNull(bean.getStr()));
        holder.rootView.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(position, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position, CashParamsDTO.LevelBean dto);
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_f)
        TextView tvF;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
