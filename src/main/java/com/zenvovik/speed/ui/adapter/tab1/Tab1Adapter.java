/*
 * Builds the main feed: each InformationListDTONew becomes one item_tab1 row. A row shows the
 * avatar and name, the hot, office and VIP views, title, intro, counters, a horizontal strip of
 * images and an optional hb panel. Every bind restyles the whole row, so a recycled view carries
 * nothing over from its last bean. Taps on the row, images, avatar, contact, website, praise,
 * comment and tvXuzhi all go to one OnItemClickListener, with the row's position and bean.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zenvovik.speed.dto.tab1.InformationListDTONew;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class Tab1Adapter extends RecyclerView.Adapter<Tab1Adapter.MainViewHolder> {

    /**
     * The backing list is shared with callers through getList and is never copied here. Rows show
     * outside edits to it after the next notify.
     */
    private List<InformationListDTONew> dataList = new ArrayList<>();
    private Context context;
    /**
     * Decides once, for all rows, whether tvXuzhi is shown. There is no setter, so a different
     * value needs a new adapter.
     */
    private boolean isShow = false;
    /**
     * Overwritten on every bind, so it only refers to the image adapter of the most recently bound
     * row.
     */
    private Tab1SubAdapter adapter;

    private OnItemClickListener onClickListener;

    /**
     * One set of callbacks covers every tap target in a row. Each lambda below checks for null, so
     * taps made before a listener is set are dropped.
     */
    public interface OnItemClickListener {
        void onClick(int position, InformationListDTONew dataBean);

        void onClickContact(int position, InformationListDTONew dataBean);

        void onClickWebsite(int position, InformationListDTONew dataBean);

        void onClickXuZhi(int position, InformationListDTONew dataBean);

        void onClickPraise(int position, InformationListDTONew dataBean);

        void onClickComment(int position, InformationListDTONew dataBean);

        void onClickHeader(int position, InformationListDTONew dataBean);
    }

    public List<InformationListDTONew> getList() {
        return dataList;
    }

    public Tab1Adapter(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
    }

    @Override
    public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab1, parent, false));
    }

    @Override
    public void onBindViewHolder(MainViewHolder holder, final int position) {
        // The image and click listeners below capture this bind-time position. A row that moves
        // without being rebound still reports its old position.
        final InformationListDTONew dataBean = dataList.get(position);
        // Visibility is set in both directions because a recycled holder may still carry the other
        // state.
        if (isShow) {
            holder.tvXuzhi.setVisibility(View.VISIBLE);
        } else {
            holder.tvXuzhi.setVisibility(View.GONE);
        }

        // A new sub adapter and layout manager on each bind keeps one row's images from showing in
        // another. The nested list stays empty when the bean has no images.
        adapter = new Tab1SubAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        holder.recyclerView.setLayoutManager(linearLayoutManager);
        holder.recyclerView.setAdapter(adapter);

        // images holds comma-separated URLs, so "a.jpg,b.jpg" yields two entries. A trailing comma
        // adds no empty entry, because split drops trailing empty strings.
        if (!TextUtils.isEmpty(StringUtils.notNull(dataBean.getImages()))) {
            String images = StringUtils.notNull(dataBean.getImages());
            String str[] = images.split(",");
            int size = str.length;
            List<String> list = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                list.add(str[i]);
            }
            // A string of only commas, such as ",", splits to an empty array, so this guard leaves
            // the sub adapter empty.
            if (list.size() > 0) {
                adapter.getList().clear();
                adapter.getList().addAll(list);
                adapter.notifyDataSetChanged();
                // Tapping any image reports the row, not the image: the url argument is ignored,
                // and the row's position and bean go to onClick.
                adapter.setOnItemClickListener(new Tab1SubAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(String url) {
                        if (onClickListener != null)
                            onClickListener.onClick(position, dataBean);
                    }
                });
            }
        }

        // Loads the avatar cropped to a circle.
        Glide.with(context).load(StringUtils.notNull(dataBean.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.icHeader);
        holder.tvName.setText(StringUtils.notNull(dataBean.getNickname()));

        // Only the exact string "1" shows llHot; any other value hides it.
        if ("1".equals(StringUtils.notNull(dataBean.getIs_hot()))) {
            holder.llHot.setVisibility(View.VISIBLE);
        } else {
            holder.llHot.setVisibility(View.GONE);
        }

        // vip_level picks one of four badge drawables. Any other level clears the image the
        // recycled view last held.
        if ("1".equals(StringUtils.notNull(dataBean.getIs_vip()))) {
            // Shown here and hidden in the else branch, so a recycled row does not keep the
            // previous badge state.
            holder.ivVip.setVisibility(View.VISIBLE);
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
                default:
                    Glide.with(context).clear(holder.ivVip);
                    break;
            }
        } else {
            holder.ivVip.setVisibility(View.GONE);
        }

        // is_guan "1" shows llOffice; every other value hides it.
        if ("1".equals(StringUtils.notNull(dataBean.getIs_guan()))) {
            holder.llOffice.setVisibility(View.VISIBLE);
        } else {
            holder.llOffice.setVisibility(View.GONE);
        }

        // Only "0" counts as not praised; every other value shows the selected praise icon.
        if ("0".equals(StringUtils.notNull(dataBean.getIs_praise()))) {
            Glide.with(context).load(R.drawable.ic_tab1_praise_n).into(holder.ivPraise);
        } else {
            Glide.with(context).load(R.drawable.ic_tab1_praise_s).into(holder.ivPraise);
        }

        holder.tvTitle.setText(StringUtils.notNull(dataBean.getTitle()));
        holder.tvIntro.setText(StringUtils.notNull(dataBean.getIntro()));

        holder.tvPraise.setText(StringUtils.notNull(dataBean.getPraise_num()));
        holder.tvMsg.setText(StringUtils.notNull(dataBean.getComment_num()));
        holder.tvRead.setText(StringUtils.notNull(dataBean.getView_num()));

        // A type of "6" or "0" shows the panel only when now_hb_num is not "0".
        if (!"0".equals(StringUtils.notNull(dataBean.getNow_hb_num())) &&
                ("6".equals(StringUtils.notNull(dataBean.getType())) || "0".equals(StringUtils.notNull(dataBean.getType())))) {
            holder.llHb.setVisibility(View.VISIBLE);
            // Adds fixed unit text around the values: hb_all_money "10" becomes "10元", and
            // now_hb_num "3" becomes "剩余3个".
            holder.tvHbTotalPrice.setText(StringUtils.notNull(dataBean.getHb_all_money()) + "元");
            holder.tvHbNum.setText("剩余" + StringUtils.notNull(dataBean.getNow_hb_num()) + "个");
            // is_l "0" picks the first label; any other value picks the second.
            if ("0".equals(StringUtils.notNull(dataBean.getIs_l()))) {
                holder.tvHbTxt.setText("抢红包");
            } else {
                holder.tvHbTxt.setText("红包已领");
            }
        } else {
            // Hiding the panel is enough here, because its texts are all rewritten whenever it is
            // shown again.
            holder.llHb.setVisibility(View.GONE);
        }

        // All seven listeners are replaced on every bind, each one capturing this bind's position
        // and bean.
        holder.rootView.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClick(position, dataBean);
        });
        holder.icContact.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClickContact(position, dataBean);
        });
        holder.icWebsite.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClickWebsite(position, dataBean);
        });
        holder.llPraise.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClickPraise(position, dataBean);
        });
        holder.llComment.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClickComment(position, dataBean);
        });
        holder.icHeader.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClickHeader(position, dataBean);
        });
        // tvXuzhi gets a listener even when it is hidden. A GONE view receives no taps, so
        // onClickXuZhi fires only when isShow is true.
        holder.tvXuzhi.setOnClickListener(view -> {
            if (onClickListener != null) onClickListener.onClickXuZhi(position, dataBean);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The fields are package-private so the generated binding class can assign and clear them.
     * ButterKnife.bind in the constructor fills them before the first bind.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rootView)
        LinearLayout rootView;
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
        @BindView(R.id.ll_hot)
        LinearLayout llHot;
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
        @BindView(R.id.tv_xuzhi)
        TextView tvXuzhi;
        @BindView(R.id.iv_praise)
        ImageView ivPraise;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
        @BindView(R.id.ll_praise)
        LinearLayout llPraise;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.ll_comment)
        LinearLayout llComment;
        @BindView(R.id.tv_read)
        TextView tvRead;
        @BindView(R.id.tv_hb_total_price)
        TextView tvHbTotalPrice;
        @BindView(R.id.tv_hb_num)
        TextView tvHbNum;
        @BindView(R.id.tv_hb_txt)
        TextView tvHbTxt;
        @BindView(R.id.ll_hb)
        LinearLayout llHb;

        public MainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
