/*
 * Abstract class holding one static raw HashMap, so a single map is shared by every user of the
 * class.
 */
package com.soltavik.ide.core;

import java.util.HashMap;

abstract class HashRegistry {
    static HashMap cache;
}
