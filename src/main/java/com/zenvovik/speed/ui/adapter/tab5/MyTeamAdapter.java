/*
 * Lists team members, one row per UserFListDTO.DataBean in the list returned by getList.
 * onBindViewHolder shows the avatar, name, creation time and level text. It styles the contact and
 * tvFz buttons and shows tvFz only for members whose can_f flag is "1". Taps on either button go
 * to the single listener, and tvFz taps also pass the button itself so the listener can change it.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.UserFListDTO;
import com.zenvovik.speed.ui.view.ShapeUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的团队
 */
public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.MainViewHolder> {

    private Context context;
    /**
     * Callers edit this list through getList and must notify the adapter themselves.
     */
    private List<UserFListDTO.DataBean> dataList = new ArrayList<>();

    public MyTeamAdapter(Context context) {
        this.context = context;
    }

    public List<UserFListDTO.DataBean> getList() {
        return dataList;
    }

    @Override
    public MyTeamAdapter.MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyTeamAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_team, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyTeamAdapter.MainViewHolder holder, int position) {
        UserFListDTO.DataBean bean = dataList.get(position);
        Glide.with(context).load(StringUtils.notNull(bean.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.ivHeader);
        holder.tvName.setText(StringUtils.notNull(bean.getNickname()));
        holder.tvTime.setText(StringUtils.notNull(bean.getCreate_at()));
        holder.tvLevel.setText(StringUtils.notNull(bean.getVip_level_str()));

        // The background drawable is rebuilt on every bind rather than cached.
        holder.tvContact.setBackground(ShapeUtils.shapeSlide(Color.parseColor("#FED632"), 20));
        // The position given to the listener is the one captured when the row was bound.
        holder.tvContact.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClick(position, bean);
            }
        });


        // Visibility is set in both branches, so a recycled row never keeps a shown tvFz from an
        // earlier member.
        if ("1".equals(StringUtils.notNull(bean.getCan_f()))) {
            holder.tvFz.setVisibility(View.VISIBLE);
        } else {
            holder.tvFz.setVisibility(View.GONE);
        }

        holder.tvFz.setBackground(ShapeUtils.shapeSlide(Color.parseColor("#FED632"), 20));
        holder.tvFz.setOnClickListener(view -> {
            if (onClickListener != null) {
                // Passing holder.tvFz lets the listener update that button, such as its text or
                // visibility, after the tap.
                onClickListener.onClickFz(position, bean, holder.tvFz);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_contact)
        TextView tvContact;
        @BindView(R.id.tv_fz)
        TextView tvFz;
        @BindView(R.id.tv_level)
        TextView tvLevel;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;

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

        /**
         * Fired by the contact button.
         */
        void onClick(int position, UserFListDTO.DataBean bean);

        /**
         * Fired by tvFz. This button appears only when can_f is "1", so taps come only from such
         * members.
         */
        void onClickFz(int position, UserFListDTO.DataBean bean, TextView view);
    }
}
