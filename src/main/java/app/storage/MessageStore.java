/*
 * Declares a store that returns a Member by user id and saves, updates or queries raw lists, with
 * a StorageMode on writes.
 */
package app.storage;

import user.Member;

import java.util.ArrayList;
import java.util.List;

public interface MessageStore {
    Member getMember(String userId);

    List updateList(List items, StorageMode mode);

    boolean isEmpty();

    List queryList(List items);

    void clear();

    List saveList(ArrayList items, StorageMode mode);
}
