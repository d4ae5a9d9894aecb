/*
 * Groups the can_tou_num and msg_num strings with an optional nested PopAdBean that holds a pic
 * and a url.
 */
package com.zenvovik.speed.dto.tab1;

public class IndexDataDTO {

    private String can_tou_num;
    private String msg_num;
    /**
     * pop_ad stays null when nothing fills it, so check it before reading pic or url.
     */
    private PopAdBean pop_ad;

    public String getCan_tou_num() {
        return can_tou_num;
    }

    public String getMsg_num() {
        return msg_num;
    }

    public PopAdBean getPop_ad() {
        return pop_ad;
    }

    public static class PopAdBean {

        private String pic;
        private String url;

        public String getPic() {
            return pic;
        }

        public String getUrl() {
            return url;
        }
    }
}
