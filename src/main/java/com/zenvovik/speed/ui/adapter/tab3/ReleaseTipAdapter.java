/*
 * Lists MerchantParamsDTO.AddTipsBean entries, setting each row's single TextView to the entry's
 * str text. It has no click handling; callers fill the list through getList and notify the
 * adapter, since nothing here notifies.
 */
package com.zenvovik.speed.ui.adapter.tab3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseTipAdapter extends RecyclerView.Adapter<ReleaseTipAdapter.MainViewHolder> {

    private List<MerchantParamsDTO.AddTipsBean> dataList = new ArrayList<>();
    private Context context;

    public ReleaseTipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list, so items the caller adds are what getItemCount and
     * onBindViewHolder see.
     */
    public List<MerchantParamsDTO.AddTipsBean> getList() {
        return dataList;
    }

    @Override
    public ReleaseTipAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseTipAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_release_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(ReleaseTipAdapter.MainViewHolder holder, int position) {
        MerchantParamsDTO.AddTipsBean bean = dataList.get(position);
        // Only str is read from each bean; the row shows nothing else.
        holder.tv.setText(StringUtils.notNull(bean.getStr()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The holder binds its one TextView through ButterKnife in the constructor, so tv is set
     * before onBindViewHolder runs.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
