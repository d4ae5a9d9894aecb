/*
 * Declares nothing; instances are interchangeable, carrying no data beyond type.
 */
package com.zenvovik.speed.dto.event;

public class RefreshSecondFragEvent {

}
