/*
 * Declares one unit of storage work that runs against a Dao and returns an untyped result.
 */
package app.storage;

import app.db.Dao;

public interface StorageTask {
    Object execute(Dao db);
}
