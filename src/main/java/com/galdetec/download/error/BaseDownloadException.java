/*
 * A checked exception holding a message and no cause, so every thrower must catch it or declare
 * it.
 */
package com.galdetec.download.error;

/**
 * Base of the download errors; the description is the message.
 */
public class BaseDownloadException extends Exception {

    public BaseDownloadException(String description) {
        super(description);
    }
}
