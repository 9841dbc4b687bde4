package com.meituan.android.walle;

/**
 * Stand-in for Walle's ChannelInfo (com.meituan.android.walle, not served): the channel read from
 * a package.
 */
public class ChannelInfo {

    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
