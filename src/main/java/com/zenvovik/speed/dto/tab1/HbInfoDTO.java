/*
 * One row of avatar, nickname, money and create_at strings; money is text, so sums need a decimal
 * parse, for example "1.50" plus "2" gives 3.50.
 */
package com.zenvovik.speed.dto.tab1;

public class HbInfoDTO {

    private String avatar;
    private String nickname;
    private String money;
    private String create_at;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMoney() {
        return money;
    }

    public String getCreate_at() {
        return create_at;
    }
}
