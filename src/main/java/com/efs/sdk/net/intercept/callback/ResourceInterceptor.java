/*
 * Declares the callback contract for resource interception. An implementation receives request and
 * full-response views, may return an InputStream from interceptRequest for a URL or return null,
 * and gets a release call. The nested source interfaces build on one indexed header view, adding
 * MIME type, reason, encoding and an optional body for requests, and URL and status code for
 * responses.
 */
package com.efs.sdk.net.intercept.callback;

import androidx.annotation.Nullable;
import java.io.IOException;
import java.io.InputStream;

/**
 * 资源拦截回调接口
 */
public interface ResourceInterceptor {

    void handleRequest(RequestSource source);

    void handleResponse(FullResponseSource source);


    @Nullable
    InputStream interceptRequest(String url, @Nullable String headers, @Nullable String reason, @Nullable InputStream inputStream);

    void release();

    interface HeaderSource {
        /**
         * Header names and values are read by index, and getHeaderCount gives the number of
         * indices.
         */
        int getHeaderCount();

        String getHeaderName(int i);

        String getHeaderValue(int i);
    }

    interface UrlSource extends HeaderSource {
        String getMimeType();
    }

    interface ResponseSource extends HeaderSource {
        String getUrl();
        int getStatusCode();

    }


    public interface RequestSource extends UrlSource {
        public String getReason();
        public String getEncoding();
        @Nullable
        public byte[] getBody() throws IOException;
    }

    public interface FullResponseSource extends ResponseSource {

    }
}
