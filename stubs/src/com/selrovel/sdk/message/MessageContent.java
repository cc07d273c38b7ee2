// Stands in for the selrovel SDK's com.selrovel.sdk.message.MessageContent: the content
// a ChannelRequest stores (type, text).
package com.selrovel.sdk.message;

public class MessageContent {

    public int type;
    public String text;

    public MessageContent(int type, String text) {
        this.type = type;
        this.text = text;
    }
}
