/*
 * Shows a grid of picked images in which an entry equal to "camera" is drawn as an add tile, and
 * Glide loads every other entry as an image path. Taps on the image and on the delete icon both go
 * to one listener with a state code, the entry and its position, so the caller decides whether to
 * open a picker or show or remove an image. The delete icon appears only on image entries, and
 * only when the adapter was built with isDelete true.
 */
package com.zenvovik.speed.ui.adapter.tab3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReleaseImgAdapter extends RecyclerView.Adapter<ReleaseImgAdapter.MainViewHolder> {

    /**
     * Fixed at construction; decides whether rows other than "camera" show the delete icon.
     */
    private boolean isDelete = false;
    private List<String> dataList = new ArrayList<>();
    private Context context;

    public ReleaseImgAdapter(Context context,boolean isDelete) {
        this.context = context;
        this.isDelete = isDelete;
    }

    public List<String> getList() {
        return dataList;
    }
    /**
     * Swaps in the caller's list by reference without notifying, so the caller must call a notify
     * method after this.
     */
    public void setList(List<String> list) {
        dataList = list;
    }

    @Override
    public ReleaseImgAdapter.MainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReleaseImgAdapter.MainViewHolder(LayoutInflater.from(context).inflate(R.layout.item_release_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ReleaseImgAdapter.MainViewHolder holder,  int position) {
        // Entries must be non-null, because equals is called on them directly. The "camera" tile
        // hides the delete icon whatever isDelete is.
        if (dataList.get(position).equals("camera")){
            Glide.with(context).load(R.drawable.ic_release_add).into(holder.iv);
            holder.icDelete.setVisibility(View.GONE);
        }else {
            Glide.with(context).load(StringUtils.notNull(dataList.get(position))).into(holder.iv);
            if (isDelete){
                holder.icDelete.setVisibility(View.VISIBLE);
            }else {
                holder.icDelete.setVisibility(View.GONE);
            }
        }

        // The handler captures position as it was at bind time, but works out state at click time
        // from the current list.
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null){
                    // state is 0 only when the tapped row is last and that entry is "camera",
                    // and 1 otherwise. For example, with [a.jpg, camera], tapping
                    // position 1 gives 0 and position 0 gives 1.
                    if (position == dataList.size()-1){
                        if (dataList.get(dataList.size()-1).equals("camera")){
                            state = 0;
                        }else {
                            state = 1;
                        }
                    }else {
                        state = 1;
                    }
                    onClickListener.onItemClick(state,StringUtils.notNull(dataList.get(position)),position);
                }
            }
        });

        // The delete tap computes state by the same rule as the image tap; on a "camera" row the
        // icon is GONE, so this path is reached from image rows.
        holder.icDelete.setOnClickListener(v -> {
            if (onClickListener != null){
                if (position == dataList.size()-1){
                    if (dataList.get(dataList.size()-1).equals("camera")){
                        state = 0;
                    }else {
                        state = 1;
                    }
                }else {
                    state = 1;
                }
                onClickListener.onItemDeleteClick(state,StringUtils.notNull(dataList.get(position)),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class MainViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ic_delete)
        ImageView icDelete;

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
        void onItemClick(int state,String path, int position);
        void onItemDeleteClick(int state,String path, int position);
    }
    /**
     * One field shared by all rows; each click overwrites it just before calling the listener, so
     * it holds meaning only during that call.
     */
    private int state;
}
