/*
 * Shows TodayTaskListDTO.DataBean items as rows in a RecyclerView, each with a picture, a title,
 * four tag values and a status icon. Callers fill the list returned by getList and notify the
 * adapter themselves. onBindViewHolder loads images with Glide and fills the texts. It then picks
 * the status icon from the item's status string, showing a reason line only for status "4". A
 * click on the row's root view goes to the current OnItemClickListener with the bound position and
 * item.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.TodayTaskListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FinishedAdapter extends RecyclerView.Adapter<FinishedAdapter.MainViewHolder> {

    /**
     * Returned as the same instance by getList, so the caller owns every change and its notify
     * calls.
     */
    private List<TodayTaskListDTO.DataBean> dataList = new ArrayList<>();
    /**
     * Used to inflate rows and as the Glide.with scope for both the picture and the status icon.
     */
    private Context context;

    public FinishedAdapter(Context context) {
        this.context = context;
    }

    public List<TodayTaskListDTO.DataBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public FinishedAdapter.MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows use the item_decide_suc layout, which must contain every id MainViewHolder binds,
        // or the holder constructor throws.
        return new FinishedAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decide_suc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FinishedAdapter.MainViewHolder holder, int position) {
        // position must be inside dataList. Shrinking the list without a notify call can make this
        // throw.
        TodayTaskListDTO.DataBean data = dataList.get(position);
        // Each field read below goes through StringUtils.notNull before use. Loading into ivHeader
        // replaces any earlier request a recycled holder had for that view.
        Glide.with(context).load(StringUtils.notNull(data.getPic())).into(holder.ivHeader);
        holder.tvTitle.setText(StringUtils.notNull(data.getTitle()));

        // The four values are written as given, with no formatting. Only the value views are set,
        // not the tvTagN labels.
        holder.tvTag1Txt.setText(StringUtils.notNull(data.getNickname()));
        holder.tvTag2Txt.setText(StringUtils.notNull(data.getCreate_at()));
        holder.tvTag3Txt.setText(StringUtils.notNull(data.getReport_at()));
        holder.tvTag4Txt.setText(StringUtils.notNull(data.getCheck_at()));


        // Hidden on every bind so that a recycled holder which last showed a status "4" row does
        // not keep its reason. Only case "4" makes it visible again.
        holder.tvReason.setVisibility(View.GONE);
        // Switching on a String compares with equals. For example, status "3" loads the success
        // drawable, "4" loads the fail drawable and shows the reason, and a value such as "5" goes
        // to default.
        switch (StringUtils.notNull(data.getStatus())) {
            case "2":
                Glide.with(context).load(R.drawable.ic_task_decide_111).into(holder.ivStatus);
                break;
            case "3":
                Glide.with(context).load(R.drawable.ic_decide_success).into(holder.ivStatus);
                break;
            case "4":
                Glide.with(context).load(R.drawable.ic_decide_fail).into(holder.ivStatus);
                holder.tvReason.setVisibility(View.VISIBLE);
                // The reason is written after a fixed label, and it is written only while the view
                // is visible.
                holder.tvReason.setText("失败原因：" + StringUtils.notNull(data.getReason()));
                break;
            // Any other status clears ivStatus, so a recycled holder drops the icon of the row it
            // showed before.
            default:
                Glide.with(context).clear(holder.ivStatus);
                break;
        }


        // A new handler on each bind replaces the previous row's handler on a recycled holder.
        holder.rootView.setOnClickListener(view -> {
            // Read at click time, so a listener set after binding still works. Without one, a
            // click does nothing.
            if (onClickListener != null) {
                // position is the one captured at bind time, so after insertions or removals
                // without a rebind it can be stale.
                onClickListener.onClick(position, data);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size, and zero items give an empty list.
        return dataList.size();
    }


    /**
     * An inner, non-static class, so each holder references its adapter.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.cardview)
        CardView cardview;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag1)
        TextView tvTag1;
        @BindView(R.id.tv_tag1_txt)
        TextView tvTag1Txt;
        @BindView(R.id.tv_tag2)
        TextView tvTag2;
        @BindView(R.id.tv_tag2_txt)
        TextView tvTag2Txt;
        @BindView(R.id.tv_tag3)
        TextView tvTag3;
        @BindView(R.id.tv_tag3_txt)
        TextView tvTag3Txt;
        @BindView(R.id.tv_tag4)
        TextView tvTag4;
        @BindView(R.id.tv_tag4_txt)
        TextView tvTag4Txt;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView, failing here if the layout lacks any of
            // them.
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Null until setOnItemClickListener is called, and the last value set wins.
     */
    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    /**
     * Receives the bound position and its TodayTaskListDTO.DataBean when a row is clicked.
     */
    public interface OnItemClickListener {
        void onClick(int pos, TodayTaskListDTO.DataBean item);
    }

}
