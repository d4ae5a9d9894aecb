/*
 * Feeds a RecyclerView with VIP log entries, inflating one row layout per item and filling its
 * title and time text from each entry. Rows are read by position from a list the caller fills
 * through getList. A tap on a row's root view is passed, with its position and entry, to a
 * listener registered through setOnItemClickListener.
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
import com.zenvovik.speed.dto.tab5.OpenVipLogDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class VipDetailAdapter extends RecyclerView.Adapter<VipDetailAdapter.MainViewHolder> {
    private List<OpenVipLogDTO> dataList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onClickListener;

    /**
     * Returns the adapter's own list rather than a copy, so callers fill it directly. Nothing here
     * calls a notify method, so callers must call one themselves after changing the list.
     */
    public List<OpenVipLogDTO> getList() {
        return dataList;
    }

    public VipDetailAdapter(Context context) {
        this.context = context;
    }


    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_detail_01, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        final OpenVipLogDTO bean = dataList.get(position);
        holder.tvTitle.setText(StringUtils.notNull(bean.getStr()));
        holder.tvTime.setText(StringUtils.notNull(bean.getCreate_at()));

        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after rows are shown still receives clicks. With no listener set, taps are ignored.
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
        void onClick(int position, OpenVipLogDTO dto);
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
