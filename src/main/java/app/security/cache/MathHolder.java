/*
 * Keeps assertion, interrupt and serialization error references with a private flag; createMath
 * and createNumber both return null, so check a Number result before use.
 */
package app.security.cache;

import java.io.NotSerializableException;

class MathHolder {
    protected AssertionError assertionRef;               // 断言错误引用
    private InterruptedException interruptRef;           // 中断异常引用
    private boolean flag;                                 // 标志位
    protected NotSerializableException serialRef;        // 序列化错误引用
    private Math createMath() { return null; }
    protected Number createNumber() { return null; }
}
