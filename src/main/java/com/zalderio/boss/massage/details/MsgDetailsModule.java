package com.zalderio.boss.massage.details;

/**
 * Request body for one order's details.
 */
public class MsgDetailsModule {
    /**
     * Order number of the request; kept as given, never checked here.
     */
    private String no;
    // Id of the message the order came from; 0 when the request does not come from a message.
    private int msg_id;

    public MsgDetailsModule(String no, int msg_id) {
        this.no = no;
        this.msg_id = msg_id;
    }
}
