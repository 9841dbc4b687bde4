package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stand-in for okhttputils 2.6's PersistentCookieStore (com.zhy.http.okhttp, not served): keeps
 * cookies in memory and in SharedPreferences, so they survive a restart. A cookie replaces the
 * one with the same name, domain and path; expired cookies are dropped.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "okhttputils_cookies";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> newCookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : newCookies) {
            String key = cookie.name() + "@" + cookie.domain() + cookie.path();
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                editor.putString(key, encode(cookie));
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        SharedPreferences.Editor editor = prefs.edit();
        long now = System.currentTimeMillis();
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            if (entry.getValue().expiresAt() < now) {
                it.remove();
                editor.remove(entry.getKey());
            } else if (entry.getValue().matches(url)) {
                matching.add(entry.getValue());
            }
        }
        editor.apply();
        return matching;
    }

    /** The cookie's domain, a line break, and its Set-Cookie form. */
    private static String encode(Cookie cookie) {
        return cookie.domain() + "\n" + cookie;
    }

    private static Cookie decode(String stored) {
        int split = stored.indexOf('\n');
        if (split <= 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse("https://" + stored.substring(0, split) + "/");
        return url == null ? null : Cookie.parse(url, stored.substring(split + 1));
    }
}
