/*
 * Replacement for Fast Android Networking's request priority (the library is not served).
 * Requests here run in the order OkHttp's dispatcher takes them; the priority is only carried.
 */
package com.androidnetworking.common;

public enum Priority {
    LOW, MEDIUM, HIGH, IMMEDIATE
}
