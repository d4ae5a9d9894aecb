/*
 * Each DataBean in the caller-filled list becomes one row. Binding sets the avatar, nickname,
 * intro and an exposure line, then shows or hides the VIP badge, hot icon and timing frame from
 * string flags where only "1" counts as set. Five click targets per row each forward that row's
 * bean to their own method on one shared listener. The list and the listener are the only state,
 * and nothing here changes either in response to a tap.
 */
package com.zenvovik.speed.ui.adapter.tab2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.zenvovik.speed.dto.tab2.MyGroupDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's own contacts-circle entries. Every button in a row reports to one
 * OnItemClickListener with the row's item.
 */
public class MyContactsCircleReleaseAdapter extends RecyclerView.Adapter<MyContactsCircleReleaseAdapter.MainViewHolder> {
    /**
     * Inflates rows and scopes each Glide load.
     */
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * Empty at construction, so no rows appear until the caller fills it and notifies.
     */
    private List<MyGroupDTO.DataBean> dataList = new ArrayList<>();

    public MyContactsCircleReleaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list, not a copy. Callers must notify the adapter after changing
     * it.
     */
    public List<MyGroupDTO.DataBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_contacts_circle_release, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        MyGroupDTO.DataBean dataBean = dataList.get(position);
        // A null avatar becomes a non-null string through notNull before Glide loads it. Avatars
        // are always circle-cropped.
        Glide.with(context).load(StringUtils.notNull(dataBean.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.ivHeader);
        holder.tvTitle.setText(StringUtils.notNull(dataBean.getNickname()));
        holder.tvContent.setText(StringUtils.notNull(dataBean.getIntro()));
        // The raw view_num string is appended to a fixed label without formatting. For example,
        // "25" shows as the label followed by 25.
        holder.tvViewNum.setText("曝光：" + StringUtils.notNull(dataBean.getView_num()));

        // Only "1" shows the VIP badge. Levels "1" to "4" each load their own drawable.
        if ("1".equals(StringUtils.notNull(dataBean.getIs_vip()))) {
            holder.ivVip.setVisibility(View.VISIBLE);
            // A level outside "1" to "4" matches no case. The badge is then visible but no new
            // image is loaded, so it keeps whatever drawable the recycled view already holds.
            switch (StringUtils.notNull(dataBean.getVip_level())) {
                case "1":
                    Glide.with(context).load(R.drawable.ic_tab1_vip_01).into(holder.ivVip);
                    break;
                case "2":
                    Glide.with(context).load(R.drawable.ic_tab1_vip_02).into(holder.ivVip);
                    break;
                case "3":
                    Glide.with(context).load(R.drawable.ic_tab1_vip_03).into(holder.ivVip);
                    break;
                case "4":
                    Glide.with(context).load(R.drawable.ic_tab1_vip_04).into(holder.ivVip);
                    break;
            }
        } else {
            holder.ivVip.setVisibility(View.GONE);
        }
        // Any value other than exact "1", including null, hides the hot icon.
        if ("1".equals(StringUtils.notNull(dataBean.getIs_hot()))) {
            holder.ivHot.setVisibility(View.VISIBLE);
        } else {
            holder.ivHot.setVisibility(View.GONE);
        }

        // The timing frame shows only while an auto refresh runs (auto_to_hot "1").
        if ("1".equals(dataBean.getAuto_to_hot())) {
            holder.flTiming.setVisibility(View.VISIBLE);
        } else {
            // auto_to_hot is compared without notNull; a null value gives false here and hides the
            // frame.
            holder.flTiming.setVisibility(View.GONE);
        }

        // Every handler looks up the listener at click time, so a listener set after binding still
        // receives taps.
        holder.rootView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickDetail(dataBean);
            }
        });
        // Handled separately from flTiming, so a row with a visible timing frame still reports
        // taps on this button to onClickGoHot.
        holder.tvGoHot.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickGoHot(dataBean);
            }
        });
        // Only the bean is reported, not its index, so a caller removing it has to find it in
        // getList before calling a notify method.
        holder.tvDelete.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickDelete(dataBean);
            }
        });
        holder.tvUpdate.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickUpdate(dataBean);
            }
        });
        // The frame is GONE unless auto_to_hot is "1", and a GONE view takes no taps, so only
        // those rows can reach onClickFlTiming.
        holder.flTiming.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onClickFlTiming(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Passing null silences all five click targets.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onClickListener = listener;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;
        @BindView(R.id.fl_timing)
        FrameLayout flTiming;
        @BindView(R.id.tv_go_hot)
        TextView tvGoHot;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Every method receives the row's bean only; none of the five receives a position.
     */
    public interface OnItemClickListener {
        void onClickDetail(MyGroupDTO.DataBean dataBean);

        void onClickGoHot(MyGroupDTO.DataBean dataBean);

        void onClickDelete(MyGroupDTO.DataBean dataBean);

        void onClickUpdate(MyGroupDTO.DataBean dataBean);

        void onClickFlTiming(MyGroupDTO.DataBean dataBean);
    }
}
