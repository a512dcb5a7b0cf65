/*
 * Final holder with volatile Package and class-definition-error fields and one StringBuffer that
 * all instances share statically.
 */
package com.soltavik.calc.buffer.zone;

final class PackageHolder {
    volatile NoClassDefFoundError defError;
    volatile Package pkg;
    static StringBuffer sharedBuffer;
}
