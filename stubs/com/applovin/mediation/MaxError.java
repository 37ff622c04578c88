// Stand-in for a MAX error (AppLovin MAX stand-in).
package com.applovin.mediation;

public class MaxError {
    private final String message;

    public MaxError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{" + message + "}";
    }
}
