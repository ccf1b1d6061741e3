/*
 * Bundles the ENTRY key's value as three part references and a count, all fixed at construction.
 * Nothing here checks them, so null parts and a zero count are stored as given.
 */
package app.camera.entry;

/**
 * The value of the ENTRY key. Null parts and a count of 0 count as unset.
 */
public final class ConfigEntry {
    public final EntryFirst first;
    public final EntrySecond second;
    public final EntryThird third;
    public final int count;

    public ConfigEntry(EntryFirst first, EntrySecond second, EntryThird third, int count) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.count = count;
    }
}
