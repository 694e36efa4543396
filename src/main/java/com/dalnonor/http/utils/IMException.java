package com.dalnonor.http.utils;

/**
 * An error of the IM side of a request; HttpSubscriber passes its message on with code 1005.
 */
public class IMException extends RuntimeException {
    public IMException(String message) {
        super(message);
    }
}
