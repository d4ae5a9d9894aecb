/*
 * Each TouListBean in the list the caller fills through getList becomes one inflated row. Binding
 * picks either a fixed add drawable with a fixed label, or a circle-cropped remote avatar with the
 * nickname, depending on the bean's group id. Taps on a row go to a single optional listener
 * together with the bean and the position it was bound at. The list and the listener are the only
 * shared state, and either can be set before or after rows are bound.
 */
package com.zenvovik.speed.ui.adapter.tab2;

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
import com.zenvovik.speed.dto.tab2.IndexDataGroupDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fixed headline slots of the contacts circle. A slot whose group_id is "0" is free and shows
 * the add image; a taken slot shows its group's avatar and nickname.
 */
public class HeadlinesRewardAdAdapter extends RecyclerView.Adapter<HeadlinesRewardAdAdapter.MainViewHolder> {
    /**
     * Used both to inflate rows and as the context for every Glide load.
     */
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * Empty at construction, so getItemCount returns 0 until the caller fills the list and
     * notifies.
     */
    private List<IndexDataGroupDTO.TouListBean> dataList = new ArrayList<>();

    public HeadlinesRewardAdAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers must notify the adapter after changing it.
     */
    public List<IndexDataGroupDTO.TouListBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_headlines_reward_ad, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        IndexDataGroupDTO.TouListBean bean = dataList.get(position);
        // Only an exact "0" counts as a free slot. A group id such as "12", or a null one (turned
        // into a string by notNull), takes the taken-slot branch.
        if ("0".equals(StringUtils.notNull(bean.getGroup_id()))) {
            Glide.with(context).load(R.drawable.ic_release_add).into(holder.ivHeader);
            holder.tvName.setText("空位");
        } else {
            // circleCrop applies only to avatars; the add drawable in the free branch loads
            // untransformed.
            Glide.with(context).load(StringUtils.notNull(bean.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.ivHeader);
            holder.tvName.setText(StringUtils.notNull(bean.getNickname()));
        }

        // A fresh lambda is set on every bind, capturing this bind's bean and position. A recycled
        // row therefore reports its current item, and the position is the index at bind time.
        holder.rootView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClick(bean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Handlers read the field at click time, so this can be called after binding. Passing null
     * stops reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Free slots are reported too, so an implementation has to check group_id itself to tell a
     * free slot from a taken one.
     */
    public interface OnItemClickListener {
        void onClick(IndexDataGroupDTO.TouListBean bean, int position);
    }
}
