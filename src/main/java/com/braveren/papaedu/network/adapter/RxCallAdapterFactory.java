package com.braveren.papaedu.network.adapter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Adapts the API's Observable return types by handing every call on to
 * RxJava3CallAdapterFactory.create(), which enqueues the request on OkHttp's dispatcher.
 */
public class RxCallAdapterFactory extends CallAdapter.Factory {

    private final RxJava3CallAdapterFactory delegate = RxJava3CallAdapterFactory.create();

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        return delegate.get(returnType, annotations, retrofit);
    }
}
