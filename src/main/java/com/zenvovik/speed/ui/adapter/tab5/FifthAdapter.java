/*
 * Each FifthDTO in the caller-filled list becomes a row: Glide loads its drawable into the icon
 * and its name goes into the text. A tap anywhere on the row reports the bind-time position and
 * the DTO to an optional listener. The list and the listener are the only state.
 */
package com.zenvovik.speed.ui.adapter.tab5;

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
import com.zenvovik.speed.dto.tab5.FifthDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu rows of the profile tab, each showing an icon and a name.
 */
public class FifthAdapter extends RecyclerView.Adapter<FifthAdapter.MainViewHolder> {

	/**
	 * Empty until the caller fills it through getList and notifies.
	 */
	private List<FifthDTO> dataList = new ArrayList<>();
	private Context context;

	public FifthAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Returns the live backing list. Callers must notify the adapter after changing it.
	 */
	public List<FifthDTO> getList() {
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
		return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_fifth, parent, false));
	}

	@Override
	public void onBindViewHolder(MainViewHolder holder, int position) {
		FifthDTO dto = dataList.get(position);
		Glide.with(context).load(dto.getDrawable()).into(holder.iv);
		// A null name shows as whatever string notNull returns for null, not as a crash.
		holder.tv.setText(StringUtils.notNull(dto.getName()));

		// Each bind replaces the row's handler, capturing this bind's dto and position, so a
		// recycled row reports its current item.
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

	/**
	 * Declared below its use, which Java permits for instance fields. It stays null until a
	 * listener is set, and row taps are ignored while it is null.
	 */
	private OnItemClickListener onClickListener;

	public void setOnItemClickListener(OnItemClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}

	/**
	 * pos is the adapter position captured when the row was last bound.
	 */
	public interface OnItemClickListener {
		void onClick(int pos, FifthDTO dto);
	}
}
