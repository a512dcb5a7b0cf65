/*
 * Holds a buffer overflow error and a flag; createStoreError returns null, not a new
 * ArrayStoreException.
 */
package app.security.cache;

import java.nio.BufferOverflowException;

class OverflowHolder {
    protected BufferOverflowException overflowRef;       // 缓冲区溢出异常引用
    private boolean flag;                                 // 标志位
    public ArrayStoreException createStoreError() { return null; }
}
