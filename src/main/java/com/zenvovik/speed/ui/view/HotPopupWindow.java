/*
 * Holds its rows in the ll_content container of the pop_list layout, which the constructor
 * inflates once. setData rebuilds those rows from a list, and each row reads the listener field
 * only when tapped, so setOnItemClickListener may be called before or after setData.
 */
package com.zenvovik.speed.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.utils.StringUtils;

import java.util.List;

/**
 * Drop-down list of auto-refresh intervals, one row per entry showing its str.
 */
public class HotPopupWindow extends PopupWindow {
    private Context context;
    private LinearLayout llContent;
    private OnItemClickListener onClickListener;

    public HotPopupWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_list, null);
        llContent = view.findViewById(R.id.ll_content);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.color_white)));
        // A tap outside closes the popup.
        setOutsideTouchable(true);
        // Focusable, so the popup takes key input while shown and the back key dismisses it.
        setFocusable(true);
    }

    /**
     * Replaces the rows. A row tap reports its entry and index; the popup stays open until the
     * listener dismisses it.
     */
    public void setData(List<MerchantParamsDTO.AutoToHotTimeBean> list) {
        // Clears the earlier rows first, so calling setData again replaces the list rather than
        // appending to it; an empty list leaves the popup with no rows.
        llContent.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            // Per-iteration copies of the index and entry for the lambda, so each row reports its
            // own position, e.g. a tap on the third row gives position 2.
            final int position = i;
            final MerchantParamsDTO.AutoToHotTimeBean bean = list.get(i);
            TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_pop, llContent, false);
            // A null str shows as an empty row instead of failing.
            tv.setText(StringUtils.notNull(bean.getStr()));
            tv.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClick(bean, position);
                }
            });
            llContent.addView(tv);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onClick(MerchantParamsDTO.AutoToHotTimeBean bean, int position);
    }
}
