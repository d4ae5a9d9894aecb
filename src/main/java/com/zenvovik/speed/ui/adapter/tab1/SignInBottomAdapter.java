/*
 * Draws the reward-video cells of the sign-in page from AdStatusDTO entries that callers add
 * through getList. Each bind chooses the icon and text color from the status string alone and
 * shows the DTO's text. Every tap goes to an optional OnItemClickListener with its position and
 * DTO. The adapter keeps no selection of its own, so when a status changes the caller must notify
 * it to redraw.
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
import com.zenvovik.speed.dto.tab1.AdStatusDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The reward-video cells of the sign-in page. A cell whose status is "0" can still be watched and
 * is drawn like an unsigned day; any other status is drawn like a signed day.
 */
public class SignInBottomAdapter extends RecyclerView.Adapter<SignInBottomAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * getList returns this live list; nothing here copies it or notifies on change.
     */
    private List<AdStatusDTO> dataList = new ArrayList<>();

    public SignInBottomAdapter(Context context) {
        this.context = context;
    }

    public List<AdStatusDTO> getList() {
        return dataList;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_sign_in_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        final AdStatusDTO dto = dataList.get(position);
        // The literal is the receiver, so a null status does not throw and falls to the else
        // branch. Status "0" gives ic_tab1_middle_n with gray text, while "1", null or any other
        // value gives ic_tab1_middle_s with white text.
        if ("0".equals(dto.getStatus())) {
            Glide.with(context).load(R.drawable.ic_tab1_middle_n).into(holder.iv);
            holder.tv.setTextColor(Color.parseColor("#999999"));
        } else {
            Glide.with(context).load(R.drawable.ic_tab1_middle_s).into(holder.iv);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_white));
        }

        holder.tv.setText(StringUtils.notNull(dto.getStr()));

        // Every cell reports its tap; the caller decides whether the status allows a video.
        holder.rootView.setOnClickListener(view -> {
            // Taps are dropped while no listener is set.
            if (onClickListener != null) onClickListener.onClick(position, dto);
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
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onClick(int index, AdStatusDTO dto);
    }
}
