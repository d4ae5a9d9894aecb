/*
 * Backs a RecyclerView with FourMiddleDTO items shown as item_financial_details rows. Callers fill
 * the list from getList and notify the adapter themselves. Each bind writes no text into the row's
 * views. It only attaches a click handler to the root view, which forwards the position and item
 * to the current OnItemClickListener.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.FourMiddleDTO;

import java.util.ArrayList;
import java.util.List;

public class FinancialDetailsAdapter extends RecyclerView.Adapter<FinancialDetailsAdapter.MainViewHolder> {

    /**
     * The same instance is returned by getList, and changes to it need a notify call before they
     * show.
     */
    private List<FourMiddleDTO> dataList = new ArrayList<>();
    private Context context;

    public FinancialDetailsAdapter(Context context) {
        this.context = context;
    }

    public List<FourMiddleDTO> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public FinancialDetailsAdapter.MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated layout must contain every id MainViewHolder binds, with matching view
        // types, or the holder constructor throws.
        return new FinancialDetailsAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_financial_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FinancialDetailsAdapter.MainViewHolder holder, int position) {
        // Taken at bind time, and the click handler below reuses this same item.
        FourMiddleDTO data = dataList.get(position);


        // Re-set on every bind, so a recycled holder never forwards its previous row.
        holder.rootView.setOnClickListener(view -> {
            // Reads the listener at click time, so it can be set or replaced after rows are bound.
            // If none is set, the click does nothing.
            if (onClickListener != null) {
                onClickListener.onClick(position, data);
            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count is the list size, and an empty list shows nothing.
        return dataList.size();
    }


    /**
     * The three text fields are declared as TextClock to match the types the binding class casts
     * to.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextClock tvTitle;
        @BindView(R.id.tv_time)
        TextClock tvTime;
        @BindView(R.id.tv_money)
        TextClock tvMoney;
        @BindView(R.id.rootView)
        ConstraintLayout rootView;


        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Null until setOnItemClickListener is called, and the last value set wins.
     */
    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos, FourMiddleDTO item);
    }

}
