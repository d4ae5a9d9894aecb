/*
 * Holds a balance string, a text, and a list of levels, each level being three strings.
 */
package com.zenvovik.speed.dto.tab5;

import java.util.List;

public class CashParamsDTO {

    private String balance_num;
    private String str;
    private List<LevelBean> level;

    public String getBalance_num() {
        return balance_num;
    }

    public String getStr() {
        return str;
    }

    public List<LevelBean> getLevel() {
        return level;
    }

    /**
     * Every LevelBean value, including level, is a String, and the list itself is null when
     * absent.
     */
    public static class LevelBean {

        private String level;
        private String str;
        private String f;

        public String getLevel() {
            return level;
        }

        public String getStr() {
            return str;
        }

        public String getF() {
            return f;
        }
    }
}
