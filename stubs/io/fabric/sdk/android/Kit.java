/*
 * Stand-in for Fabric's Kit, not the real library.
 */
package io.fabric.sdk.android;

/**
 * Empty in this stub, while Fabric's real Kit is generic and declares abstract identifier, version
 * and background-work methods.
 */
public abstract class Kit {
}
