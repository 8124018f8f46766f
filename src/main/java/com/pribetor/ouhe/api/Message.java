/*
 * Key and body pair; the private constructor means instances come only from of(), and no setters
 * change them afterwards.
 */
package com.pribetor.ouhe.api;

/**
 * 服务器消息
 */
public class Message {
    private String key;

    private String body;

    private Message(){}

    public String getKey() {
        return key;
    }

    public String getBody() {
        return body;
    }

    /***
     * Message 对象的静态构造器
     */
    public static Message of(String key, String body){
        Message messagePost = new Message();
        messagePost.key = key;
        messagePost.body = body;
        return messagePost;
    }
}
