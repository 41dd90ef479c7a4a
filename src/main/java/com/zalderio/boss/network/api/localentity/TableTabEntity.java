/*
 * Holds a table name and a selected flag behind getters and setters, so a tab's selection can
 * change while its name stays as set.
 */
package com.zalderio.boss.network.api.localentity;

public class TableTabEntity {
    private String TableName;
    private boolean isSelect;

    public TableTabEntity(String tableName, boolean isSelect) {
        TableName = tableName;
        this.isSelect = isSelect;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
