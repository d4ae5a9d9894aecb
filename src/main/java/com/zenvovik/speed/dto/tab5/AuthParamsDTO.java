/*
 * Holds two money amounts as Strings and a nested AuthStepBean of three int values. Unlike the
 * Strings, the three ints cannot be null: left unset, each reads as 0.
 */
package com.zenvovik.speed.dto.tab5;

public class AuthParamsDTO {

    private String pay_money;
    private String pay_money_old;
    /**
     * Null until set, so check it before reading the step values.
     */
    private AuthStepBean auth_step;

    public String getPay_money_old() {
        return pay_money_old;
    }

    public void setPay_money_old(String pay_money_old) {
        this.pay_money_old = pay_money_old;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    public AuthStepBean getAuth_step() {
        return auth_step;
    }

    public void setAuth_step(AuthStepBean auth_step) {
        this.auth_step = auth_step;
    }

    /**
     * Three independent ints with no order enforced between them; any value, including a negative
     * one, is stored as given.
     */
    public static class AuthStepBean {

        private int auth_1;
        private int auth_2;
        private int auth_3;

        public int getAuth_1() {
            return auth_1;
        }

        public void setAuth_1(int auth_1) {
            this.auth_1 = auth_1;
        }

        public int getAuth_2() {
            return auth_2;
        }

        public void setAuth_2(int auth_2) {
            this.auth_2 = auth_2;
        }

        public int getAuth_3() {
            return auth_3;
        }

        public void setAuth_3(int auth_3) {
            this.auth_3 = auth_3;
        }
    }
}
