package com.zalderio.boss.setting.register_setting;

import java.io.Serializable;

/**
 * Points-send rule of one member level: give_points points for every consume_amount spent.
 */
public class DetailBean implements Serializable {
    /**
     * Amount and points are strings and are sent as they are, with no parsing or range check.
     */
    public int level_id;
    public String consume_amount;
    public String give_points;

    public DetailBean(int level_id, String consume_amount, String give_points) {
        this.level_id = level_id;
        this.consume_amount = consume_amount;
        this.give_points = give_points;
    }
}
