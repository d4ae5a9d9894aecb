/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.zenvovik.speed.dto.tab4;

public class VipTaskListDTO {
}
