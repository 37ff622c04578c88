// Stand-in for Amazon Publisher Services' ad sizes: a display slot, or a video slot (DTBVideo).
package com.amazon.device.ads;

public class DTBAdSize {
    private final int width;
    private final int height;
    private final String slotUUID;

    public DTBAdSize(int width, int height, String slotUUID) {
        this.width = width;
        this.height = height;
        this.slotUUID = slotUUID;
    }

    public static class DTBVideo extends DTBAdSize {
        public DTBVideo(int playerWidth, int playerHeight, String slotUUID) {
            super(playerWidth, playerHeight, slotUUID);
        }
    }
}
