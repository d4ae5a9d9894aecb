/*
 * Declares no fields or methods, so instances hold no state.
 */
package com.zenvovik.speed.dto;

public class MerchantTypeDTO {

}
