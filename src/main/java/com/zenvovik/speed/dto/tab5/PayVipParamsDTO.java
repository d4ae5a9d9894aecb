/*
 * Holds two Strings and a flat list of PayLevelBean, each of which carries six Strings with no
 * logic. Both money and market_money are text, so any price comparison made from them needs
 * parsing first.
 */
package com.zenvovik.speed.dto.tab5;

import java.util.List;

public class PayVipParamsDTO {

    private String intro;
    private String tequan;
    private List<PayLevelBean> pay_level;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getTequan() {
        return tequan;
    }

    public void setTequan(String tequan) {
        this.tequan = tequan;
    }

    public List<PayLevelBean> getPay_level() {
        return pay_level;
    }

    /**
     * Stores the list reference as given; a later change to the caller's list shows up here too.
     */
    public void setPay_level(List<PayLevelBean> pay_level) {
        this.pay_level = pay_level;
    }

    /**
     * Shares its simple name with the PayLevelBean nested in PayCaoLevelDTO.VipLevelBean, so an
     * import must name the right outer class.
     */
    public static class PayLevelBean {

        private String icon;
        private String level;
        private String str;
        private String money;
        private String market_money;
        private String cao;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMarket_money() {
            return market_money;
        }

        public void setMarket_money(String market_money) {
            this.market_money = market_money;
        }

        public String getCao() {
            return cao;
        }

        public void setCao(String cao) {
            this.cao = cao;
        }
    }
}
