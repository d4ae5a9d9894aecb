/*
 * Lists video comments, showing each entry's avatar as a circle, its nickname, content and
 * creation time in an item_comment row. Callers add entries through getList and notify the
 * adapter; onBindViewHolder only reads the entry at the given position and sets the four views.
 */
package com.zenvovik.speed.ui.adapter.tab3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab1.comment.VideoCommentListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MainViewHolder> {

    private List<VideoCommentListDTO.DataBean> dataList = new ArrayList<>();
    private Context context;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * The returned list is the one the adapter reads, so changes to it show after the caller
     * notifies; this class never notifies on its own.
     */
    public List<VideoCommentListDTO.DataBean> getList() {
        return dataList;
    }

    @Override
    public CommentAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentAdapter.MainViewHolder holder, int position) {
        VideoCommentListDTO.DataBean bean = dataList.get(position);
        // Glide's circleCrop crops the avatar to a circle, and loading into ivHeader replaces any
        // earlier request a recycled row made for that view.
        Glide.with(context).load(StringUtils.notNull(bean.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.ivHeader);
        holder.tvName.setText(StringUtils.notNull(bean.getNickname()));
        holder.tvContent.setText(StringUtils.notNull(bean.getContent()));
        // create_at is shown as the text it holds, with no date formatting here.
        holder.tvTime.setText(StringUtils.notNull(bean.getCreate_at()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields right after super, so the views are usable as
     * soon as the holder exists.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    private OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void onClick(int state, VideoCommentListDTO.DataBean bean);
    }
}
