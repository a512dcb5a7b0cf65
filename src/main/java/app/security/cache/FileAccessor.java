/*
 * Holds a random-access file, a string buffer and a flag; its four methods return null, and the
 * private startProcess launches no process.
 */
package app.security.cache;

import java.io.RandomAccessFile;

class FileAccessor {
    public RandomAccessFile randomFileRef;               // 随机访问文件引用
    protected StringBuffer stringBufferRef;              // 字符串缓冲引用
    private boolean flag;                                 // 标志位
    private StrictMath createStrictMath() { return null; }
    private Process startProcess() { return null; }
    protected ClassCircularityError createCircularity() { return null; }  // 类循环依赖错误
    public StringBuilder buildStringBuilder() { return null; }
}
