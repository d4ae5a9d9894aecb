/*
 * Shows a list of notice entries in a recycler view, with one button that closes the dialog and
 * runs an optional callback. The constructor attaches the adapter, which relies on the views being
 * bound during super(context). onClick wires the button and replaces the adapter's contents with
 * the given list.
 */
package com.zenvovik.speed.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenvovik.speed.R;
import com.zenvovik.speed.dto.MerchantParamsDTO;
import com.zenvovik.speed.ui.adapter.tab1.InstructionsAdapter;
import com.zenvovik.speed.ui.dialog.base.BaseDialog;
import com.zenvovik.speed.ui.dialog.base.DialogListener;

import java.util.List;

/**
 * 须知弹窗
 */
public class InstructionsDialog extends BaseDialog {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    private InstructionsAdapter adapter;


    @Override
    protected int setContentView() {
        return R.layout.dialog_instructions;
    }

    public InstructionsDialog(@NonNull Context context) {
        super(context);

        adapter = new InstructionsAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initContent() {

    }

    public void onClick(List<MerchantParamsDTO.XuzhiBean> list, DialogListener click){
        tvCommit.setOnClickListener(view ->{
            // The dialog closes before the optional callback runs.
            dismiss();
            if (click != null){
                click.onClick();
            }
        });

        // The adapter's list is changed in place, so notifyDataSetChanged is needed for the
        // recycler view to redraw the new entries.
        adapter.getList().clear();
        adapter.getList().addAll(list);
        adapter.notifyDataSetChanged();

    }
}
