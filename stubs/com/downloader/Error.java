// Part of the PRDownloader replacement (com.downloader, not served here): why a download failed.
package com.downloader;

public class Error {

    private final boolean serverError;
    private final boolean connectionError;
    private final String message;

    Error(boolean serverError, boolean connectionError, String message) {
        this.serverError = serverError;
        this.connectionError = connectionError;
        this.message = message;
    }

    /** The server answered with an error status. */
    public boolean isServerError() {
        return serverError;
    }

    /** The connection or the file writing failed. */
    public boolean isConnectionError() {
        return connectionError;
    }

    public String getMessage() {
        return message;
    }
}
