package com.evdador.pdfreader.net;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.IntConsumer;

import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Downloads a server file to a given file path, overwriting it.
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    /** Downloads on a worker thread; the listener is called on that thread. */
    public void download(String url, String savePath, OnDownloadListener listener) {
        new Thread(() -> {
            File file;
            try {
                file = save(url, savePath, listener::onDownloading);
            } catch (Exception e) {
                listener.onDownloadFailed(e.getMessage() != null ? e.getMessage() : e.toString());
                return;
            }
            listener.onDownloadSuccess(file);
        }).start();
    }

    /**
     * Copies url to savePath in the calling thread. progress gets each new percent below 100 while
     * the length is known, then 100 once the file is complete. A failed file is deleted.
     */
    File save(String url, String savePath, IntConsumer progress) throws IOException {
        File file = new File(savePath);
        try (okhttp3.Response response = ApiRepo.CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            long done = 0;
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[64 * 1024];
                int len;
                int last = -1;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    done += len;
                    int percent = total > 0 ? (int) (done * 100 / total) : 100;
                    if (percent < 100 && percent != last) {
                        progress.accept(last = percent);
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            file.delete();
            throw e;
        }
        progress.accept(100);
        return file;
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(String msg);
    }
}
