/*
 * Retrofit request-body converter: writes the value to JSON with the supplied Gson TypeAdapter,
 * passes that string to ApiEncrypt.encrypt and wraps the result in a body tagged with MEDIA_TYPE.
 */
package com.pribetor.ouhe.api;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

final class ApiEncryptRequestConverter<T> implements Converter<T, RequestBody> {
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    ApiEncryptRequestConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Close before toString: Gson's JsonWriter throws IOException here if the written document
        // is incomplete.
        jsonWriter.close();
        String json = writer.toString();
        Log.d("ApiEncryptRequest", "request body length: " + json.length());
        try {
            return RequestBody.create(MEDIA_TYPE, ApiEncrypt.encrypt(json));
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "encrypt api request failed", e);
            throw new IOException(e);
        }
    }
}
