/*
 * Pairs a fixed name with an open flag; only the flag can change after construction, through
 * setOpen.
 */
package com.zenvovik.speed.dto.tab4;

public class TaskOpenDTO {

    private boolean open;
    private String name;

    public TaskOpenDTO(boolean open, String name) {
        this.open = open;
        this.name = name;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public String getName() {
        return name;
    }
}
