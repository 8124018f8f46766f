/*
 * Turns an encrypted HTTP response into a Java object. It reads the whole body as text, passes it
 * through ApiEncrypt.decrypt, then parses the plaintext JSON with the Gson adapter the factory
 * picked. A decryption failure is logged and rethrown as an IOException, which Retrofit reports as
 * a failed call.
 */
package com.pribetor.ouhe.apis;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class ApiEncryptResponseConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;
    private final Gson gson;

    ApiEncryptResponseConverter(Gson gson, TypeAdapter<T> adapter){
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        StringBuffer sb = new StringBuffer();
        String body = null;
        try {
            BufferedReader reader = new BufferedReader(value.charStream());
            String line = null;
            // Lines are joined with no separator because readLine drops line breaks; the JSON
            // envelope does not need them.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            body = sb.toString();
            body = ApiEncrypt.decrypt(body);
            Log.d("ApiEncryptResponse", "response body length: " + body.length());
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "decrypt api respnose failed", e);
            // The body is closed here because the finally block below is not reached on this path.
            value.close();
            throw new IOException(e);
        }
        StringReader bodyReader = new StringReader(body);
        JsonReader jsonReader = gson.newJsonReader(bodyReader);
        try {
            return adapter.read(jsonReader);
        } finally {
            // Closes the response whether parsing succeeds or throws.
            value.close();
        }
    }
}
