package com.zalderio.boss.network.api.localentity;

/**
 * Tab label with selection state; callers keep only one tab selected.
 */
public class FlowTabEntity {
    /**
     * Fixed at construction; only the selection state changes. setSelect does not clear other
     * tabs.
     */
    private String tabName;
    private boolean isSelect;

    public FlowTabEntity(String tabName, boolean isSelect) {
        this.tabName = tabName;
        this.isSelect = isSelect;
    }

    public String getTabName() {
        return tabName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
