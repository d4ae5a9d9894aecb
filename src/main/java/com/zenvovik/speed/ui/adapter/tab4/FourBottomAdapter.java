/*
 * Shows task entries in a RecyclerView, one item_four_bottom row per entry, with an image, title,
 * completion and capacity counts and two reward amounts. Callers fill the list returned by
 * getList. RecyclerView reads getItemCount and calls onCreateViewHolder, then onBindViewHolder for
 * each visible row. A tap on a row's root view goes to the listener set by setOnItemClickListener.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.content.Context;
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
import com.zenvovik.speed.dto.tab4.IndexTaskListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FourBottomAdapter extends RecyclerView.Adapter<FourBottomAdapter.MainViewHolder> {


	private List<IndexTaskListDTO.DataBean> dataList = new ArrayList<>();
	private Context context;

	public FourBottomAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the backing list itself, not a copy. Callers add entries through it and must then
	 * call a notify method on the adapter, because nothing here does so.
	 */
	public List<IndexTaskListDTO.DataBean> getList() {
		return dataList;
	}

	/**
	 * The view fields are package-private so the binding class in this package can assign them.
	 * ButterKnife.bind in the constructor fills all seven or throws.
	 */
	class MainViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv)
		ImageView iv;
		@BindView(R.id.tv_des)
		TextView tvDes;
		@BindView(R.id.tv_current)
		TextView tvCurrent;
		@BindView(R.id.tv_total)
		TextView tvTotal;
		@BindView(R.id.tv_reward_balance_hy)
		TextView tvRewardBalanceHy;
		@BindView(R.id.tv_reward_balance_pthy)
		TextView tvRewardBalancePthy;
		@BindView(R.id.rootView)
		LinearLayout rootView;

		public MainViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_four_bottom, parent, false));
	}

	@Override
	public void onBindViewHolder(MainViewHolder holder, int position) {
		IndexTaskListDTO.DataBean dto = dataList.get(position);
		// Every text field goes through StringUtils.notNull before display. Counts get the 人
		// suffix, and the two rewards are wrapped as 会员奖励 …元 and 大众会员奖励 …元.
		Glide.with(context).load(StringUtils.notNull(dto.getPic())).into(holder.iv);
		holder.tvDes.setText(StringUtils.notNull(dto.getTitle()));
		holder.tvCurrent.setText(StringUtils.notNull(dto.getComplete_num()) + "人");
		holder.tvTotal.setText(StringUtils.notNull(dto.getCan_bm_num()) + "人");
		holder.tvRewardBalanceHy.setText("会员奖励 " + StringUtils.notNull(dto.getVip_reward_price()) + "元");
		holder.tvRewardBalancePthy.setText("大众会员奖励 " + StringUtils.notNull(dto.getNormal_reward_price()) + "元");

		// Each bind attaches a new listener, replacing the one from the holder's previous row.
		// onClickListener is read at click time, so a listener set after binding still receives
		// taps.
		holder.rootView.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClick(position, dto);
			}
		});

	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	private OnItemClickListener onClickListener;

	public void setOnItemClickListener(OnItemClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public interface OnItemClickListener {
		void onClick(int position, IndexTaskListDTO.DataBean dto);
	}
}
