/*
 * Shows sign-in entries as a RecyclerView list, one row per SignDataDTO.ListBean. The owner fills
 * the list through getList and then notifies the adapter. Each bind styles the row by its signed
 * flag and sets its text. Row taps go, with their position and bean, to the listener set through
 * setOnItemClickListener.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab1.SignDataDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 签到
 */
public class SignInMiddleAdapter extends RecyclerView.Adapter<SignInMiddleAdapter.MainViewHolder> {

    /**
     * This list is shared and mutable and is returned as-is by getList, so rows only change after
     * the caller sends a notify call.
     */
    private List<SignDataDTO.ListBean> dataList = new ArrayList<>();
    private Context context;
    private OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void onClick(int position,SignDataDTO.ListBean dataBean);
    }

    public List<SignDataDTO.ListBean> getList() {
        return dataList;
    }

    public SignInMiddleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sign_in_middle, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final  int position) {
        final SignDataDTO.ListBean dataBean = dataList.get(position);
        // Both branches set the icon and the text color, so a recycled row never keeps the style
        // of its previous bean. Only the exact string "1" counts as signed; any other value,
        // including null, gets the grey style.
        if ("1".equals(dataBean.getIs_sign())) {
            Glide.with(context).load(R.drawable.ic_tab1_middle_s).into(holder.iv);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_white));
        } else {
            Glide.with(context).load(R.drawable.ic_tab1_middle_n).into(holder.iv);
            holder.tv.setTextColor(Color.parseColor("#999999"));
        }

        holder.tv.setText(StringUtils.notNull(dataBean.getD_str()));

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. The position passed is the one captured at bind time.
        holder.rootView.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(position,dataBean);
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
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        public MainViewHolder(View view) {
            super(view);
            // Fills the @BindView fields through the matching generated
            // SignInMiddleAdapter$MainViewHolder_ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}
