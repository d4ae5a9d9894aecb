/*
 * Shows a list of GroupListDTO entries as rows with a round avatar, title, intro, view count and
 * optional VIP and hot badges, and forwards taps on the add button and the avatar to one listener.
 * Callers fill the list through getList and notify the adapter themselves; onBindViewHolder reads
 * the entry at each position and wires the clicks to that entry. The listener may be set at any
 * time, because each click handler reads the field only when the tap happens.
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
import com.zenvovik.speed.dto.tab2.GroupListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab2Adapter extends RecyclerView.Adapter<Tab2Adapter.MainViewHolder> {

    private List<GroupListDTO> dataList = new ArrayList<>();
    private Context context;

    public Tab2Adapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the backing list itself rather than a copy; no method here calls a notify method, so
     * whoever changes this list must notify the adapter.
     */
    public List<GroupListDTO> getList() {
        return dataList;
    }

    @Override
    public Tab2Adapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Tab2Adapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab2, parent, false));
    }

    @Override
    public void onBindViewHolder(Tab2Adapter.MainViewHolder holder, int position) {
        GroupListDTO dto = dataList.get(position);
        // circleCrop makes Glide crop the avatar to a circle before it is shown in ivHeader.
        Glide.with(context).load(StringUtils.notNull(dto.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.ivHeader);
        holder.tvTitle.setText(StringUtils.notNull(dto.getNickname()));
        holder.tvContent.setText(StringUtils.notNull(dto.getIntro()));

        // Both lambdas capture this row's dto, so a tap reports the entry bound most recently to
        // this holder; with no listener set, the tap does nothing.
        holder.tvAdd.setOnClickListener(v -> {
            if (null != onClickListener){
                onClickListener.onClick(dto);
            }
        });
        holder.ivHeader.setOnClickListener(v -> {
            if (null != onClickListener){
                onClickListener.onClickHeader(dto);
            }
        });

        // Only the exact string "1" shows the VIP badge, and any other value hides it. Vip levels
        // "1" to "4" each pick their own badge drawable; any other level clears the image a recycled
        // row held.
        if ("1".equals(StringUtils.notNull(dto.getIs_vip()))){
            holder.ivVip.setVisibility(View.VISIBLE);
            switch (StringUtils.notNull(dto.getVip_level())){
                case "1": // VIP1
                    Glide.with(context).load(R.drawable.ic_tab1_vip_01).into(holder.ivVip);
                    break;
                case "2": // VIP2
                    Glide.with(context).load(R.drawable.ic_tab1_vip_02).into(holder.ivVip);
                    break;
                case "3": // VIP3
                    Glide.with(context).load(R.drawable.ic_tab1_vip_03).into(holder.ivVip);
                    break;
                case "4": // VIP4
                    Glide.with(context).load(R.drawable.ic_tab1_vip_04).into(holder.ivVip);
                    break;
                default:
                    Glide.with(context).clear(holder.ivVip);
                    break;
            }
        }else {
            holder.ivVip.setVisibility(View.GONE);
        }

        // The hot badge follows the same rule as the VIP flag: only "1" shows it and anything else
        // hides it, so a recycled row never keeps a stale badge.
        if ("1".equals(StringUtils.notNull(dto.getIs_hot()))){
            holder.ivHot.setVisibility(View.VISIBLE);
        }else {
            holder.ivHot.setVisibility(View.GONE);
        }

        // The view count is appended after a fixed label prefix.
        holder.tvViewNum.setText("曝光：" + StringUtils.notNull(dto.getView_num()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rootView)
        LinearLayout rootView;
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns both callbacks off, since each handler
     * checks for null.
     */
    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    private OnItemClickListener onClickListener;

    /**
     * onClick is fired from the add button and onClickHeader from the avatar, each with the row's
     * entry.
     */
    public interface OnItemClickListener {
        void onClick(GroupListDTO dto);
        void onClickHeader(GroupListDTO dto);
    }
}
