// Stand-in for the platform module com.e1c.g5rt.types.
package com.e1c.g5rt.types.base;

/**
 * The value Undefined of the BSL language.
 */
public enum UndefinedG5Type {
    INSTANCE
}
