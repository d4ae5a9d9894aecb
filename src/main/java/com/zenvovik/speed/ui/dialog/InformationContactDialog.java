/*
 * Lets the user pick one entry from a list and passes that entry's value to a confirm callback.
 * The constructor builds the adapter and attaches it to the recycler view, which relies on the
 * views being bound by the time super(context) returns. setData fills the adapter, marks the first
 * entry selected, and updates the value field as items are tapped. Confirm passes that value on;
 * cancel only closes the dialog.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.tab1.InformationContractDTO;
import com.zenvovik.speed.ui.adapter.ViewInformationContractAdapter1;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;
import com.zenvovik.speed.utils.StringUtils;

import java.util.List;

public class InformationContactDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private ViewInformationContractAdapter1 adapter;

    @Override
    protected int setContentView() {
        return R.layout.dialog_information_contact;
    }

    public InformationContactDialog(@NonNull Context context) {
        super(context);
        adapter = new ViewInformationContractAdapter1(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void initContent() {

    }

    /**
     * Value of the currently selected entry. setData sets it to the first entry's value, and each
     * tap updates it.
     */
    private String value = "";

    public void setData(List<InformationContractDTO> list, DialogListener cancelListener, OnItemClickListener confirmListener) {
        // The list must be non-empty. The first entry's value is taken as it is, while tapped
        // values go through notNull.
        value = list.get(0).getValue();

        // The adapter's own list is cleared and refilled in place rather than replaced.
        adapter.getList().clear();
        adapter.getList().addAll(list);
        adapter.setPosition(0);

        adapter.setOnItemClickListener(new ViewInformationContractAdapter1.OnItemClickListener() {
            @Override
            public void onClick(int position, InformationContractDTO dto) {
                adapter.setPosition(position);
                value = StringUtils.notNull(dto.getValue());
            }
        });

        tvCancel.setOnClickListener(view ->{
            dismiss();
            if (cancelListener != null){
                cancelListener.onClick();
            }
        });
        // Both buttons dismiss the dialog before their callbacks run. If the user never tapped an
        // item, confirm passes the first entry's value.
        tvSure.setOnClickListener(view ->{
            dismiss();
            if (confirmListener != null){
                confirmListener.onClick(value);
            }
        });
    }

    public interface OnItemClickListener{
        public void onClick(String data);
    }
}
