/*
 * Bundles an exception, an unknown error, a process builder, a cloneable reference and a handled
 * flag; its four methods each return null.
 */
package app.security.cache;

import java.io.BufferedWriter;
import java.io.FilterReader;
import java.io.NotSerializableException;

class ResourceHandle {
    public Exception exceptionRef;                       // 异常引用
    protected UnknownError unknownErrorRef;              // 未知错误引用
    public ProcessBuilder processBuilderRef;             // 进程构建器引用
    protected Cloneable cloneableRef;                    // 可克隆引用
    private boolean handled;
    public NoSuchMethodException missingMethodError() { return null; }  // 方法不存在错误
    /**
     * Returns null, not an open writer, so callers must check the result before writing.
     */
    public BufferedWriter openWriter() { return null; }
    protected NotSerializableException createSerialError() { return null; }
    protected FilterReader createFilterReader() { return null; }
}
