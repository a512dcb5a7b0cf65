/*
 * Empty final class with no members, so it cannot be subclassed.
 */
package app.ui;

final class Placeholder {

}
