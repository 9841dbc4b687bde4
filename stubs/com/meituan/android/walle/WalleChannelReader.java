package com.meituan.android.walle;

import android.content.Context;

/**
 * Stand-in for Walle's WalleChannelReader (com.meituan.android.walle, not served): Walle reads the
 * distribution channel that its packaging tool writes into the APK's signing block. This build
 * makes no such APK, so there is no channel: getChannelInfo answers null, as Walle does for a
 * package without one.
 */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static ChannelInfo getChannelInfo(Context context) {
        return null;
    }
}
