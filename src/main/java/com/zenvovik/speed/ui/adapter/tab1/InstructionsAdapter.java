/*
 * Shows a numbered list of instruction texts, one item_instructions row per bean. Callers fill the
 * list from getList and must notify the adapter themselves, because nothing here calls a notify
 * method.
 */
package com.zenvovik.speed.ui.adapter.tab1;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class InstructionsAdapter extends RecyclerView.Adapter<InstructionsAdapter.MainViewHolder> {
	private List<MerchantParamsDTO.XuzhiBean> dataList = new ArrayList<>();
	private Context context;
	
	public InstructionsAdapter(Context context) {
		this.context = context;
	}
	
	class MainViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv)
		TextView tv;
		
		public MainViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	/**
	 * Returns the live backing list rather than a copy, so items added through it are what
	 * getItemCount and onBindViewHolder read.
	 */
	public List<MerchantParamsDTO.XuzhiBean> getList() {
		return dataList;
	}
	
	@Override
	public InstructionsAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new InstructionsAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_instructions, parent, false));
	}
	
	@Override
	public void onBindViewHolder(InstructionsAdapter.MainViewHolder holder, int position) {
		MerchantParamsDTO.XuzhiBean xuzhiBean = dataList.get(position);
		// Numbering is one-based: the bean at position 2 is shown as "3." followed by its text,
		// and getStr passes through StringUtils.notNull before the join.
		holder.tv.setText((position + 1) + "." + StringUtils.notNull(xuzhiBean.getStr()));
	}
	
	@Override
	public int getItemCount() {
		return dataList.size();
	}
}
