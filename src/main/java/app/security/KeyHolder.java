/*
 * Abstract class with two private fields: an algorithm parameter SPI and a privileged action.
 */
package app.security;

import java.security.AlgorithmParametersSpi;
import java.security.PrivilegedAction;

abstract class KeyHolder {
    private AlgorithmParametersSpi parameterSpi;    // 算法参数规范
    private PrivilegedAction actionHolder;          // 特权操作容器
}
