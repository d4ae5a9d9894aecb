/*
 * Empty class: no fields or methods, so instances carry no data.
 */
package com.zenvovik.speed.dto;

public class UserAuthInfoDTO {

}
