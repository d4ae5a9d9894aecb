/*
 * Lists MyTaskListDTO entries as item_showing cards with an image, a title, four head counts and,
 * for two status values, a pair of state images. onBindViewHolder fills each reused holder from
 * the entry at its position. It wires two click targets, the whole card and the ivTag image, to
 * one OnItemClickListener with separate callbacks. Entries reach the adapter only through the list
 * returned by getList.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.MyTaskListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ShowingAdapter extends RecyclerView.Adapter<ShowingAdapter.MainViewHolder> {


	private List<MyTaskListDTO.DataBean> dataList = new ArrayList<>();
	private Context context;

	public ShowingAdapter(Context context) {
		this.context = context;
	}

	public List<MyTaskListDTO.DataBean> getList() {
		return dataList;
	}

	class MainViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_header)
		ImageView ivHeader;
		@BindView(R.id.cardview)
		CardView cardview;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_tag1)
		TextView tvTag1;
		@BindView(R.id.tv_tag1_txt)
		TextView tvTag1Txt;
		@BindView(R.id.tv_tag2)
		TextView tvTag2;
		@BindView(R.id.tv_tag2_txt)
		TextView tvTag2Txt;
		@BindView(R.id.tv_tag3)
		TextView tvTag3;
		@BindView(R.id.tv_tag3_txt)
		TextView tvTag3Txt;
		@BindView(R.id.tv_tag4)
		TextView tvTag4;
		@BindView(R.id.tv_tag4_txt)
		TextView tvTag4Txt;
		@BindView(R.id.iv_showing)
		ImageView ivShowing;
		@BindView(R.id.iv_tag)
		ImageView ivTag;
		@BindView(R.id.rootView)
		ConstraintLayout rootView;

		public MainViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_showing, parent, false));
	}

	@Override
	public void onBindViewHolder(MainViewHolder holder, int position) {
		MyTaskListDTO.DataBean dto = dataList.get(position);
		Glide.with(context).load(StringUtils.notNull(dto.getPic())).into(holder.ivHeader);
		holder.tvTitle.setText(StringUtils.notNull(dto.getTitle()));
		// Four counts fill the four tag texts in order: report_num, checking_num, complete_num and
		// now_num, each followed by 人.
		holder.tvTag1Txt.setText(StringUtils.notNull(dto.getReport_num()) + "人");
		holder.tvTag2Txt.setText(StringUtils.notNull(dto.getChecking_num()) + "人");
		holder.tvTag3Txt.setText(StringUtils.notNull(dto.getComplete_num()) + "人");
		holder.tvTag4Txt.setText(StringUtils.notNull(dto.getNow_num()) + "人");

		holder.rootView.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClick(position, dto);
			}
		});

		// Visibility is reset first because holders are reused. Without it, a holder hidden for an
		// earlier row would stay GONE for a row with status "2" or "4".
		holder.ivShowing.setVisibility(View.VISIBLE);
		holder.ivTag.setVisibility(View.VISIBLE);
		// Status passes through StringUtils.notNull before the comparison. "2" shows
		// ic_task_showing with ic_down_002, "4" shows ic_downed with ic_up_001, and any other
		// value, e.g. "3", hides both images.
		if ("2".equals(StringUtils.notNull(dto.getStatus()))) {
			Glide.with(context).load(R.drawable.ic_task_showing).into(holder.ivShowing);
			Glide.with(context).load(R.drawable.ic_down_002).into(holder.ivTag);
		} else if ("4".equals(StringUtils.notNull(dto.getStatus()))) {
			Glide.with(context).load(R.drawable.ic_downed).into(holder.ivShowing);
			Glide.with(context).load(R.drawable.ic_up_001).into(holder.ivTag);
		} else {
			holder.ivShowing.setVisibility(View.GONE);
			holder.ivTag.setVisibility(View.GONE);
		}

		// Set on every row, including rows where ivTag is GONE. A hidden view receives no taps, so
		// onClickTag fires only for status "2" or "4".
		holder.ivTag.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClickTag(position, dto);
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

	/**
	 * onClick receives taps on the whole card and onClickTag taps on the ivTag image. Both get the
	 * bind-time position and entry.
	 */
	public interface OnItemClickListener {
		void onClick(int position, MyTaskListDTO.DataBean dto);

		void onClickTag(int position, MyTaskListDTO.DataBean dto);
	}
}
