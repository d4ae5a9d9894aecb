/*
 * Backs a RecyclerView with FourMiddleDTO items shown as item_decide_fail rows. Callers fill the
 * list returned by getList and notify the adapter themselves. Each bind attaches a click handler
 * to the row's root view. That handler forwards the row's position and item to whatever
 * OnItemClickListener is set at click time.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.FourMiddleDTO;

import java.util.ArrayList;
import java.util.List;

public class DecideFailAdapter extends RecyclerView.Adapter<DecideFailAdapter.MainViewHolder> {

    /**
     * Shared directly through getList, so the caller owns every change to it.
     */
    private List<FourMiddleDTO> dataList = new ArrayList<>();
    private Context context;

    public DecideFailAdapter(Context context) {
        this.context = context;
    }

    public List<FourMiddleDTO> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public DecideFailAdapter.MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DecideFailAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decide_fail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DecideFailAdapter.MainViewHolder holder, int position) {
        // Taken once at bind time, and the click handler below keeps this same item.
        FourMiddleDTO data = dataList.get(position);


        // Each bind sets a fresh handler, which replaces the one a recycled holder had for its
        // previous row.
        holder.rootView.setOnClickListener(view -> {
            // The field is read when the click happens, so a listener set after binding still gets
            // clicks. With none set, a click does nothing.
            if (onClickListener != null) {
                // position is the value captured at bind time. If items are inserted or removed
                // without rebinding, the click reports the older position.
                onClickListener.onClick(position, data);
            }
        });

    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }


    class MainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_header)
        ImageView ivHeader;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_decide_fail)
        ImageView ivDecideFail;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos, FourMiddleDTO item);
    }

}
