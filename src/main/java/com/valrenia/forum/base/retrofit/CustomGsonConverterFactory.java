/*
 * Retrofit converter factory that reads replies and writes request bodies with Gson, with separate
 * paths for plain strings and fastjson JSONObject values. For responses, a String target gets the
 * body text unchanged, and any other type is read by Gson's TypeAdapter for that type. For
 * requests, a JSONObject is sent as its toString output, a String is sent as given, and any other
 * value is serialized by Gson; all three are labelled UTF-8 JSON.
 */
package com.valrenia.forum.base.retrofit;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class CustomGsonConverterFactory extends Converter.Factory {

    public static CustomGsonConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON and
     * decoding from JSON (when no charset is specified by a header) will use UTF-8.
     */
    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    public final Gson gson;

    public CustomGsonConverterFactory(Gson gson) {
        // Failing here exposes a missing Gson at setup time rather than when the first converter
        // runs.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    //返回需要的Response对象的转换器
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The identity check matches only the raw String class; a wrapped type such as
        // BaseEntity<String> goes to Gson instead.
        if (type == String.class) {
            return new Converter<ResponseBody, String>() {
                @Override
                public String convert(ResponseBody responseBody) throws IOException {
                    // Loads the whole body into memory as text; OkHttp's string() also closes the
                    // body.
                    return responseBody.string();
                }
            };
        }
        // Gson caches adapters per type, so after the first request for a type this lookup is
        // cheap.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * 设置一个自定义converter，定制自己的RequestBody
     * 这个自定义converter能处理范型T，并将它转换为RequestBody
     */
    //返回需要的RequestBody对象的转换器
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The body is the JSONObject's own toString output, so fastjson's rules, not Gson's,
        // decide how its fields are written.
        if (type == JSONObject.class) {
            return new Converter<JSONObject, RequestBody>() {
                public final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

                @Override
                public RequestBody convert(JSONObject jsonObject) throws IOException {
                    return RequestBody.create(MEDIA_TYPE, jsonObject.toString());
                }
            };
        }
        // The string is sent verbatim under the JSON media type, so it must already be JSON; a
        // value like abc is not quoted.
        if (type == String.class) {
            return new Converter<String, RequestBody>() {
                public final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

                @Override
                public RequestBody convert(String o) throws IOException {
                    return RequestBody.create(MEDIA_TYPE, o);
                }
            };
        }
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    /**
     * 自定义Request RequestBody的转换器
     *
     * @param <T>
     */
    public static class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
        public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
        public static final Charset UTF_8 = Charset.forName("UTF-8");

        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {
            // Writing through a UTF-8 writer into an in-memory okio Buffer makes the bytes match
            // the charset declared in MEDIA_TYPE.
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer chain into the buffer; reading before this could give an
            // incomplete body.
            jsonWriter.close();
            // The bytes are copied into an immutable ByteString, so the resulting body can be
            // written more than once.
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

    /**
     * 自定义Response ResponseBody转换器
     *
     * @param <T>
     */
    public static class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {

            // charStream takes the charset from the Content-Type header and uses UTF-8 when none
            // is given.
            JsonReader jsonReader = gson.newJsonReader(value.charStream());
            try {
                T result = adapter.read(jsonReader);
                return result;
            } finally {
                value.close();
            }
        }
    }
}
