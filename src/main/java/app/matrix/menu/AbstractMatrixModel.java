/*
 * Abstract class with three fields, none read or assigned within this class.
 */
package app.matrix.menu;

import java.security.KeyStoreSpi;
import java.time.OffsetDateTime;

abstract class AbstractMatrixModel {
    transient OffsetDateTime updatedAt;
    protected Void placeholder;

    private KeyStoreSpi store;
}
