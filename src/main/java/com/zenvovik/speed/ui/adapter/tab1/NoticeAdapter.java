/*
 * Shows notice rows with a round picture, title, content and time, and forwards a tap on the whole
 * row to an OnItemClickListener. Callers fill the list from getList and notify the adapter
 * themselves. They may register the listener at any time, since the click lambda reads it only
 * when tapped.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.content.Context;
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
import com.zenvovik.speed.dto.tab1.NewsListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.MainViewHolder> {
	private OnItemClickListener onClickListener;
	private List<NewsListDTO.DataBean> dataList = new ArrayList<>();
	private Context context;
	
	public NoticeAdapter(Context context) {
		this.context = context;
	}
	
	class MainViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv_header)
		ImageView ivHeader;
		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.tv_content)
		TextView tvContent;
		@BindView(R.id.tv_time)
		TextView tvTime;
		@BindView(R.id.rootView)
		ConstraintLayout rootView;
		
		public MainViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * Live backing list, not a copy; the adapter never notifies on its own.
	 */
	public List<NewsListDTO.DataBean> getList() {
		return dataList;
	}
	
	@Override
	public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notice, parent, false));
	}
	
	@Override
	public void onBindViewHolder(MainViewHolder holder, int position) {
		// Captured for the lambda; taps report the position from bind time, which changes only
		// when the row is bound again.
		final int pos = position;
		NewsListDTO.DataBean dataBean = dataList.get(position);
		// Each text and the picture URL pass through StringUtils.notNull, and the picture is
		// circle-cropped like the avatar in the release row.
		Glide.with(context).load(StringUtils.notNull(dataBean.getPic())).apply(new RequestOptions().circleCrop()).into(holder.ivHeader);
		holder.tvTitle.setText(StringUtils.notNull(dataBean.getTitle()));
		holder.tvContent.setText(StringUtils.notNull(dataBean.getContent()));
		holder.tvTime.setText(StringUtils.notNull(dataBean.getCreate_at()));
		
		// Replaces the listener set by the holder's previous bind, so a recycled row never reports
		// the bean it showed before.
		holder.rootView.setOnClickListener(v -> {
			if (onClickListener != null) {
				onClickListener.onClick(pos, dataBean);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return dataList.size();
	}
	
	/**
	 * null disables row taps without error, because the lambda checks the field first.
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		onClickListener = listener;
	}
	
	public interface OnItemClickListener {
		void onClick(int position, NewsListDTO.DataBean dataBean);
	}
}
