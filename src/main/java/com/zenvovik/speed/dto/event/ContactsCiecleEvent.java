/*
 * Field-less class; an instance carries only its type as information.
 */
package com.zenvovik.speed.dto.event;

public class ContactsCiecleEvent {

}
