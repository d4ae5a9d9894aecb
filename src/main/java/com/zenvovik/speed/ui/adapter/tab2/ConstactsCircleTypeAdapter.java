/*
 * Lists group types from IndexParamsGroup.GroupTypeBean and highlights the one whose key matches
 * the type held by the adapter. Callers fill the list through getList and set the current key with
 * setType, which redraws every row. Each bind compares that key with the row's key. A tap on a
 * row's text sends the position and bean to the OnItemClickListener; the adapter never changes
 * type by itself.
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
 * Selectable list of group types. The row whose key k equals the current type is drawn in
 * black and the others in the normal color.
 */
public class ConstactsCircleTypeAdapter extends RecyclerView.Adapter<ConstactsCircleTypeAdapter.MainViewHolder> {

    private List<IndexParamsGroup.GroupTypeBean> dataList = new ArrayList<>();
    /**
     * Holds the key of the highlighted type, which every bind compares with the row's k.
     */
    private String type = "";
    private Context context;

    public ConstactsCircleTypeAdapter(Context context) {
        this.context = context;
    }

    public List<IndexParamsGroup.GroupTypeBean> getList() {
        return dataList;
    }

    @Override
    public ConstactsCircleTypeAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ConstactsCircleTypeAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_release_type, parent, false));
    }

    public void setType(String type) {
        this.type = type;
        // Every row is rebound, so the row that was black before returns to the normal color.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ConstactsCircleTypeAdapter.MainViewHolder holder, int position) {
        IndexParamsGroup.GroupTypeBean bean = dataList.get(position);
        // Example: after setType("3"), a row whose k is "3" is drawn in color_black and every
        // other row in color_normal; only the row's key is passed through StringUtils.notNull
        // before the comparison.
        if (type.equals(StringUtils.notNull(bean.getK()))){
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_black));
        }else {
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_normal));
        }
        holder.tv.setText(StringUtils.notNull(bean.getStr()));

        // The listener sits on the text view, not the whole row, so only taps on the text are
        // reported, and only while a listener is set.
        holder.tv.setOnClickListener(v -> {
            if (null != onClickListener){
                onClickListener.onClick(position,bean);
            }
        });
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

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
    private OnItemClickListener onClickListener;

    public interface OnItemClickListener {
        void onClick(int position,IndexParamsGroup.GroupTypeBean bean);
    }
}
