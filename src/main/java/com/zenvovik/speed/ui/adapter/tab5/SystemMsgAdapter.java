/*
 * Shows system messages as rows of title, content and creation time. Callers fill the backing list
 * through getList() and then notify the adapter. onCreateViewHolder inflates item_system_msg,
 * whose views the holder binds through ButterKnife. onBindViewHolder copies the three fields of
 * the entry at that position into the holder. Rows have no click handling.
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
import com.zenvovik.speed.dto.tab5.MsgListDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * System message rows: title, content and time.
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.MainViewHolder> {
    private Context context;
    /**
     * Created once and never replaced, so callers may keep the list returned by getList().
     */
    private List<MsgListDTO.DataBean> dataList = new ArrayList<>();

    public SystemMsgAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the live backing list. Callers must notify the adapter after changing it.
     */
    public List<MsgListDTO.DataBean> getList() {
        return dataList;
    }

    @NonNull
    @Override
    public MainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MainViewHolder holder, int position) {
        // Read fresh on every bind, so notifying the adapter after editing the list is enough to
        // redraw it.
        MsgListDTO.DataBean dataBean = dataList.get(position);
        holder.tvTitle.setText(StringUtils.notNull(dataBean.getTitle()));
        holder.tvContent.setText(StringUtils.notNull(dataBean.getContent()));
        // Shows create_at as the server sent it, with no reformatting.
        holder.tvTime.setText(StringUtils.notNull(dataBean.getCreate_at()));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * tv_title, tv_content and tv_time must all exist in item_system_msg, or the bind in the
     * constructor throws.
     */
    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public MainViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
