package net.jalvovia.intercept;

import errors.RequestException;
import errors.ResponseException;

import java.io.IOException;

/**
 * One step of a request pipeline: it receives the chain positioned after itself and must return a
 * response.
 */
public interface Interceptor {
    Response2 intercept(InterceptorChain chain) throws IOException, RequestException, ResponseException;
}
