/*
 * Thrown by Translate.request on a 429, with that status and body as its message.
 */
package com.raldazo.translate.exceptions;

/**
 * The translation service's quota is used up.
 */
public class MicrosoftLimitException extends Exception {

    public MicrosoftLimitException(String message) {
        super(message);
    }
}
