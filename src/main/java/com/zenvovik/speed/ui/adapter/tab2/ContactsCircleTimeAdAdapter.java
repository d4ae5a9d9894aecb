/*
 * Shows IndexParamsGroup.IndexTtShowBean options as a single-choice row, each inflated from
 * item_headlines_time with a time text and a cost text. One index, defaultPosition, decides which
 * row is drawn filled, and onBindViewHolder compares it with each row's position. Taps go only to
 * the OnItemClickListener, and the caller moves the highlight with setPosition. List changes made
 * through getList need the caller's own notify call.
 */
package com.zenvovik.speed.ui.adapter.tab2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab2.IndexParamsGroup;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The headline slot options (duration and grass cost). The option at defaultPosition is drawn
 * filled; it starts at 0, the option the caller takes by default.
 */
public class ContactsCircleTimeAdAdapter extends RecyclerView.Adapter<ContactsCircleTimeAdAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    private List<IndexParamsGroup.IndexTtShowBean> dataList = new ArrayList<>();
    /**
     * Never checked against the list size. A value past the end, or any value while the list is
     * empty, highlights nothing, and removing items does not shift it.
     */
    private int defaultPosition = 0;

    public ContactsCircleTimeAdAdapter(Context context) {
        this.context = context;
    }

    /**
     * Live list, not a copy, so edits must be followed by a notify call.
     */
    public List<IndexParamsGroup.IndexTtShowBean> getList() {
        return dataList;
    }

    /**
     * Rebinds every option, because both the previous and the new selection must be redrawn.
     */
    public void setPosition(int position) {
        this.defaultPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_headlines_time, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        IndexParamsGroup.IndexTtShowBean bean = dataList.get(position);
        // Example: with three options and setPosition(1), row 1 gets shape_theme_25 with white
        // time and cost text, and rows 0 and 2 get shape_theme_25_stroke with theme-colored text.
        // Each branch sets the background and both colors because a recycled holder keeps the last
        // row's styling.
        if (defaultPosition == position) {
            holder.rootView.setBackgroundResource(R.drawable.shape_theme_25);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.tvCao.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            holder.rootView.setBackgroundResource(R.drawable.shape_theme_25_stroke);
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.color_theme));
            holder.tvCao.setTextColor(context.getResources().getColor(R.color.color_theme));
        }
        holder.tvTime.setText(StringUtils.notNull(bean.getTime_str()));
        holder.tvCao.setText(StringUtils.notNull(bean.getCao_str()));

        // A tap does not move the highlight by itself; the listener calls setPosition for that.
        holder.rootView.setOnClickListener(v -> {
            // The callback gets the bean and position captured when this row was bound. A listener
            // set later is still used, because the field is read at tap time.
            if (onClickListener != null) onClickListener.onClick(bean, position);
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
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cao)
        TextView tvCao;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(IndexParamsGroup.IndexTtShowBean bean, int position);
    }
}
