package com.soltavik.common;

/**
 * Declares no members and is package-private, so only com.soltavik.common can extend it.
 */
@SuppressWarnings("unused")
abstract class BaseHelper {
}
