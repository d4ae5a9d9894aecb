/*
 * Shows TodayTaskListDTO entries as item_task_content cards with an image, title, two head counts,
 * a reward amount and reward text. A failure reason appears only for status "4". Callers fill the
 * list from getList. RecyclerView then creates holders with onCreateViewHolder and fills them per
 * position in onBindViewHolder, which forwards a tap on the card to the OnItemClickListener if one
 * is set.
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
import com.zenvovik.speed.dto.tab4.TodayTaskListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskContentAdapter extends RecyclerView.Adapter<TaskContentAdapter.MainViewHolder> {


	private List<TodayTaskListDTO.DataBean> dataList = new ArrayList<>();
	private Context context;

	public TaskContentAdapter(Context context) {
		this.context = context;
	}

	public List<TodayTaskListDTO.DataBean> getList() {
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
		@BindView(R.id.tv_reward)
		TextView tvReward;
		@BindView(R.id.tv_des)
		TextView tvDes;
		@BindView(R.id.tv_reason)
		TextView tvReason;

		@BindView(R.id.rootView)
		ConstraintLayout rootView;

		public MainViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_content, parent, false));
	}

	@Override
	public void onBindViewHolder(MainViewHolder holder, int position) {
		TodayTaskListDTO.DataBean dto = dataList.get(position);
		Glide.with(context).load(StringUtils.notNull(dto.getPic())).into(holder.ivHeader);
		holder.tvTitle.setText(StringUtils.notNull(dto.getTitle()));
		// complete_num and now_num fill the two tag texts, each followed by 人; e.g. "12" shows as
		// 12人.
		holder.tvTag1Txt.setText(StringUtils.notNull(dto.getComplete_num()) + "人");
		holder.tvTag2Txt.setText(StringUtils.notNull(dto.getNow_num()) + "人");
		// The reward is framed as 奖励…元. reward_str goes to tvDes with no change other than
		// StringUtils.notNull.
		holder.tvReward.setText("奖励" + StringUtils.notNull(dto.getReward_price()) + "元");
		holder.tvDes.setText(StringUtils.notNull(dto.getReward_str()));

		holder.rootView.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClick(position, dto);
			}
		});

		// Status is compared without StringUtils.notNull. "4".equals on a null status is false, so
		// such a row takes the else branch.
		if ("4".equals(dto.getStatus())) {
			holder.tvReason.setText("失败原因：" + StringUtils.notNull(dto.getReason()));
			holder.tvReason.setVisibility(View.VISIBLE);
		} else {
			// Clearing the text and hiding the view keeps a reused holder from showing the reason
			// of an earlier status "4" row.
			holder.tvReason.setText("");
			holder.tvReason.setVisibility(View.GONE);
		}
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	/**
	 * Stays null until setOnItemClickListener is called, and bound rows ignore taps until then.
	 */
	private OnItemClickListener onClickListener;

	public void setOnItemClickListener(OnItemClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	public interface OnItemClickListener {
		void onClick(int position, TodayTaskListDTO.DataBean dto);
	}
}
