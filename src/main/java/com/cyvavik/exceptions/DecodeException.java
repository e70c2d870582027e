/*
 * Checked Throwable carrying only a message; callers must catch or declare it.
 */
package com.cyvavik.exceptions;

public class DecodeException extends Throwable {

    public DecodeException(String message) {
        super(message);
    }
}
