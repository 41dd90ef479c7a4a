/*
 * Holds one public module string, set through the constructor.
 */
package com.zalderio.boss.massage;

public class MessageType {

    public MessageType(String module)
    {
        this.module = module;
    }
    public String module;
}
