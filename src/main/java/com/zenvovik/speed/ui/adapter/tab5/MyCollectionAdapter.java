/*
 * Shows the user's collected posts in a RecyclerView, one row per CollectionListDTO.DataBean in
 * the list returned by getList. Callers fill that list themselves and then notify the adapter.
 * onBindViewHolder reads the bean at the position and builds a horizontal image strip from its
 * comma-separated images string. It also sets the avatar, name, badges, title and intro, and
 * routes row, delete, contact, website and image taps to the single listener. While no listener is
 * set, every tap does nothing.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab5.CollectionListDTO;
import com.zenvovik.speed.ui.adapter.tab1.Tab1SubAdapter;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionAdapter extends RecyclerView.Adapter<MyCollectionAdapter.MainViewHolder> {

    private Context context;
    /**
     * Backing list exposed by getList. Changes made through it appear on screen only after the
     * caller invokes one of the adapter's notify methods.
     */
    private List<CollectionListDTO.DataBean> dataList = new ArrayList<>();

    public MyCollectionAdapter(Context context) {
        this.context = context;
    }

    public List<CollectionListDTO.DataBean> getList() {
        return dataList;
    }

    @Override
    public MyCollectionAdapter.MainViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyCollectionAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_collection, viewGroup, false));
    }

    /**
     * Holds only the inner adapter of the most recently bound row, because each bind replaces it.
     * It cannot reach the strip of any other row.
     */
    private Tab1SubAdapter adapter;

    @Override
    public void onBindViewHolder(MyCollectionAdapter.MainViewHolder holder, int position) {
        CollectionListDTO.DataBean bean = dataList.get(position);

        // A new inner adapter and layout manager are made on every bind, so a recycled row starts
        // with an empty strip. If the bean has no images, the strip stays empty.
        adapter = new Tab1SubAdapter(context);
        LinearLayoutManager picLayoutManager = new LinearLayoutManager(context);
        picLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.recyclerView.setLayoutManager(picLayoutManager);
        holder.recyclerView.setAdapter(adapter);

        // The images value passes through StringUtils.notNull before both the emptiness check and
        // the split. For example, "a.jpg,b.jpg" gives two strip entries. Java's split drops
        // trailing empty pieces, so "a.jpg," gives one.
        if (!TextUtils.isEmpty(StringUtils.notNull(bean.getImages()))) {
            String[] imgs = StringUtils.notNull(bean.getImages()).split(",");
            int length = imgs.length;
            List<String> imgList = new ArrayList<>();
            for (int i = 0; i < length; i++) {
                imgList.add(imgs[i]);
            }

            // Only a non-empty list is copied into the inner adapter and given a tap handler.
            if (imgList.size() > 0) {
                adapter.getList().clear();
                adapter.getList().addAll(imgList);
                adapter.notifyDataSetChanged();
                adapter.setOnItemClickListener(new Tab1SubAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(String url) {
                        if (onClickListener != null) {
                            onClickListener.onClick(position, bean);
                        }
                    }
                });
            }
        }

        // The avatar is loaded from the bean's avatar value with a circle crop.
        Glide.with(context).load(StringUtils.notNull(bean.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.icHeader);
        holder.tvName.setText(StringUtils.notNull(bean.getNickname()));
        // Each flag counts as set only when it equals the string "1". Any other value hides the
        // related views.
        if ("1".equals(StringUtils.notNull(bean.getIs_hot()))) {
            holder.ivHot.setVisibility(View.VISIBLE);
            holder.tvHot.setVisibility(View.VISIBLE);
        } else {
            holder.ivHot.setVisibility(View.GONE);
            holder.tvHot.setVisibility(View.GONE);
        }

        if ("1".equals(StringUtils.notNull(bean.getIs_guan()))) {
            holder.llOffice.setVisibility(View.VISIBLE);
        } else {
            holder.llOffice.setVisibility(View.GONE);
        }

        if ("1".equals(StringUtils.notNull(bean.getIs_vip()))) {
            holder.ivVip.setVisibility(View.VISIBLE);

            // Only levels "1" through "4" load a badge. Any other level leaves ivVip visible with
            // whatever image it last showed.
            switch (StringUtils.notNull(bean.getVip_level())) {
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

        holder.tvTitle.setText(StringUtils.notNull(bean.getTitle()));
        holder.tvIntro.setText(StringUtils.notNull(bean.getIntro()));

        // All four handlers are replaced on every bind, so each one reports the current bean and
        // its bind-time position.
        holder.rootView.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClickDetail(position, bean);
        });

        holder.llDelete.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClickDelete(position, bean);
        });

        holder.icContact.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClickContact(position, bean);
        });

        holder.icWebsite.setOnClickListener(view -> {
            if (onClickListener != null)
                onClickListener.onClickWebsite(position, bean);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_header)
        ImageView icHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.tv_office)
        TextView tvOffice;
        @BindView(R.id.ll_office)
        LinearLayout llOffice;
        @BindView(R.id.iv_hot)
        ImageView ivHot;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ic_contact)
        ImageView icContact;
        @BindView(R.id.ic_website)
        ImageView icWebsite;
        @BindView(R.id.ll_delete)
        FrameLayout llDelete;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The single receiver for all row taps. It is checked for null at tap time, so it can be set
     * before or after rows are bound.
     */
    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onClick comes only from taps in the inner image strip. The other four come from the row's
     * own views.
     */
    public interface OnItemClickListener {
        void onClick(int position, CollectionListDTO.DataBean bean);

        void onClickContact(int position, CollectionListDTO.DataBean bean);

        void onClickWebsite(int position, CollectionListDTO.DataBean bean);

        void onClickDelete(int position, CollectionListDTO.DataBean bean);

        void onClickDetail(int position, CollectionListDTO.DataBean bean);
    }
}
