package com.zenvovik.speed.utils.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvovik.speed.ui.view.MyToast;

public class WeChatUtil {

    /**
     * Starts WeChat Pay with the parameters of the server's order, if WeChat is installed. The
     * outcome comes back to the app's WeChat pay-result activity, not to the caller.
     */
    public static void checkWeChat(Context context, String appId, String timeStamp, String sign, String prepayId,
                                   String partnerId, String packageValue, String nonceStr) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (!api.isWXAppInstalled()) {
            MyToast.show("没有安装微信");
            return;
        }
        api.registerApp(appId);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
