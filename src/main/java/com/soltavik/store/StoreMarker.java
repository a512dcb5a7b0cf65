/*
 * Declares a public class with no members here, so it serves only as a type.
 */
package com.soltavik.store;

public class StoreMarker {
}
