/*
 * Replacement for PRDownloader's request (the library is not served). The file is fetched over
 * OkHttp into dirPath/fileName on a background thread; a paused download stops and a resumed one
 * asks for the rest with a Range header. Listeners are called on the main thread. The scheme and
 * host of the URL are replaced as standin.BackendSetting says.
 */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final File file;
    private int id;
    private volatile boolean paused;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.file = new File(dirPath, fileName);
    }

    public static DownloadRequest find(int id) {
        return RUNNING.get(id);
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    /**
     * The listener is ignored and never called, unlike PRDownloader, which calls it when the
     * download is cancelled.
     */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        onDownloadListener = listener;
        // Ids come from a counter, so starting the same URL and file twice gives two different
        // ids, while PRDownloader derives the id from the URL, folder and file name.
        id = IDS.incrementAndGet();
        RUNNING.put(id, this);
        file.delete();
        run();
        return id;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        if (!paused) return;
        paused = false;
        run();
    }

    private void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch();
            }
        }, "download-" + id).start();
    }

    private void fetch() {
        post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume();
            }
        });
        file.getParentFile().mkdirs();
        long done = file.length();
        try {
            Request.Builder request = new Request.Builder().url(standin.BackendSetting.rewrite(url));
            if (done > 0) request.header("Range", "bytes=" + done + "-");
            download(request.build(), done);
        } catch (Exception e) {
            finish(new Error());
        }
    }

    private void download(Request request, long done) throws Exception {
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                finish(new Error());
                return;
            }
            boolean append = response.code() == 206;
            if (!append) done = 0;
            final long total = done + response.body().contentLength();
            try (InputStream in = response.body().byteStream();
                 OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    final Progress progress = new Progress(done, total);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (onProgressListener != null) onProgressListener.onProgress(progress);
                        }
                    });
                    if (paused) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (onPauseListener != null) onPauseListener.onPause();
                            }
                        });
                        return;
                    }
                }
            }
            finish(null);
        }
    }

    private void finish(final Error error) {
        RUNNING.remove(id);
        post(new Runnable() {
            @Override
            public void run() {
                if (error == null) onDownloadListener.onDownloadComplete();
                else onDownloadListener.onError(error);
            }
        });
    }

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
