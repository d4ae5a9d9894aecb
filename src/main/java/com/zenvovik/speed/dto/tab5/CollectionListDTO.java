/*
 * Carries one page of collected items plus the page count; each item has an id, text, images, an
 * avatar and nickname, several flag strings and a url.
 */
package com.zenvovik.speed.dto.tab5;

import java.util.List;

public class CollectionListDTO {

    private List<DataBean> data;
    /**
     * pages defaults to 0 when it is not filled, since it is a primitive int.
     */
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String information_id;
        private String title;
        private String intro;
        /**
         * images is one String, so if it holds several images, splitting them is the reader's job.
         */
        private String images;
        private String avatar;
        private String nickname;
        /**
         * The is_ flags are strings, so any test must compare text, not booleans.
         */
        private String is_hot;
        private String is_guan;
        private String is_vip;
        private String vip_level;
        private String url;

        public String getInformation_id() {
            return information_id;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getImages() {
            return images;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIs_hot() {
            return is_hot;
        }

        public String getIs_guan() {
            return is_guan;
        }

        public String getIs_vip() {
            return is_vip;
        }

        public String getVip_level() {
            return vip_level;
        }

        public String getUrl() {
            return url;
        }
    }
}
