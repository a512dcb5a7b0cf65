/*
 * Package-private final class with a Provider field and four methods, one static and three
 * instance ones, two of them synchronized, each returning null without using its arguments.
 */
package app.security2;

import app.calc.results.ResultPopup;

import java.security.AccessController;
import java.security.Key;
import java.security.KeyRep;
import java.security.Provider;
import java.security.Timestamp;
import java.util.AbstractMap;
import java.util.Collections;

final class CryptoHelper {
    private Provider provider;

    static ResultPopup createResultPopup(Runtime runtime,
                                         ClassNotFoundException exception,
                                         Collections collections,
                                         String text) {
        return null;
    }

    public AccessController getAccessController() {
        return null;
    }

    synchronized KeyRep toKeyRep(Key k) {
        return null;
    }

    synchronized Timestamp toTimestamp(IllegalAccessException e,
                                       AbstractMap map,
                                       Character keyPasswordChar) {
        return null;
    }

}
