/*
 * Lists MyTaskListDTO.DataBean entries in item_to_audit rows. Each row shows a picture, a title
 * and four counts, each followed by the unit 人. The caller fills the list from getList and
 * notifies the adapter. onBindViewHolder writes one bean into a ButterKnife-bound MainViewHolder
 * and sets two tap targets, the cancel icon and the whole row, which go to separate listener
 * methods.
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
import com.zenvovik.speed.dto.tab4.MyTaskListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ToAuditAdapter extends RecyclerView.Adapter<ToAuditAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * Backing list, returned as-is by getList. Its size drives getItemCount, so changes show only
     * after the caller notifies the adapter.
     */
    private List<MyTaskListDTO.DataBean> dataList = new ArrayList<>();

    public ToAuditAdapter(Context context) {
        this.context = context;
    }

    public List<MyTaskListDTO.DataBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the row still
        // gets parent's layout params.
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_to_audit, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        MyTaskListDTO.DataBean bean = dataList.get(position);
        Glide.with(context).load(StringUtils.notNull(bean.getPic())).into(holder.ivHeader);
        holder.tvTitle.setText(StringUtils.notNull(bean.getTitle()));//标题
        // The unit 人 is appended after each value, so the four count fields always end with it.
        holder.tvTag1Txt.setText(StringUtils.notNull(bean.getReport_num()) + "人");//报名人数
        holder.tvTag2Txt.setText(StringUtils.notNull(bean.getChecking_num()) + "人");//待审核
        holder.tvTag3Txt.setText(StringUtils.notNull(bean.getComplete_num()) + "人");//完成数量
        holder.tvTag4Txt.setText(StringUtils.notNull(bean.getNow_num()) + "人");//当前进行中
        // The cancel icon has its own listener. Since a clickable child handles its own tap in
        // Android, tapping ivCancel reaches onClickCancel and not the row's onClickDetail.
        holder.ivCancel.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClickCancel(position, bean);
        });

        // The listener is read at tap time, so one set after binding still receives taps. It
        // receives the position and bean captured at this bind.
        holder.rootView.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClickDetail(position, bean);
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
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView when the
     * holder is created.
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
        @BindView(R.id.iv_to_audit)
        ImageView ivToAudit;
        @BindView(R.id.iv_cancel)
        ImageView ivCancel;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for the two tap targets of a row. Each gets the bound position and bean.
     */
    public interface OnItemClickListener {
        void onClickCancel(int postion, MyTaskListDTO.DataBean bean);

        void onClickDetail(int postion, MyTaskListDTO.DataBean bean);
    }
}
