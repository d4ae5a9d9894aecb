/*
 * Turns a list of IndexParamsGroup.TipsBean into rows whose only content is each bean's text.
 * Callers add beans to the list from getList and then notify the adapter; the adapter keeps no
 * selection or listener state.
 */
package com.zenvovik.speed.ui.adapter.tab2;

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
import com.zenvovik.speed.dto.tab2.IndexParamsGroup;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Display-only list of tip strings from IndexParamsGroup.TipsBean, one per item_release_tip
 * row, with no click handling.
 */
public class ContactsCircleTipAdapter extends RecyclerView.Adapter<ContactsCircleTipAdapter.MainViewHolder> {

    private List<IndexParamsGroup.TipsBean> dataList = new ArrayList<>();
    private Context context;

    public ContactsCircleTipAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list itself is returned, so rows a caller adds appear once the caller notifies the
     * adapter.
     */
    public List<IndexParamsGroup.TipsBean> getList() {
        return dataList;
    }

    @Override
    public ContactsCircleTipAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactsCircleTipAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_release_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(ContactsCircleTipAdapter.MainViewHolder holder, int position) {
        IndexParamsGroup.TipsBean bean = dataList.get(position);
        // The row count always equals the size of this list, and each row shows its bean's text
        // after StringUtils.notNull.
        holder.tv.setText(StringUtils.notNull(bean.getStr()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv)
        TextView tv;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
