/*
 * Single-method hook applied to a measured LayoutNode; its changes are made on the node itself.
 */
package calc.core.layout.render.node;

/**
 * Changes a node's box after it has been measured.
 */
public interface Adjuster {
    void adjust(LayoutNode box);
}
