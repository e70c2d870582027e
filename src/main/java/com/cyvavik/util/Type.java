/*
 * Enum with a single constant, INT, and no fields or behaviour.
 */
package com.cyvavik.util;

public enum Type {

    INT
}
