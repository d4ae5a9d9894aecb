/*
 * Displays FourMiddleDTO entries as item_four_middle rows, each an image loaded by Glide and a
 * name, and forwards taps on a row to an OnItemClickListener. The adapter holds no data until a
 * caller fills the list from getList. Row views come from onCreateViewHolder and onBindViewHolder
 * fills them at each position.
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
import com.zenvovik.speed.dto.tab4.FourMiddleDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FourMiddleAdapter extends RecyclerView.Adapter<FourMiddleAdapter.MainViewHolder> {


	private List<FourMiddleDTO> dataList = new ArrayList<>();
	private Context context;

	public FourMiddleAdapter(Context context) {
		this.context = context;
	}

	public List<FourMiddleDTO> getList() {
		return dataList;
	}

	class MainViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.iv)
		ImageView iv;
		@BindView(R.id.tv)
		TextView tv;
		@BindView(R.id.rootView)
		LinearLayout rootView;

		public MainViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_four_middle, parent, false));
	}

	@Override
	public void onBindViewHolder(MainViewHolder holder, int position) {
		FourMiddleDTO dto = dataList.get(position);
		// getDrawable is handed to Glide as it is, without StringUtils.notNull, unlike the name
		// below.
		Glide.with(context).load(dto.getDrawable()).into(holder.iv);
		holder.tv.setText(StringUtils.notNull(dto.getName()));

		// The position captured here is the one at bind time. While onClickListener is null, taps
		// do nothing.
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
		void onClick(int position, FourMiddleDTO dto);
	}
}
