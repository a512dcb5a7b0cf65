/*
 * Generic contract for a persisted list of items. Every mutating call may fail with JSONException,
 * while getAll declares none.
 */
package app.database;

import java.util.List;

import org.json.JSONException;

/**
 * A list of items kept in storage (a JSON file, shared preferences).
 */
public interface Store<E> {

    List<E> getAll();

    void add(E e) throws JSONException;

    void clear() throws JSONException;

    void update(E e) throws JSONException;

    void remove(E e) throws JSONException;
}
