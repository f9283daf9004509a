// Replaces the entry point of the request builder library (Fast Android Networking, not served by
// any registry) that the Kotlin screens call: post(url) starts a request builder.
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

import networking.RequestFactory;

/**
 * Starts requests.
 */
public final class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(RequestFactory.newRequest(url));
    }
}
