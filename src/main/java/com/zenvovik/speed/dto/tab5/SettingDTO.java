/*
 * A name and description pair; the name is fixed at construction, while setDesc lets the
 * description be replaced later.
 */
package com.zenvovik.speed.dto.tab5;

public class SettingDTO {

    private String name;
    private String desc;

    public SettingDTO(String name, String desc) {
        this.name = name;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
