/*
 * An empty class that carries no data beyond its own type.
 */
package com.zenvovik.speed.dto.tab5;

public class ZfbFaceAuthDataDTO {
}
