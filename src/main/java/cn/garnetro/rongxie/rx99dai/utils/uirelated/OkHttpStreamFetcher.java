/*
 * Fetches image bytes for Glide over OkHttp. loadData runs one blocking request for the GlideUrl,
 * with its headers, and returns the body stream. cleanup then closes that stream and the response
 * body. The inputStream and responseBody fields carry state from loadData to cleanup, so cleanup
 * only has something to close after loadData has run.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    private InputStream inputStream;
    private ResponseBody responseBody;

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public String getId() {
        // The GlideUrl's cache key identifies this data in Glide's caches.
        return glideUrl.getCacheKey();
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            // Ignored, we can't do anything else if close fails anyway.
        }
        if (responseBody != null) {
            responseBody.close();
        }
    }

    @Override
    public InputStream loadData(Priority priority) throws Exception {
        Request.Builder requestBuilder = new Request.Builder()
                .url(glideUrl.toStringUrl());
        for (Map.Entry<String, String> headerEntry: glideUrl.getHeaders().entrySet()) {
            requestBuilder.addHeader(headerEntry.getKey(), headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        Response response = client.newCall(request).execute();
        // The body is stored before the status check, so cleanup can still close it when the
        // request fails.
        responseBody = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        }

        long contentLength = responseBody.contentLength();
        // Wraps the body stream with the reported length; contentLength is -1 when the server does
        // not report one.
        inputStream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
        return inputStream;
    }
}
