/*
 * Placeholder tab fragment that inflates frag_third and does no setup; refreshData only writes a
 * log line.
 */
package com.zenvovik.speed.ui.frag;

import com.zenvovik.speed.R;
import com.zenvovik.speed.ui.base.BaseFragment;
import com.zenvovik.speed.utils.LogUtils;

public class ThirdFragment extends BaseFragment {
    private static final String TAG = ThirdFragment.class.getSimpleName();

    public static ThirdFragment getInstance() {
        return new ThirdFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.frag_third;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Logs under the class-name tag so refresh calls can be traced.
     */
    public void refreshData() {
        LogUtils.i(TAG, "refreshData");
    }
}
