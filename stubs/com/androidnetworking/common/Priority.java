// Replaces the request priority of the request builder library (Fast Android Networking).
package com.androidnetworking.common;

/**
 * Priority of a request.
 */
public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
