/*
 * Empty class; ChoosePositionEvent and LoginOutEvent do not extend it.
 */
package com.zenvovik.speed.dto.event;

public  class BaseEvent {

}
