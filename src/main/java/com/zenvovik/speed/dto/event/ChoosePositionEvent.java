/*
 * Wraps one int position in a public field, unchecked and reassignable.
 */
package com.zenvovik.speed.dto.event;

public class ChoosePositionEvent {

    public int position;

    public ChoosePositionEvent(int position) {
        this.position = position;
    }
}
