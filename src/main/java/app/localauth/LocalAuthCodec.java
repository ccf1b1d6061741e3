/*
 * One shared instance using the ChannelCodec format unchanged; the private constructor allows no
 * others.
 */
package app.localauth;

import app.channels.ChannelCodec;

/**
 * The codec of the local auth channels.
 */
public final class LocalAuthCodec extends ChannelCodec {
    public static final LocalAuthCodec INSTANCE = new LocalAuthCodec();

    private LocalAuthCodec() {
    }
}
