/*
 * Package-private holder for a link error, a short buffer and a boolean flag that starts false.
 */
package app.security.cache;

import java.nio.ShortBuffer;

class BufferHolder {
    public UnsatisfiedLinkError linkErrorRef;            // 链接错误引用
    private ShortBuffer shortBufferRef;                  // 短整型缓冲区引用
    private boolean flag;                                 // 标志位
}
