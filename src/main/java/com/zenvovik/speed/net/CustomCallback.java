/*
 * Turns each Retrofit reply wrapped in BaseDTO into one of three outcomes chosen by its code: 0
 * delivers the data and then the message, 2 broadcasts a LoginOutEvent, and any other code goes to
 * onFailed. Non-2xx replies, empty bodies and transport errors reach no subclass hook.
 */
package com.zenvovik.speed.net;

import com.zenvovik.speed.dto.base.BaseDTO;
import com.zenvovik.speed.dto.event.LoginOutEvent;
import com.zenvovik.speed.ui.view.MyToast;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description：自定义网络请求回调
 */
public abstract class CustomCallback<T> implements Callback<BaseDTO<T>> {
    private static final String TAG = CustomCallback.class.getSimpleName();

    @Override
    public void onResponse(Call<BaseDTO<T>> call, Response<BaseDTO<T>> response) {
        BaseDTO<T> dto = response.body();
        if (response.isSuccessful() && dto != null) {
            if (dto.getCode() == 0) {
                onSuccess(dto.getData());
                // Runs after onSuccess(T), so a subclass overriding both sees the data first; the
                // default overload does nothing.
                onSuccess(StringUtils.notNull(dto.getMsg()));
            } else if (2 == dto.getCode()) {
                // The session end is broadcast rather than passed to onFailed, so no toast is
                // shown for code 2.
                EventBus.getDefault().post(new LoginOutEvent(StringUtils.notNull(dto.getMsg())));
            } else {
                onFailed(dto.getMsg());
            }
        }
    }

    @Override
    public void onFailure(Call<BaseDTO<T>> call, Throwable t) {
        LogUtils.e(TAG, t.toString());
    }

    protected abstract void onSuccess(T data);

    protected void onSuccess(String msg) {

    }

    protected void onFailed(String msg) {
        MyToast.show(msg);
    }

}
