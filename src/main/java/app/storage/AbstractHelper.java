/*
 * Abstract, package-private class in the storage package that declares no members.
 */
package app.storage;

abstract class AbstractHelper {
}
