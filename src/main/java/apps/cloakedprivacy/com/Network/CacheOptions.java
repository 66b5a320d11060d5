/*
 * Describes caching for a response: its key, whether to cache, the timeout and the storage type.
 */
package apps.cloakedprivacy.com.Network;

public interface CacheOptions
{
    enum CacheType
    {
        PREFS,
        TEMP,


    }

    String getKey();

    boolean shouldCache();

    int getCacheTimeOut();

    CacheType getType();

}
