/*
 * One shared instance using the ChannelCodec format unchanged; the private constructor allows no
 * others.
 */
package app.pathprovider;

import app.channels.ChannelCodec;

/**
 * The codec of the path provider channels.
 */
public final class PathProviderCodec extends ChannelCodec {
    public static final PathProviderCodec INSTANCE = new PathProviderCodec();

    private PathProviderCodec() {
    }
}
