/*
 * Connects OkHttp to Glide's model-loader system. The Factory supplies an OkHttpClient, build
 * creates an OkHttpUrlLoader holding that client, and each fetch gets a new OkHttpStreamFetcher
 * for that client and its GlideUrl. Factories made with the no-argument constructor share one
 * lazily created client.
 */
package cn.garnetro.rongxie.rx99dai.utils.uirelated;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpUrlLoader implements ModelLoader {
    private final OkHttpClient client;

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        /**
         * volatile lets the double-checked creation below publish a fully built client to other
         * threads.
         */
        private static volatile OkHttpClient sharedClient;
        private OkHttpClient client;

        /**
         * 全局只构建一个{@link OkHttpClient}，所有通过默认构造的Factory都共享这一个实例
         *
         * @return OkHttpClient用这个Factory使用
         */
        private static OkHttpClient getDefaultClient() {
            if (sharedClient == null) {
                synchronized (Factory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }
            return sharedClient;
        }

        public Factory() {
            this(getDefaultClient());
        }

        /**
         * 创建一个指定使用这个{@code client}的Factory
         */
        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context,GenericLoaderFactory factories) {
            // Every loader built by this factory reuses the same client.
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {

        }
    }

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher getResourceFetcher(Object model, int width, int height) {
        // The model is cast to GlideUrl, so any other model type throws ClassCastException; width
        // and height are not passed to the fetcher.
        return buildFetcher((GlideUrl) model, width, height);
    }

    public DataFetcher<InputStream> buildFetcher(GlideUrl model, int width, int height) {
        return new OkHttpStreamFetcher(client, model);
    }
}
