/*
 * Shows a list of SettingDTO as rows and reports taps on a row. Callers fill the list through
 * getList() and notify the adapter. onBindViewHolder writes name and desc into the holder's views
 * and installs a fresh click handler on the row root. That handler reads the listener field only
 * at tap time, so setOnItemClickListener may be called before or after the rows are bound.
 */
package com.zenvovik.speed.ui.adapter.tab5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab5.SettingDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Setting rows: a name on the left and its current value (desc) on the right.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.MainViewHolder> {
    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private Context context;
    /**
     * May stay null; a tap then does nothing.
     */
    private OnItemClickListener onClickListener;
    /**
     * Created once and never replaced, so the reference handed out by getList stays valid for the
     * adapter's lifetime.
     */
    private List<SettingDTO> dataList = new ArrayList<>();

    public SettingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers must notify the adapter after changing it.
     */
    public List<SettingDTO> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        SettingDTO dto = dataList.get(position);
        holder.tvName.setText(StringUtils.notNull(dto.getName()));
        holder.tvDesc.setText(StringUtils.notNull(dto.getDesc()));
        // Each bind replaces the row's click handler, so a recycled row reports the dto it now
        // shows rather than the one it showed before.
        holder.rootView.setOnClickListener(v -> {
            if (onClickListener != null) {
                // position is the value captured at the last bind; if the list changes without a
                // rebind, it can differ from the row's current index.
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

    /**
     * ButterKnife fills all three views in the constructor, so they are set before any bind.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound position and the same SettingDTO object held in the list.
     */
    public interface OnItemClickListener {
        void onClick(int position, SettingDTO dto);
    }
}
