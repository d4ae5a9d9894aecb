/*
 * Lists VIP plans as selectable cards, one per PayVipParamsDTO.PayLevelBean in the list returned
 * by getList. A single selected index, set by setPosition, decides which card gets the selected
 * background and the tag icon. Each card shows the plan icon, its name, a gift text and the
 * current and struck-through old price. Tapping a card only reports it to the listener; the
 * selection changes only when the caller passes the index to setPosition.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab5.PayVipParamsDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通vip列表
 */
public class OpenVipAdapter extends RecyclerView.Adapter<OpenVipAdapter.MainViewHolder> {

    private Context context;
    /**
     * Callers fill this list through getList and must notify the adapter themselves.
     */
    private List<PayVipParamsDTO.PayLevelBean> dataList = new ArrayList<>();

    /**
     * Index of the highlighted card. It starts at 0, so the first plan looks selected before any
     * call to setPosition. An index outside the list highlights no card.
     */
    private int defaultPosition = 0;

    public OpenVipAdapter(Context context) {
        this.context = context;
    }

    public List<PayVipParamsDTO.PayLevelBean> getList() {
        return dataList;
    }

    @Override
    public OpenVipAdapter.MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OpenVipAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_open_vip, viewGroup, false));
    }

    /**
     * Redraws every row, because both the old and the new highlighted cards must change.
     */
    public void setPosition(int position) {
        this.defaultPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(OpenVipAdapter.MainViewHolder holder, int position) {
        PayVipParamsDTO.PayLevelBean bean = dataList.get(position);

        // Both branches set the background and tag, so a recycled card never keeps an old
        // highlight.
        if (defaultPosition == position) {
            holder.rootView.setBackgroundResource(R.drawable.ic_tab5_vip_s);
            holder.ivTag.setVisibility(View.VISIBLE);
        } else {
            holder.rootView.setBackgroundResource(R.drawable.ic_tab5_vip_n);
            holder.ivTag.setVisibility(View.GONE);
        }

        Glide.with(context).load(StringUtils.notNull(bean.getIcon())).into(holder.ivStatus);

        holder.tvStatus.setText(StringUtils.notNull(bean.getStr()));

        // Builds the gift line around the bean's cao value.
        holder.tvDes.setText("送" + StringUtils.notNull(bean.getCao()) + "株小草");
        holder.tvNewPrice.setText("￥" + StringUtils.notNull(bean.getMoney()));
        holder.tvOldPrice.setText("￥" + StringUtils.notNull(bean.getMarket_money()));

        // OR-ing the flag keeps the paint's other flags. Repeating it on each bind has no further
        // effect.
        holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The handler does not change defaultPosition. The listener must call setPosition to move
        // the highlight.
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

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_new_price)
        TextView tvNewPrice;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {

        void onClick(int position, PayVipParamsDTO.PayLevelBean bean);

    }
}
