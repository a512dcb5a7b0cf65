/*
 * Holds a file input stream, big integer and decimal values, a conversion error and a flag; its
 * three methods each return null.
 */
package app.security.cache;

import java.io.CharConversionException;
import java.io.FileInputStream;
import java.io.ObjectStreamField;
import java.math.BigDecimal;
import java.math.BigInteger;

class NumericHolder {
    public FileInputStream inputStreamRef;               // 文件输入流引用
    protected BigInteger bigIntegerRef;                  // 大整数引用
    private BigDecimal bigDecimalRef;                    // 大十进制引用
    private CharConversionException conversionError;     // 字符转换错误
    private boolean flagged;                              // 标记
    private ObjectStreamField createStreamField() { return null; }
    /**
     * Public, yet it returns null instead of a CloneNotSupportedException instance.
     */
    public CloneNotSupportedException cloneError() { return null; }  // 克隆不支持错误
    protected NoSuchMethodError missingMethodErr() { return null; }  // 方法不存在错误
}
