/*
 * Renders the user's own posts as rows with an avatar, name, badges, title, intro, a horizontal
 * image strip and praise, comment and view counts, and forwards every tap to a single
 * OnItemClickListener. Callers fill the list from getList, notify the adapter, and register the
 * listener through setOnItemClickListener. onBindViewHolder rebuilds the whole row each time. It
 * gives the row a fresh Tab1SubAdapter, sets each visibility and image in both branches so
 * recycled holders carry nothing over, and attaches one lambda per clickable view.
 */
package com.zenvovik.speed.ui.adapter.tab1;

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
import com.zenvovik.speed.dto.MerchantMyInformationDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyReleaseAdapter extends RecyclerView.Adapter<MyReleaseAdapter.MainViewHolder> {
	/**
	 * The click lambdas read this field when a tap happens, not when a row is bound. A listener
	 * set after rows are shown therefore still receives their taps, and while the field is null,
	 * taps are dropped.
	 */
	private OnItemClickListener onClickListener;
	/**
	 * Replaced on every bind, so it ends up holding the sub adapter of whichever row was bound
	 * most recently.
	 */
	private Tab1SubAdapter adapter;
	private List<MerchantMyInformationDTO.DataBean> dataList = new ArrayList<>();
	private Context context;
	
	public MyReleaseAdapter(Context context) {
		this.context = context;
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
		@BindView(R.id.tv_hb_detail)
		TextView tvHbDetail;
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
		
		public MainViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * Live backing list; changes made through it need a notify call from the caller before rows
	 * update.
	 */
	public List<MerchantMyInformationDTO.DataBean> getList() {
		return dataList;
	}
	
	@Override
	public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_release, parent, false));
	}
	
	@Override
	public void onBindViewHolder(MainViewHolder holder, int position) {
		// The lambdas report this bind-time position, and that value is passed to callbacks until
		// the row is bound again.
		final int pos = position;
		MerchantMyInformationDTO.DataBean dataBean = dataList.get(position);
		// A new strip adapter per bind means a row whose bean has no images shows an empty strip,
		// not the images of the bean it was last bound to.
		adapter = new Tab1SubAdapter(context);
		LinearLayoutManager manager = new LinearLayoutManager(context);
		manager.setOrientation(manager.HORIZONTAL);
		holder.recyclerView.setLayoutManager(manager);
		holder.recyclerView.setAdapter(adapter);
		
		if ("1".equals(dataBean.getAuto_to_hot())) {
			holder.flTiming.setVisibility(View.VISIBLE);
		} else {
			holder.flTiming.setVisibility(View.GONE);
		}
		// The listener is set whether or not the frame is shown. A GONE frame cannot be tapped, so
		// onClickFlTiming only arrives for beans whose auto_to_hot is "1".
		holder.flTiming.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickFlTiming(pos, dataBean);
			}
		});
		
		if (!TextUtils.isEmpty(StringUtils.notNull(dataBean.getImages()))) {
			// images holds comma-separated URLs, so "a.jpg,b.jpg" gives two strip entries.
			// String.split drops trailing empty strings, so "a.jpg," gives one entry and "," gives
			// none.
			String[] imgs = StringUtils.notNull(dataBean.getImages()).split(",");
			int size = imgs.length;
			List<String> imgList = new ArrayList<>();
			for (int i = 0; i < size; i++) {
				imgList.add(imgs[i]);
			}
			// This check matters for input such as ",": the string is non-empty but splits to zero
			// entries. The strip then stays empty and gets no item listener.
			if (imgList.size() > 0) {
				adapter.getList().clear();
				adapter.getList().addAll(imgList);
				adapter.notifyDataSetChanged();
				// Tapping any image reports the same onClick as tapping the row; the tapped
				// icon_url is not passed on.
				adapter.setOnItemClickListener(new Tab1SubAdapter.OnItemClickListener() {
					@Override
					public void onClick(String icon_url) {
						if (onClickListener != null) {
							onClickListener.onClick(pos, dataBean);
						}
					}
				});
			}
		}
		
		// The avatar is loaded as a circle crop; Glide replaces any request the recycled ImageView
		// still had.
		Glide.with(context).load(StringUtils.notNull(dataBean.getAvatar())).apply(new RequestOptions().circleCrop()).into(holder.icHeader);
		holder.tvName.setText(StringUtils.notNull(dataBean.getNickname()));
		// The hot icon and its label are shown or hidden together, and only the exact string "1"
		// counts as hot.
		if ("1".equals(StringUtils.notNull(dataBean.getIs_hot()))) {
			holder.ivHot.setVisibility(View.VISIBLE);
			holder.tvHot.setVisibility(View.VISIBLE);
		} else {
			holder.ivHot.setVisibility(View.GONE);
			holder.tvHot.setVisibility(View.GONE);
		}
		
		// The VIP badge is visible only when is_vip is "1". Levels "1" to "4" each load their own
		// drawable, and any other level clears the image a recycled row's badge held.
		if ("1".equals(StringUtils.notNull(dataBean.getIs_vip()))) {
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
		// Only "0" selects the unpraised drawable; any other value, including an empty one, shows
		// the praised drawable.
		if ("0".equals(StringUtils.notNull(dataBean.getIs_praise()))) {
			Glide.with(context).load(R.drawable.ic_tab1_praise_n).into(holder.ivPraise);
		} else {
			Glide.with(context).load(R.drawable.ic_tab1_praise_s).into(holder.ivPraise);
		}
		holder.tvTitle.setText(StringUtils.notNull(dataBean.getTitle()));
		holder.tvIntro.setText(StringUtils.notNull(dataBean.getIntro()));
		// Counts are set as the bean's strings, with no parsing or number formatting.
		holder.tvPraise.setText(StringUtils.notNull(dataBean.getPraise_num()));
		holder.tvMsg.setText(StringUtils.notNull(dataBean.getComment_num()));
		holder.tvRead.setText(StringUtils.notNull(dataBean.getView_num()));
		// tvHbDetail, and with it the onClickHbDetail callback, is available only for posts whose
		// type is "6".
		if ("6".equals(StringUtils.notNull(dataBean.getType()))) {
			holder.tvHbDetail.setVisibility(View.VISIBLE);
		} else {
			holder.tvHbDetail.setVisibility(View.GONE);
		}
		
		holder.rootView.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClick(pos, dataBean);
			}
		});
		
		holder.icContact.setOnClickListener(v -> {
			if (onClickListener != null) {
				// Unlike the other callbacks, this one also receives the contact icon view itself.
				onClickListener.onClickContact(pos, dataBean, holder.icContact);
			}
		});
		
		holder.icWebsite.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickWebsite(pos, dataBean);
			}
		});
		
		holder.tvGoHot.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickGoHot(pos, dataBean);
			}
		});
		
		holder.tvDelete.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickDelete(pos, dataBean);
			}
		});
		holder.llPraise.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickPraise(pos, dataBean);
			}
		});
		
		holder.llComment.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickComment(pos, dataBean);
			}
		});
		
		holder.tvUpdate.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickUpdate(pos, dataBean);
			}
		});
		holder.tvHbDetail.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickHbDetail(pos, dataBean);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return dataList.size();
	}
	
	/**
	 * Passing null turns every tap into a no-op, since each lambda checks the field first.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		onClickListener = listener;
	}
	
	/**
	 * Declares one method per tappable area. onClick is fired both by the row itself and by any
	 * image in its strip.
	 */
	public interface OnItemClickListener {
		void onClick(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickContact(int position, MerchantMyInformationDTO.DataBean dataBean, ImageView ic_contact);
		
		void onClickWebsite(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickGoHot(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickDelete(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickPraise(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickComment(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickUpdate(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickFlTiming(int position, MerchantMyInformationDTO.DataBean dataBean);
		
		void onClickHbDetail(int position, MerchantMyInformationDTO.DataBean dataBean);
	}
}
