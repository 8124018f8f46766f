/*
 * Retrofit converter factory that routes every request and response body through a Gson adapter
 * wrapped in ApiEncrypt's converters. Neither method returns null, so it claims every type
 * Retrofit offers it.
 */
package com.pribetor.ouhe.api;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiEncryptConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Uses a default Gson with no custom adapters or settings.
     */
    public static ApiEncryptConverterFactory create() {
        return create(new Gson());
    }

    public static ApiEncryptConverterFactory create(Gson gson) {
        return new ApiEncryptConverterFactory(gson);
    }

    public ApiEncryptConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {

        // The adapter for the declared return type is resolved here, before any body is read.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));

        return new ApiEncryptResponseConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new ApiEncryptRequestConverter<>(gson, adapter);
    }
}
