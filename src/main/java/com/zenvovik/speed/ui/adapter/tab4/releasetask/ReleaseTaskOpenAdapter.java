/*
 * Shows a list of TaskOpenDTO rows, each with its name and one of two switch images that isOpen
 * chooses and Glide loads. Rows come only from the list that getList returns, and no method here
 * notifies, so the caller must notify after changing that list. A row tap hands its position and
 * bean to the listener set by setOnItemClickListener.
 */
package com.zenvovik.speed.ui.adapter.tab4.releasetask;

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
import com.zenvovik.speed.dto.tab4.TaskOpenDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The on/off rows of a new task (which fields a doer must fill in). Each row shows its label and
 * the switch image of its isOpen state.
 */
public class ReleaseTaskOpenAdapter extends RecyclerView.Adapter<ReleaseTaskOpenAdapter.MainViewHolder> {
    private Context context;
    private OnItemClickListener onClickListener;
    /**
     * Created once and never replaced, so getList always returns this same list, and the caller's
     * edits to it are the rows shown.
     */
    private List<TaskOpenDTO> dataList = new ArrayList<>();

    public ReleaseTaskOpenAdapter(Context context) {
        this.context = context;
    }

    public List<TaskOpenDTO> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false takes its layout params but leaves attaching the row to
        // RecyclerView.
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_release_task_open, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        TaskOpenDTO bean = dataList.get(position);
        holder.tv.setText(StringUtils.notNull(bean.getName()));
        // Both branches load into iv, so a recycled holder never keeps another row's image.
        if (bean.isOpen()) {
            Glide.with(context).load(R.drawable.ic_open_s).into(holder.iv);
        } else {
            Glide.with(context).load(R.drawable.ic_open_n).into(holder.iv);
        }

        // A tap only reports the row; the caller flips the flag and notifies.
        holder.rootView.setOnClickListener(v -> {
            // The listener is read at tap time, so it may be set after binding; position is the
            // value captured at this bind.
            if (onClickListener != null) {
                onClickListener.onClick(position, bean);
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
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.rootView)
        LinearLayout rootView;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position, TaskOpenDTO bean);
    }
}
