/*
 * Shows a list of MyTaskListDTO.DataBean items as item_audit_fail rows in a RecyclerView. Callers
 * fill the list returned by getList and then notify the adapter themselves, because no method here
 * changes the list or sends notifications. onCreateViewHolder inflates a row, and MainViewHolder
 * binds its views through ButterKnife. onBindViewHolder loads the item's picture with Glide and
 * writes the title and four counts into the row.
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

public class AuditFailAdapter extends RecyclerView.Adapter<AuditFailAdapter.MainViewHolder> {

    /**
     * Backing list, empty at first, which gives zero rows. getList hands out this same instance,
     * so edits made through it appear once the caller notifies the adapter.
     */
    private List<MyTaskListDTO.DataBean> dataList = new ArrayList<>();
    /**
     * Used both to inflate rows and as the scope passed to Glide.with.
     */
    private Context context;

    public AuditFailAdapter(Context context) {
        this.context = context;
    }

    public List<MyTaskListDTO.DataBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public AuditFailAdapter.MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot takes layout params from parent and leaves attaching the
        // view to RecyclerView.
        return new AuditFailAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_audit_fail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AuditFailAdapter.MainViewHolder holder, int position) {
        // position must lie inside dataList. If the list shrinks without a notify call, this get
        // can throw.
        MyTaskListDTO.DataBean data = dataList.get(position);

        // Each field read below goes through StringUtils.notNull before use. Loading into the same
        // ImageView replaces whatever request a recycled holder still had for its previous row.
        Glide.with(context).load(StringUtils.notNull(data.getPic())).into(holder.ivHeader);
        holder.tvTitle.setText(StringUtils.notNull(data.getTitle()));
        // Each of the four counts is written as its text followed by the same fixed suffix. Only
        // the value views are set here, not the tvTagN labels.
        holder.tvTag1Txt.setText(StringUtils.notNull(data.getReport_num()) + "人");
        holder.tvTag2Txt.setText(StringUtils.notNull(data.getChecking_num()) + "人");
        holder.tvTag3Txt.setText(StringUtils.notNull(data.getComplete_num()) + "人");
        holder.tvTag4Txt.setText(StringUtils.notNull(data.getNow_num()) + "人");

    }


    @Override
    public int getItemCount() {
        // The row count follows the list size directly.
        return dataList.size();
    }


    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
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
        @BindView(R.id.iv_audit_fail)
        ImageView ivAuditFail;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field from itemView. A missing id throws here, when the row is
            // created.
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Null until setOnItemClickListener is called. Setting it again replaces the previous
     * listener.
     */
    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of a row and the item at that position.
     */
    public interface OnItemClickListener {
        void onClick(int pos, MyTaskListDTO.DataBean item);
    }

}
