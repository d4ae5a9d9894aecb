/*
 * Models a two-level tree: the outer object holds a tequan String and a list of VipLevelBean, and
 * each VipLevelBean holds its own list of PayLevelBean. To reach one PayLevelBean a caller walks
 * vip_level, then that entry's pay_level, checking each list for null on the way. All leaf values,
 * including money, are Strings.
 */
package com.zenvovik.speed.dto.tab5;

import java.util.List;

public class PayCaoLevelDTO {

    private String tequan;
    private List<VipLevelBean> vip_level;

    public String getTequan() {
        return tequan;
    }

    public void setTequan(String tequan) {
        this.tequan = tequan;
    }

    public List<VipLevelBean> getVip_level() {
        return vip_level;
    }

    public void setVip_level(List<VipLevelBean> vip_level) {
        this.vip_level = vip_level;
    }

    /**
     * Its vip_level String field shares its name with the outer class's list field; they are
     * different members of different classes.
     */
    public static class VipLevelBean {

        private String vip_level;
        private String vip_str;
        private List<PayLevelBean> pay_level;

        public String getVip_level() {
            return vip_level;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public String getVip_str() {
            return vip_str;
        }

        public void setVip_str(String vip_str) {
            this.vip_str = vip_str;
        }

        public List<PayLevelBean> getPay_level() {
            return pay_level;
        }

        public void setPay_level(List<PayLevelBean> pay_level) {
            this.pay_level = pay_level;
        }

        /**
         * Nested inside VipLevelBean, so it is a different type from PayVipParamsDTO.PayLevelBean
         * despite the same simple name.
         */
        public static class PayLevelBean {

            private String cao_level;
            private String chong;
            private String song;
            private String money;

            public String getCao_level() {
                return cao_level;
            }

            public void setCao_level(String cao_level) {
                this.cao_level = cao_level;
            }

            public String getChong() {
                return chong;
            }

            public void setChong(String chong) {
                this.chong = chong;
            }

            public String getSong() {
                return song;
            }

            public void setSong(String song) {
                this.song = song;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
