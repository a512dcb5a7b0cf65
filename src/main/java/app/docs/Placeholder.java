/*
 * Empty package-private final class with no members.
 */
package app.docs;

final class Placeholder {
}
