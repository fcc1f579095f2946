/*
 * Stand-in for the ad-mediation SDK (no registry serves it): what an ad request asks for. The
 * stand-in has one style and one banner size and plays no video, so it keeps only the image size.
 */
package com.bytedance.msdk.api;

public class AdSlot {
    private final int imgAcceptedWidth;
    private final int imgAcceptedHeight;

    private AdSlot(Builder builder) {
        imgAcceptedWidth = builder.imgAcceptedWidth;
        imgAcceptedHeight = builder.imgAcceptedHeight;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private int imgAcceptedWidth;
        private int imgAcceptedHeight;

        public Builder setAdStyleType(int adStyleType) {
            return this;
        }

        public Builder setBannerSize(int bannerSize) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            imgAcceptedWidth = width;
            imgAcceptedHeight = height;
            return this;
        }

        public Builder setTTVideoOption(TTVideoOption videoOption) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
