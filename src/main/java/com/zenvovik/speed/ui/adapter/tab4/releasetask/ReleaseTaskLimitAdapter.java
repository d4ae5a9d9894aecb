package com.zenvovik.speed.ui.adapter.tab4.releasetask;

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
import com.zenvovik.speed.dto.tab4.TaskIndexParamsDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of review-time limits. Exactly one, at defaultPosition, is drawn filled with white text; the
 * others are outlined with theme-colored text.
 */
public class ReleaseTaskLimitAdapter extends RecyclerView.Adapter<ReleaseTaskLimitAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    private List<TaskIndexParamsDTO.ExamineDayBean> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first limit is highlighted before any selection. A value outside the list
     * highlights none.
     */
    private int defaultPosition = 0;

    public ReleaseTaskLimitAdapter(Context context) {
        this.context = context;
    }

    public List<TaskIndexParamsDTO.ExamineDayBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_title, parent, false));

    }

    /**
     * Rebinds every row, because both the previously highlighted limit and the new one must be
     * redrawn.
     */
    public void setPosition(int position) {
        this.defaultPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        TaskIndexParamsDTO.ExamineDayBean bean = dataList.get(position);
        // Both branches set the background and the text color, so a recycled holder never keeps
        // the other limit's style.
        if (defaultPosition == position) {
            holder.tv.setBackgroundResource(R.drawable.shape_theme_25);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            holder.tv.setBackgroundResource(R.drawable.shape_theme_25_stroke);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_theme));
        }
        holder.tv.setText(StringUtils.notNull(bean.getStr()));
        // A click does not move the highlight by itself. The listener has to call setPosition for
        // that.
        holder.tv.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(position, bean);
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

        @BindView(R.id.tv)
        TextView tv;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int postion, TaskIndexParamsDTO.ExamineDayBean bean);
    }
}
