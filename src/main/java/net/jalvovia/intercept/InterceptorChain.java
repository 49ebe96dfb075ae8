package net.jalvovia.intercept;

import errors.ErrorText;
import errors.RequestException;
import errors.ResponseException;
import request.Request;

import java.io.IOException;
import java.util.List;

/**
 * Runs interceptors in order, each chain holding a fixed position: proceed invokes the interceptor
 * at index with a chain one step further on, and that interceptor calls proceed on it to reach the
 * next.
 */
public final class InterceptorChain {
    public final Dispatcher dispatcher;
    public final Request request;
    public final List<Interceptor> interceptors;
    public final int index;
    public final Transmitter transmitter;

    public InterceptorChain(Dispatcher dispatcher, Request request, List<Interceptor> interceptors, int index, Transmitter transmitter) {
        this.dispatcher = dispatcher;
        this.request = request;
        this.interceptors = interceptors;
        this.index = index;
        this.transmitter = transmitter;
    }

    public final Response2 proceed(Request request) throws IOException, RequestException, ResponseException {
        // Calling proceed past the last interceptor is an internal error, so the last interceptor
        // must produce a response itself.
        if (index >= interceptors.size()) throw new AssertionError();

        // Call the next interceptor in the chain.
        InterceptorChain next = new InterceptorChain(dispatcher, request, interceptors, index + 1, transmitter);
        // The next chain carries the request passed in, not this chain's own, so an interceptor
        // can hand a changed request down the line.
        Interceptor interceptor = interceptors.get(index);
        Response2 response = interceptor.intercept(next);

        if (response == null) throw new RequestException(ErrorText.getText(10307));
        return response;
    }
}
