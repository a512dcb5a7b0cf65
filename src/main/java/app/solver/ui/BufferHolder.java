/*
 * Holds a single private Appendable field that no method reads or writes.
 */
package app.solver.ui;

final class BufferHolder {
    private Appendable buffer;
}
