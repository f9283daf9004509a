// Replaces the request class of the request builder library (Fast Android Networking) as the
// Kotlin screens reach it: only its POST builder, which fills an app.tasks.ConfigBuilder; build()
// gives the app.tasks.ResponseBuilder that sends the request.
package com.androidnetworking.common;

import app.tasks.ConfigBuilder;
import app.tasks.ResponseBuilder;

import java.nio.charset.StandardCharsets;

import okhttp3.OkHttpClient;

/**
 * Holder of the POST request builder.
 */
public final class ANRequest {

    private ANRequest() {
    }

    /**
     * Sets up a POST request.
     */
    public static final class PostRequestBuilder {

        private final ConfigBuilder config;

        public PostRequestBuilder(ConfigBuilder config) {
            this.config = config;
        }

        public PostRequestBuilder setContentType(String contentType) {
            config.localeTag = contentType;
            return this;
        }

        /** The body as UTF-8 text. */
        public PostRequestBuilder addStringBody(String body) {
            config.data = body.getBytes(StandardCharsets.UTF_8);
            return this;
        }

        /** A form field of the body. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            config.options.put(key, value);
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            config.locale = client;
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            config.flags = priority.ordinal() + 1;
            return this;
        }

        /**
         * The library's build() gives an ANRequest; this one gives the ResponseBuilder from the
         * filled ConfigBuilder.
         */
        public ResponseBuilder build() {
            return config.build();
        }
    }
}
