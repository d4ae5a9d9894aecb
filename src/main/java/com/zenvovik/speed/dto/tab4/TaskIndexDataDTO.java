/*
 * Holds eight String values, each with a plain getter and setter and no logic between them. All
 * eight are Strings, including the count-like _num and bounds values, so callers that need
 * arithmetic must parse them and decide what null or non-numeric text means.
 */
package com.zenvovik.speed.dto.tab4;

public class TaskIndexDataDTO {

    private String nickname;
    private String avatar;
    private String uid;
    /**
     * Field names use underscores; under the default Gson setup in NetworkClient, a field binds
     * only to a JSON key spelled exactly the same, so renaming a field stops it from being filled.
     */
    private String all_task_bounds;
    private String task_bm_num;
    private String task_checking_num;
    private String task_over_num;
    private String task_today_num;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAll_task_bounds() {
        return all_task_bounds;
    }

    public void setAll_task_bounds(String all_task_bounds) {
        this.all_task_bounds = all_task_bounds;
    }

    public String getTask_bm_num() {
        return task_bm_num;
    }

    public void setTask_bm_num(String task_bm_num) {
        this.task_bm_num = task_bm_num;
    }

    public String getTask_checking_num() {
        return task_checking_num;
    }

    public void setTask_checking_num(String task_checking_num) {
        this.task_checking_num = task_checking_num;
    }

    public String getTask_over_num() {
        return task_over_num;
    }

    public void setTask_over_num(String task_over_num) {
        this.task_over_num = task_over_num;
    }

    public String getTask_today_num() {
        return task_today_num;
    }

    public void setTask_today_num(String task_today_num) {
        this.task_today_num = task_today_num;
    }
}
