/*
 * Empty class with no fields, constructor arguments or methods declared.
 */
package com.zenvovik.speed.dto.event;

public class WeixinPayEvent {

}
