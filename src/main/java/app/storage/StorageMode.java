/*
 * Enumerates the storage targets: memory, database, or both.
 */
package app.storage;

public enum StorageMode {
    MEMORY, DB, MEMORY_AND_DB;
}
