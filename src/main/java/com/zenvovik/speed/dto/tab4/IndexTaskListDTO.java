/*
 * One page of task rows with a page count, in the BasePageDTO layout. Each row holds task_id, pic,
 * title, complete_num, can_bm_num and two reward prices, all as strings.
 */
package com.zenvovik.speed.dto.tab4;

import java.util.List;

public class IndexTaskListDTO {

    private List<DataBean> data;
    private int pages;

    public List<DataBean> getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public static class DataBean {

        private String task_id;
        private String pic;
        private String title;
        /**
         * complete_num and can_bm_num are counts held as text and must be parsed before comparing
         * them.
         */
        private String complete_num;
        private String can_bm_num;
        /**
         * vip_reward_price and normal_reward_price are separate strings, and this class does not
         * choose between them.
         */
        private String vip_reward_price;
        private String normal_reward_price;

        public String getTask_id() {
            return task_id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getComplete_num() {
            return complete_num;
        }

        public String getCan_bm_num() {
            return can_bm_num;
        }

        public String getVip_reward_price() {
            return vip_reward_price;
        }

        public String getNormal_reward_price() {
            return normal_reward_price;
        }
    }
}
