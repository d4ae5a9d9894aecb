/*
 * Collects a refresh count, an auto-refresh toggle and a time choice, then hands them to a confirm
 * callback. initContent attaches a watcher that keeps the total text at the count times 50.
 * onClick must be called before the dialog is shown. It resets the toggle, the count and the
 * total, selects the first time entry, and wires the toggle, the drop-down time picker and both
 * buttons. is_auto and auto_to_hot_time hold the current selection between those handlers and are
 * read when confirm is pressed.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.PopupWindowCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.ui.view.HotPopupWindow;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.StringUtils;

import java.util.List;

/**
 * 刷新弹窗
 */
public class HotDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ic_auto)
    ImageView icAuto;
    @BindView(R.id.fl_auto)
    FrameLayout flAuto;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ic_down)
    ImageView icDown;

    /**
     * Toggle state flipped by clicks on flAuto; it is reset to false on each onClick call.
     */
    private boolean is_auto = false;
    /**
     * Key of the selected time entry, taken from getK. This is what confirm passes on, while
     * tvTime shows the entry's getStr text.
     */
    String auto_to_hot_time = "";

    /**
     * Created on the first click on llTime and reused afterwards; later clicks only give it new
     * data and listeners.
     */
    HotPopupWindow hotPopupWindow;

    @Override
    protected int setContentView() {
        return R.layout.dialog_hot;
    }

    public HotDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initContent() {

        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String num = editable.toString();
                // An empty field shows a total of 0 instead of being parsed.
                if (TextUtils.isEmpty(num)) {
                    tvTotal.setText("0");
                } else {
                    // The total is the count times 50; for example, typing "3" shows "150".
                    tvTotal.setText(String.valueOf(Integer.valueOf(num) * 50));
                }

            }
        });

    }

    /**
     * The list must hold at least one entry, because entry 0 sets the initial time text and key.
     * Each call replaces every listener, so the handlers capture this call's list and callbacks.
     */
    public void onClick(String title, List<MerchantParamsDTO.AutoToHotTimeBean> list, DialogListener cancelListener, MyListener confirmListener) {

        tvContent.setText(title);

        Glide.with(getContext()).load(R.drawable.ic_normal_gd).into(icAuto);
        is_auto = false;
        Glide.with(getContext()).load(R.drawable.ic_normal_gd).into(icAuto);
        // Each click flips is_auto and swaps the icon between the normal and chosen drawables to
        // match.
        flAuto.setOnClickListener(view -> {
            if (is_auto) {
                is_auto = false;
                Glide.with(getContext()).load(R.drawable.ic_normal_gd).into(icAuto);
            } else {
                is_auto = true;
                Glide.with(getContext()).load(R.drawable.ic_choose_gd).into(icAuto);
            }
        });

        tvTotal.setText("0");
        // Clearing the field also fires the watcher, which sets the total to 0 again.
        etNum.setText("");
        tvTime.setText(StringUtils.notNull(list.get(0).getStr()));
        auto_to_hot_time = StringUtils.notNull(list.get(0).getK());


        Glide.with(getContext()).load(R.drawable.ic_down).into(icDown);
        // Opening the picker turns the arrow icon up. Any dismissal, including one from an item
        // pick, restores the down arrow through the dismiss listener.
        llTime.setOnClickListener(view -> {
            if (hotPopupWindow == null) {
                hotPopupWindow = new HotPopupWindow(getContext());
            }

            Glide.with(getContext()).load(R.drawable.ic_up).into(icDown);
            hotPopupWindow.setData(list);
            // Anchored directly below llTime, with no offset.
            PopupWindowCompat.showAsDropDown(hotPopupWindow, llTime, 0, 0, Gravity.BOTTOM);
            hotPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    Glide.with(getContext()).load(R.drawable.ic_down).into(icDown);
                }
            });
            hotPopupWindow.setOnItemClickListener(new HotPopupWindow.OnItemClickListener() {
                @Override
                public void onClick(MerchantParamsDTO.AutoToHotTimeBean bean, int position) {
                    // Dismissing first restores the arrow; then both the shown text and the key of
                    // the picked entry are stored.
                    hotPopupWindow.dismiss();
                    tvTime.setText(StringUtils.notNull(bean.getStr()));
                    auto_to_hot_time = StringUtils.notNull(bean.getK());
                }
            });
        });

        // With a null cancelListener, cancel does nothing and the dialog stays open.
        tvCancel.setOnClickListener(view -> {
            if (cancelListener != null) {
                dismiss();
                cancelListener.onClick();
            }
        });

        // With a null confirmListener, confirm does nothing. If the trimmed count is empty, a
        // toast is shown and the dialog stays open. Otherwise the dialog closes and the callback
        // gets the toggle, the count as text and the time key.
        tvSure.setOnClickListener(view -> {
            if (confirmListener != null) {
                String num = etNum.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    MyToast.show("刷新次数为空");
                    return;
                }

                dismiss();
                confirmListener.onClick(is_auto, num, auto_to_hot_time);
            }
        });

    }


    /**
     * isAuto is the auto toggle, num the trimmed count text, and autoToHotTime the chosen time
     * key.
     */
    public interface MyListener {
        public void onClick(boolean isAuto, String num, String autoToHotTime);
    }
}
