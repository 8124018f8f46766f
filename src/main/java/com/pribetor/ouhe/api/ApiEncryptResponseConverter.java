/*
 * Turns an encrypted response body into T. It reads the whole body as text and decrypts it with
 * ApiEncrypt.decrypt. It then parses the plaintext JSON with the Gson adapter for T. The body is
 * closed on both the failure and the success path.
 */
package com.pribetor.ouhe.api;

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
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    ApiEncryptResponseConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        StringBuffer stringBuffer = new StringBuffer();
        String inputLine;
        String json = null;
        try {
            BufferedReader br = new BufferedReader(value.charStream());

            // readLine drops line terminators, so a body split across lines is joined into one
            // string before decryption.
            while ((inputLine = br.readLine()) != null) {
                stringBuffer.append(inputLine);
            }
            br.close();
            json = stringBuffer.toString();
            String decrypt = ApiEncrypt.decrypt(json);
            Log.d("ApiEncryptResponse", "response body length: " + decrypt.length());
            stringBuffer = new StringBuffer(decrypt);
        } catch (Exception e) {
            Log.e(this.getClass().getSimpleName(), "decrypt api respnose failed", e);
            value.close();
            throw new IOException(e);
        }

        StringReader stringReader = new StringReader(stringBuffer.toString());
        JsonReader jsonReader = gson.newJsonReader(stringReader);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }

}
