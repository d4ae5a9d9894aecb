/*
 * Static screen with a titled top bar whose back button closes it. The image and commit button are
 * bound, but no listeners or data loading are set on them.
 */
package com.zenvovik.speed.ui.act.tab5.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.base.BaseActivity;
import com.zenvovik.speed.ui.view.CommonTopBar;

public class TaoBaoAuthAct extends BaseActivity {

    @BindView(R.id.topBar)
    CommonTopBar topBar;
    @BindView(R.id.iv_s)
    ImageView ivS;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, TaoBaoAuthAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds topBar, ivS and tvCommit through TaoBaoAuthAct_ViewBinding. They are null until
        // this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int setContentView() {
        return R.layout.act_taobao_auth;
    }

    @Override
    protected void initView() {
        topBar.setTitle("淘宝授权");
        // Closing the activity is the only action the back button performs.
        topBar.getLeftButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }
}
