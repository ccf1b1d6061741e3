/*
 * One shared instance using the ChannelCodec format unchanged; the private constructor allows no
 * others.
 */
package app.urllauncher;

import app.channels.ChannelCodec;

/**
 * The codec of the URL launcher channels.
 */
public final class UrlLauncherCodec extends ChannelCodec {
    public static final UrlLauncherCodec INSTANCE = new UrlLauncherCodec();

    private UrlLauncherCodec() {
    }
}
