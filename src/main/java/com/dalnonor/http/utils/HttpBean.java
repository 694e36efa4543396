package com.dalnonor.http.utils;

/**
 * The envelope of every answer: errcode 0 means success and result holds the data; any other code
 * comes with errmsg.
 */
public class HttpBean<T> {
    public int errcode;
    public String errmsg;
    public T result;
}
