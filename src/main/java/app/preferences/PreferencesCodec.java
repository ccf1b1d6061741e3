/*
 * One shared instance using the ChannelCodec format unchanged; the private constructor allows no
 * others.
 */
package app.preferences;

import app.channels.ChannelCodec;

/**
 * The codec of the shared preferences channels.
 */
public final class PreferencesCodec extends ChannelCodec {
    public static final PreferencesCodec INSTANCE = new PreferencesCodec();

    private PreferencesCodec() {
    }
}
