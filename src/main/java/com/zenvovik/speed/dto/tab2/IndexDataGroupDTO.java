/*
 * Pairs a can_tou_num string with tou_list, a list of entries holding group_id, avatar and
 * nickname.
 */
package com.zenvovik.speed.dto.tab2;

import java.util.List;

public class IndexDataGroupDTO {

    private String can_tou_num;
    /**
     * tou_list is null, not empty, when nothing fills it, so iterate only after a null check.
     */
    private List<TouListBean> tou_list;

    public String getCan_tou_num() {
        return can_tou_num;
    }

    public List<TouListBean> getTou_list() {
        return tou_list;
    }

    public static class TouListBean {

        private String group_id;
        private String avatar;
        private String nickname;

        public String getGroup_id() {
            return group_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
