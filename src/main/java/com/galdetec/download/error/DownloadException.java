/*
 * Download error with no description: its package-visible constructor passes null to the base
 * class.
 */
package com.galdetec.download.error;

public final class DownloadException extends BaseDownloadException{

    protected DownloadException() {
        super(null);
    }
}
