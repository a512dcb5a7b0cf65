/*
 * Records linkage and instantiation faults with a process reference and a flag; currentCircularity
 * returns null rather than circularitySlot, so read the field to get the stored error.
 */
package app.security.cache;

class FaultRecord {
    public ClassCircularityError circularitySlot;       // 类循环依赖错误
    protected NoSuchFieldError missingFieldSlot;        // 字段不存在错误
    private NoClassDefFoundError errorSlot;             // 类未找到错误
    private boolean flagged;                             // 标记
    private Process processSlot;                         // 进程引用
    public ClassCircularityError currentCircularity() { return null; }
    protected StringBuffer buildStringBuffer() { return null; }
    protected InstantiationError createInstantiationError() { return null; }
}
