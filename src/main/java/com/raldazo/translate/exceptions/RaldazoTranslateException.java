/*
 * Thrown by Translate for missing answers, failed statuses and an unreachable service. The cause
 * is the HttpException or IOException whenever one exists.
 */
package com.raldazo.translate.exceptions;

/**
 * A translation or dictionary request failed. The message says why: "Not Found" when the service
 * has no answer for the text.
 */
public class RaldazoTranslateException extends Exception {

    public RaldazoTranslateException(String message) {
        super(message);
    }

    public RaldazoTranslateException(String message, Throwable cause) {
        super(message, cause);
    }
}
