/*
 * Member card save data: input field values keyed by integer id, plus a level id and a card
 * number.
 */
package com.zalderio.boss.network.api.entity;

import java.util.HashMap;

public class SaveMemberCardInfo {

    /**
     * level_id : 1
     * no :
     */

    public HashMap<Integer, String> fields_input;
    public int level_id;
    public String no;

    /**
     * Returns the stored map itself, so a caller's edits change this object. Gson maps the JSON
     * key fields_input, not the accessor names.
     */
    public HashMap<Integer, String> getFieldsInputMap() {
        return fields_input;
    }

    public void setFieldsInputMap(HashMap<Integer, String> fields_input) {
        this.fields_input = fields_input;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }
}
