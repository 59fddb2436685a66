package com.obraren.callshow.bean;

/** The banner ad configuration: each banner names the ad position it loads. */
public class BannerData {

    public static class BannerInfo {
        private RedirectDto redirectDto;

        public RedirectDto getRedirectDto() {
            return redirectDto;
        }
    }

    public static class RedirectDto {
        private String redirectId;

        public String getRedirectId() {
            return redirectId;
        }
    }
}
