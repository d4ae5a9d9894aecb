/*
 * Feeds a RecyclerView with one-line address rows. onCreateViewHolder inflates item_my_address for
 * each new holder, and the holder's constructor binds its single TextView through ButterKnife.
 * onBindViewHolder then writes the string at the bound position into that view. The row count is
 * the size of the private backing list.
 */
package com.zenvovik.speed.ui.adapter.tab5;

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
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Address rows of MyAddressAct, one address line each. The screen loads no addresses yet, so the
 * list stays empty.
 */
public class MyAddressAdapter extends RecyclerView.Adapter<MyAddressAdapter.MainViewHolder> {
    private Context context;
    private List<String> dataList = new ArrayList<>();

    public MyAddressAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving RecyclerView to attach it itself.
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // position runs from 0 to getItemCount() - 1, so it always indexes an existing entry of
        // dataList.
        holder.tv.setText(StringUtils.notNull(dataList.get(position)));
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
            // Fills tv from the inflated row, so item_my_address must contain a TextView with id
            // tv or the bind throws.
            ButterKnife.bind(this, itemView);
        }
    }
}
