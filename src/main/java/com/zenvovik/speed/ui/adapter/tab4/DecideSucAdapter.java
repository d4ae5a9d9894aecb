/*
 * Backs a RecyclerView with FourMiddleDTO items, inflating one item_decide_suc row per entry.
 * Callers fill the list returned by getList and notify the adapter themselves. The row count
 * follows that list. Binding reads the item for the position but writes nothing into the row, and
 * MainViewHolder declares no view fields.
 */
package com.zenvovik.speed.ui.adapter.tab4;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab4.FourMiddleDTO;

import java.util.ArrayList;
import java.util.List;

public class DecideSucAdapter extends RecyclerView.Adapter<DecideSucAdapter.MainViewHolder> {

    /**
     * Handed out by getList as the same instance. Rows appear only after the caller notifies the
     * adapter of changes.
     */
    private List<FourMiddleDTO> dataList = new ArrayList<>();
    private Context context;

    public DecideSucAdapter(Context context) {
        this.context = context;
    }

    public List<FourMiddleDTO> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public DecideSucAdapter.MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the inflated row itself.
        return new DecideSucAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_decide_suc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DecideSucAdapter.MainViewHolder holder, int position) {
        // position must be inside dataList, or this get throws.
        FourMiddleDTO data = dataList.get(position);


    }


    @Override
    public int getItemCount() {
        // Zero items give zero rows.
        return dataList.size();
    }


    class MainViewHolder extends RecyclerView.ViewHolder {



        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }


    /**
     * Null until setOnItemClickListener is called. Setting it again replaces the previous
     * listener.
     */
    private OnItemClickListener onClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the row position and its FourMiddleDTO.
         */
        void onClick(int pos, FourMiddleDTO item);
    }

}
