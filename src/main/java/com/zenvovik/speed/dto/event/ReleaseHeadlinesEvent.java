package com.zenvovik.speed.dto.event;

/**
 * 发布资讯成功
 */
public class ReleaseHeadlinesEvent {

}
