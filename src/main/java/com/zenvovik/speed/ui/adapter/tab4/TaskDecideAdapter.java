/*
 * Shows MyTaskDoUserListDTO.DataBean entries in a RecyclerView, one item_decide_suc row each. Each
 * row shows a picture, a title, the nickname, create, report and check values, a status icon and,
 * for status "4", a reason line. The caller fills the list returned by getList and must notify the
 * adapter itself, because no method here does. onCreateViewHolder inflates a row and
 * MainViewHolder binds its views with ButterKnife. onBindViewHolder then writes one bean's fields
 * into those views, and taps on a row go to the listener given to setOnItemClickListener, if one
 * is set.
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
import com.zenvovik.speed.dto.tab4.MyTaskDoUserListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskDecideAdapter extends RecyclerView.Adapter<TaskDecideAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * Backing list, returned as-is by getList. Its size drives getItemCount, so rows added or
     * removed through getList appear only after the caller notifies the adapter.
     */
    private List<MyTaskDoUserListDTO.DataBean> dataList = new ArrayList<>();

    public TaskDecideAdapter(Context context) {
        this.context = context;
    }

    public List<MyTaskDoUserListDTO.DataBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while passing parent
        // still gives the row the right layout params.
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decide_suc, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        MyTaskDoUserListDTO.DataBean bean = dataList.get(position);
        Glide.with(context).load(StringUtils.notNull(bean.getPic())).into(holder.ivHeader);
        holder.tvTitle.setText(StringUtils.notNull(bean.getTitle()));//标题
        holder.tvTag1Txt.setText(StringUtils.notNull(bean.getNickname()));
        holder.tvTag2Txt.setText(StringUtils.notNull(bean.getCreate_at()));
        holder.tvTag3Txt.setText(StringUtils.notNull(bean.getReport_at()));
        holder.tvTag4Txt.setText(StringUtils.notNull(bean.getCheck_at()));
        // Rows are reused, so the reason line is hidden first and only status "4" shows it again.
        // Without this reset, a recycled row that last showed a failed item would keep its old
        // reason.
        holder.tvReason.setVisibility(View.GONE);
        // Example: status "4" with a reason gets the fail icon and a visible line holding the
        // prefix and the reason. Status "2" or "3" only loads its icon, and any other value
        // matches the empty default branch, so ivStatus is not loaded.
        switch (StringUtils.notNull(bean.getStatus())) {//2,申请，3.审核通过，4.审核未通过
            case "2":
                Glide.with(context).load(R.drawable.ic_task_decide_111).into(holder.ivStatus);
                break;
            case "3":
                Glide.with(context).load(R.drawable.ic_decide_success).into(holder.ivStatus);
                break;
            case "4":
                Glide.with(context).load(R.drawable.ic_decide_fail).into(holder.ivStatus);
                holder.tvReason.setVisibility(View.VISIBLE);
                holder.tvReason.setText("失败原因：" + StringUtils.notNull(bean.getReason()));
                break;
            default:
                break;
        }
        // The listener field is read when the click happens, so a listener set after binding still
        // gets the tap. Position and bean are the values captured at this bind.
        holder.rootView.setOnClickListener(v -> {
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

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView in the
     * constructor, so they can be used as soon as the holder exists.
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps. It receives the bound position and the bean shown in that row.
     */
    public interface OnItemClickListener {
        void onClick(int postion, MyTaskDoUserListDTO.DataBean bean);
    }
}
