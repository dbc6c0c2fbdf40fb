/*
 * Replacement for Fast Android Networking's request (the library is not served). The request goes
 * through the OkHttp client the app gave AndroidNetworking, a JSON body is the object written by the
 * parser factory, the reply is parsed into the class asked for, and listeners are called on the
 * main thread. The scheme and host of the URL are replaced as standin.BackendSetting says.
 */
package com.androidnetworking.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.ParserFactory;
import com.androidnetworking.interfaces.UploadProgressListener;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Builder<?> builder;
    private UploadProgressListener uploadProgressListener;

    ANRequest(Builder<?> builder) {
        this.builder = builder;
    }

    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public <T> void getAsObject(final Class<T> type, final ParsedRequestListener<T> listener) {
        execute(new Reply() {
            @Override
            public void onBody(int code, byte[] body) {
                final T parsed;
                try {
                    parsed = parser().fromJson(new String(body, "UTF-8"), type);
                } catch (Exception e) {
                    fail(listener, new ANError(code, new String(body), e));
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }

            @Override
            public void onError(ANError error) {
                fail(listener, error);
            }
        });
    }

    public void getAsBitmap(final BitmapRequestListener listener) {
        execute(new Reply() {
            @Override
            public void onBody(int code, byte[] body) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                if (builder.bitmapConfig != null) options.inPreferredConfig = builder.bitmapConfig;
                Bitmap bitmap = BitmapFactory.decodeByteArray(body, 0, body.length, options);
                if (bitmap != null && builder.maxWidth > 0 && builder.maxHeight > 0) {
                    float scale = Math.min(1f, Math.min(builder.maxWidth / (float) bitmap.getWidth(),
                            builder.maxHeight / (float) bitmap.getHeight()));
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                            Math.max(1, (int) (bitmap.getHeight() * scale)), true);
                }
                if (bitmap == null) {
                    onError(new ANError(code, "not an image", null));
                    return;
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(result);
                    }
                });
            }

            @Override
            public void onError(final ANError error) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(error);
                    }
                });
            }
        });
    }

    private static void fail(final ParsedRequestListener<?> listener, final ANError error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    private static ParserFactory parser() {
        return AndroidNetworking.getParserFactory();
    }

    private interface Reply {
        void onBody(int code, byte[] body);

        void onError(ANError error);
    }

    private void execute(final Reply reply) {
        Request.Builder request;
        try {
            request = new Request.Builder().url(standin.BackendSetting.rewrite(builder.url));
        } catch (RuntimeException e) {
            reply.onError(new ANError(0, "bad url: " + builder.url, e));
            return;
        }
        if (AndroidNetworking.getUserAgent() != null)
            request.header("User-Agent", AndroidNetworking.getUserAgent());
        if (builder instanceof MultiPartBuilder) {
            request.post(progressBody(((MultiPartBuilder) builder).body()));
        } else if (builder instanceof PostRequestBuilder) {
            Object body = ((PostRequestBuilder) builder).jsonBody;
            request.post(RequestBody.create(JSON, body == null ? "{}" : parser().toJson(body)));
        }
        AndroidNetworking.getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply.onError(new ANError(0, null, e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] body = response.body() == null ? new byte[0] : response.body().bytes();
                if (response.isSuccessful())
                    reply.onBody(response.code(), body);
                else
                    reply.onError(new ANError(response.code(), new String(body, "UTF-8"), null));
            }
        });
    }

    /** Counts the bytes written to the connection and reports them on the main thread. */
    private RequestBody progressBody(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        final long done = written;
                        final UploadProgressListener listener = uploadProgressListener;
                        if (listener != null)
                            MAIN.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgress(done, total);
                                }
                            });
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        final String url;
        /**
         * The tag is only stored, and this class never reads it, while Fast Android Networking
         * uses a request's tag to cancel it through AndroidNetworking.cancel.
         */
        Object tag;
        Priority priority = Priority.MEDIUM;
        int maxWidth;
        int maxHeight;
        Bitmap.Config bitmapConfig;

        Builder(String url) {
            this.url = url;
        }

        public B setTag(Object tag) {
            this.tag = tag;
            return (B) this;
        }

        public B setPriority(Priority priority) {
            this.priority = priority;
            return (B) this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super(url);
        }

        public GetRequestBuilder setImageMaxWidth(int width) {
            maxWidth = width;
            return this;
        }

        public GetRequestBuilder setImageMaxHeight(int height) {
            maxHeight = height;
            return this;
        }

        public GetRequestBuilder setBitmapConfig(Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }
    }

    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        Object jsonBody;

        public PostRequestBuilder(String url) {
            super(url);
        }

        public PostRequestBuilder addApplicationJsonBody(Object body) {
            jsonBody = body;
            return this;
        }
    }

    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final Map<String, String> parameters = new LinkedHashMap<>();
        private final Map<String, File> files = new LinkedHashMap<>();

        public MultiPartBuilder(String url) {
            super(url);
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            parameters.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            files.put(key, file);
            return this;
        }

        RequestBody body() {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> parameter : parameters.entrySet())
                body.addFormDataPart(parameter.getKey(), parameter.getValue());
            // Each file part is typed application/octet-stream whatever its name, where Fast
            // Android Networking guesses the type from the file name's extension.
            for (Map.Entry<String, File> file : files.entrySet())
                body.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            return body.build();
        }
    }
}
