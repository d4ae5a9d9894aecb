/*
 * Holds a link string and a list of picture entries, each entry wrapping just one pic string.
 */
package com.zenvovik.speed.dto.tab5;

import java.util.List;

public class ShareParamsDTO {

    private String acc_link;
    private List<PicListBean> pic_list;

    public String getAcc_link() {
        return acc_link;
    }

    public List<PicListBean> getPic_list() {
        return pic_list;
    }

    public static class PicListBean {

        private String pic;

        public String getPic() {
            return pic;
        }
    }
}
