package app.maxima.render;

import app.evaluate.config.EvaluateConfig;

/**
 * The output depends on config, so the same node may render differently per angle unit or engine.
 */
public interface Renderable {
    /**
     * Returns the expression text of this node for the given configuration.
     */
    String render(EvaluateConfig config);

}
