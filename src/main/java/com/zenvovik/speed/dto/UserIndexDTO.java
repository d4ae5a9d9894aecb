package com.zenvovik.speed.dto;

/**
 * Empty class; instances have no state to read or set.
 */
public class UserIndexDTO {

}
