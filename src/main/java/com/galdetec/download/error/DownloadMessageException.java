/*
 * Download error whose public constructor hands a caller-given description to the base class.
 */
package com.galdetec.download.error;

public final class DownloadMessageException extends BaseDownloadException{

    public DownloadMessageException(String description) {
        super(description);
    }
}
