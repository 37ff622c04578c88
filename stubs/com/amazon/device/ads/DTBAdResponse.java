// Stand-in for Amazon Publisher Services' bid response, handed on to MAX as a local extra.
package com.amazon.device.ads;

public class DTBAdResponse {
}
