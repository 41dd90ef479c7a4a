/*
 * Holds one selectable cost category: a name, a selection flag, an id and two more int fields.
 */
package com.zalderio.boss.network.api.localentity;

public class CategoryCostBean {
    public String costName;
    /**
     * Public, so the flag can also be flipped without calling setSelect.
     */
    public boolean isSelect;
    public int id;
    public int is_system;
    public int label;

    /**
     * Leaves is_system and label at 0; use the five-argument form when those values matter.
     */
    public CategoryCostBean(String costName, boolean isSelect, int id) {
        this.costName = costName;
        this.isSelect = isSelect;
        this.id = id;
    }

    public CategoryCostBean(String costName, boolean isSelect, int id, int is_system, int label) {
        this.costName = costName;
        this.isSelect = isSelect;
        this.id = id;
        this.is_system = is_system;
        this.label = label;
    }

    public String getCostName() {
        return costName;
    }

    public void setCostName(String costName) {
        this.costName = costName;
    }

    /**
     * The boolean getter takes the field's name, and setSelect writes that same field.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_system() {
        return is_system;
    }

    public void setIs_system(int is_system) {
        this.is_system = is_system;
    }

    public int getLabel() {
        return label;
    }

    public void setLabel(int label) {
        this.label = label;
    }
}
