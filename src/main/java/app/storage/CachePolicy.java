/*
 * Enumerates four caching choices: none, database only, memory only, or both.
 */
package app.storage;

public enum CachePolicy {
    NONE, DB_ONLY, MEMORY_ONLY, DB_AND_MEMORY;
}
