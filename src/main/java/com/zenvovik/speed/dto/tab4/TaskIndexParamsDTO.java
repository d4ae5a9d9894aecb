/*
 * Carries four String values plus two lists of key and text pairs, built from the nested
 * TaskTypeBean and ExamineDayBean types. Nothing here validates or copies: the list setters store
 * the caller's reference and the getters hand the same reference back, so a change made on either
 * side is seen on the other. Fields left unset, including both lists, stay null, so iterate only
 * after a null check.
 */
package com.zenvovik.speed.dto.tab4;

import java.util.List;

public class TaskIndexParamsDTO {

    private String report_task_str;
    private String add_task_reward_str;
    private String add_task_num_str;
    private String add_task_charge;
    private List<TaskTypeBean> task_type;
    private List<ExamineDayBean> examine_day;

    public String getReport_task_str() {
        return report_task_str;
    }

    public void setReport_task_str(String report_task_str) {
        this.report_task_str = report_task_str;
    }

    public String getAdd_task_reward_str() {
        return add_task_reward_str;
    }

    public void setAdd_task_reward_str(String add_task_reward_str) {
        this.add_task_reward_str = add_task_reward_str;
    }

    public String getAdd_task_num_str() {
        return add_task_num_str;
    }

    public void setAdd_task_num_str(String add_task_num_str) {
        this.add_task_num_str = add_task_num_str;
    }

    public String getAdd_task_charge() {
        return add_task_charge;
    }

    public void setAdd_task_charge(String add_task_charge) {
        this.add_task_charge = add_task_charge;
    }

    public List<TaskTypeBean> getTask_type() {
        return task_type;
    }

    public void setTask_type(List<TaskTypeBean> task_type) {
        this.task_type = task_type;
    }

    public List<ExamineDayBean> getExamine_day() {
        return examine_day;
    }

    public void setExamine_day(List<ExamineDayBean> examine_day) {
        this.examine_day = examine_day;
    }

    /**
     * A pair of Strings, k and str, with no behaviour; ExamineDayBean has the identical shape but
     * is a separate type, so the two lists cannot be swapped for one another.
     */
    public static class TaskTypeBean {

        private String k;
        private String str;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }

    public static class ExamineDayBean {

        private String k;
        private String str;

        public String getK() {
            return k;
        }

        public void setK(String k) {
            this.k = k;
        }

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }
}
