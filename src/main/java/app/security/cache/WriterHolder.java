/*
 * Holds a decimal value, stack-overflow and negative-size error references and a flag;
 * createNotFound, loaderRef and createPrintWriter all return null, so callers get no writer or
 * class loader from them.
 */
package app.security.cache;

import java.io.PrintWriter;
import java.math.BigDecimal;

class WriterHolder {
    public BigDecimal decimalRef;                        // 大十进制引用
    private StackOverflowError stackErrorRef;            // 栈溢出错误引用
    private boolean flag;                                 // 标志位
    private NegativeArraySizeException negativeSizeRef;  // 负数组大小异常引用
    private ClassNotFoundException createNotFound() { return null; }
    protected ClassLoader loaderRef() { return null; }   // 类加载器引用
    public PrintWriter createPrintWriter() { return null; }
}
