/*
 * Groups a raw Class reference, a byte-array input stream, an arithmetic error and a private flag;
 * its three methods each return null, so callers must handle a null result.
 */
package app.security.cache;

import java.io.ByteArrayInputStream;
import java.io.InvalidObjectException;
import java.io.PrintStream;

class ByteStreamHolder {
    public Class classRef;                               // 类引用
    private boolean flag;                                 // 标志位
    public ArithmeticException arithmeticRef;            // 算术异常引用
    public ByteArrayInputStream byteInput;               // 字节数组输入流
    private Long createLongValue() { return null; }
    protected InvalidObjectException invalidObjectError() { return null; }  // 无效对象异常
    protected PrintStream printStreamRef() { return null; }  // 打印流引用
}
