/*
 * Feeds MainAct's bottom bar from MainBottomDTO entries that callers add through getList. Each
 * bind compares the row's position with defaultPosition to choose its icon and text color. A tap
 * goes to an OnItemClickListener together with the entry. Moving the highlight is left to the
 * caller, which calls setPosition to store the new index and redraw every row.
 */
package com.zenvovik.speed.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MainBottomDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar of MainAct. The entry at defaultPosition shows its drawableS icon and theme-colored
 * text; the others show drawableN and normal text.
 */
public class MainBottomAdapter extends RecyclerView.Adapter<MainBottomAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * getList returns this very list, so callers add entries to it directly and must then notify
     * the adapter; nothing here copies it.
     */
    private List<MainBottomDTO> dataList = new ArrayList<>();
    /**
     * Starts at 0, so the first entry is highlighted until setPosition is called.
     */
    private int defaultPosition = 0;

    public MainBottomAdapter(Context context) {
        this.context = context;
    }

    public List<MainBottomDTO> getList() {
        return dataList;
    }

    /**
     * Rebinds every entry, so both the previous and the new selection are redrawn.
     */
    public void setPosition(int position) {
        this.defaultPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        MainBottomDTO dto = dataList.get(position);
        // Example: after setPosition(2) with four entries, entry 2 loads its drawableS icon with
        // color_theme text, and entries 0, 1 and 3 load drawableN with color_normal text.
        if (defaultPosition == position) {
            Glide.with(context).load(dto.getDrawableS()).into(holder.iv);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_theme));
        } else {
            Glide.with(context).load(dto.getDrawableN()).into(holder.iv);
            holder.tv.setTextColor(context.getResources().getColor(R.color.color_normal));
        }
        holder.tv.setText(StringUtils.notNull(dto.getName()));

        // A tap only reports the entry. The caller moves the highlight through setPosition.
        holder.rootView.setOnClickListener(v -> {
            // The listener is read when the tap happens, so one set after binding still gets taps;
            // with none set, a tap does nothing.
            if (onClickListener != null) {
                onClickListener.onClick(position, dto);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, MainBottomDTO dto);
    }
}
