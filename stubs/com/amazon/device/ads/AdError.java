// Stand-in for Amazon Publisher Services' bid error, handed on to MAX as a local extra.
package com.amazon.device.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{" + message + "}";
    }
}
