/*
 * Builds one Retrofit instance over an OkHttp client and hands out service proxies for API
 * interfaces, caching each proxy by the interface's simple name so repeated getService calls
 * return the same object. getMap starts a parameter map holding the stored token, toMapForPost
 * turns such a map into multipart form parts, and setFileOption wraps one file as a single part.
 */
package com.zenvovik.speed.net;

import android.util.Log;

import com.zenvovik.speed.MyApplication;
import com.zenvovik.speed.utils.DataCacheUtils;
import com.zenvovik.speed.utils.LogUtils;
import com.zenvovik.speed.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkClient {

    private static final String TAG = NetworkClient.class.getSimpleName();

    private static final int DEFAULT_TIMEOUT = 20;
    public static final String BASE_URL = "https://api.example/";


    private Retrofit retrofit;
    private static TreeMap<String, Object> serviceMap;

    /**
     * Holder idiom: the JVM creates the instance on first access to this class and runs that
     * initialisation once.
     */
    private static class ClientInstance {
        static NetworkClient instance = new NetworkClient();
    }

    /**
     * After this, getInstance returns null; proxies already in serviceMap are still returned,
     * since getService only reaches the instance for classes not yet cached.
     */
    public static synchronized void destroyInstance() {
        if (ClientInstance.instance != null) {
            ClientInstance.instance = null;
        }
    }

    private NetworkClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // 设置超时
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        // BODY level logs full request and response bodies through LogUtils.i.
        builder.addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogUtils.i(TAG, message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY)).build();

        // The speed.api system property overrides BASE_URL; either value must end in a slash,
        // since Retrofit rejects a base URL without one.
        retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("speed.api", BASE_URL))
                .client(builder.build())
                .build();
    }

    public static HashMap<String, String> getMap() {
        HashMap<String, String> params = new HashMap<>();
        // Each call returns a new map, so callers can add their own entries without affecting
        // other requests.
        params.put("token", StringUtils.notNull(DataCacheUtils.getString(MyApplication.getContext(), "token")));
        return params;
    }

    private static NetworkClient getInstance() {
        return ClientInstance.instance;
    }

    private static TreeMap<String, Object> getServiceMap() {
        if (serviceMap == null) {
            serviceMap = new TreeMap<String, Object>();
        }
        return serviceMap;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        // Example: the first call for an interface Foo creates a proxy and stores it under Foo,
        // and later calls return that same proxy. Service interfaces need distinct simple names,
        // as the key ignores the package.
        if (getServiceMap().containsKey(clazz.getSimpleName())) {
            return (T) getServiceMap().get(clazz.getSimpleName());
        }

        T service = getInstance().retrofit.create(clazz);
        getServiceMap().put(clazz.getSimpleName(), service);
        return service;
    }

    /**
     * 参数转为表单
     */
    public static List<MultipartBody.Part> toMapForPost(Map<String, String> params) {
        List<MultipartBody.Part> list = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // token 不写入日志
            String logValue = "token".equals(entry.getKey()) ? "***" : entry.getValue();
            Log.i("参数", entry.getKey() + ":" + logValue);
            list.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        }

        return list;
    }

    /**
     * 单个文件的表单部分
     */
    public static MultipartBody.Part setFileOption(File file) {
        MultipartBody.Builder mBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        mBuilder.addFormDataPart("file", file.getName(), fileBody);

        // The builder holds exactly one part, added above, so index 0 is the part named file;
        // OkHttp reads the file contents when the request is written, not here.
        return mBuilder.build().part(0);
    }


}
