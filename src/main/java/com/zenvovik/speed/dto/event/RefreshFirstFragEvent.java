/*
 * Field-less class whose instances carry no data beyond their type.
 */
package com.zenvovik.speed.dto.event;

public class RefreshFirstFragEvent {

}
