package com.zenvovik.speed.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvovik.speed.dto.event.WeixinPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat returns the result of a payment started by WeChatUtil.checkWeChat here. A paid result
 * (errCode 0) is posted as a WeixinPayEvent to the screen that asked for the payment; a cancelled
 * or failed one posts nothing. The page closes either way.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app holds no WeChat app id of its own; each order reply brings it to
        // WeChatUtil.checkWeChat.
        api = WXAPIFactory.createWXAPI(this, null);
        // An intent that carries no WeChat result has nothing to report.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WeixinPayEvent());
        }
        finish();
    }
}
