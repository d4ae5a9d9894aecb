/*
 * Same dispatch as CustomCallback but for BaseListDTO replies: code 0 hands the list to onSuccess,
 * code 2 posts a LoginOutEvent, and other codes call onFailed, which toasts the message by
 * default. There is no message-only onSuccess overload here.
 */
package com.zenvovik.speed.net;

import com.zenvovik.speed.dto.base.BaseListDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：自定义网络请求回调
 */
public abstract class CustomListCallback<T> implements Callback<BaseListDTO<T>> {
    private static final String TAG = CustomListCallback.class.getSimpleName();

    @Override
    public void onResponse(Call<BaseListDTO<T>> call, Response<BaseListDTO<T>> response) {
        BaseListDTO<T> dto = response.body();
        // A non-2xx status or a null body skips every branch, so the subclass gets no callback at
        // all.
        if (response.isSuccessful() && dto != null) {
            if (dto.getCode() == 0) {
                onSuccess(dto.getData());
            } else if (2 == dto.getCode()) {
                EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
            } else {
                onFailed(dto.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<BaseListDTO<T>> call, Throwable t) {
        // Transport errors are only logged; no subclass method runs.
        LogUtils.e(TAG, t.toString());
    }

    protected abstract void onSuccess(List<T> data);

    protected void onFailed(String msg) {
        MyToast.show(msg);
    }

}
