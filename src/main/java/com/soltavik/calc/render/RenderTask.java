/*
 * Final package-private class whose one method, fromProcessBuilder, returns null and ignores both
 * arguments.
 */
package com.soltavik.calc.render;

import java.nio.ReadOnlyBufferException;

/*package-private*/
final class RenderTask {

    strictfp Runnable fromProcessBuilder(ReadOnlyBufferException capacity, EnumConstantNotPresentException timeout) {
        return null;
    }
}
