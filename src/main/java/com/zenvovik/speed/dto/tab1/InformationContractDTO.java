/*
 * A name and value pair that can only be set through the constructor; with no setters, neither
 * field changes after construction.
 */
package com.zenvovik.speed.dto.tab1;

public class InformationContractDTO {

    private String name;
    private String value;

    public InformationContractDTO(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
