/*
 * Holds one consume-info row. The short constructor sets only ChildOrGroup and time; the long one
 * also sets info_type, name and amount.
 */
package com.zalderio.boss.network.api.entity;

public class ConsumeInfoEntity {
    public int ChildOrGroup ;
    public int info_type;
    public String name;
    public float amount;
    public String time;
    /**
     * info_type and amount stay 0 and name stays null. Only ChildOrGroup and time get values.
     */
    public ConsumeInfoEntity(int ChildOrGroup,String time){
        this.ChildOrGroup=ChildOrGroup;
        this.time=time;
    }
    public ConsumeInfoEntity(int ChildOrGroup,int info_type,String name,float amount,String time){
        this.ChildOrGroup=ChildOrGroup;
        this.info_type=info_type;
        this.name=name;
        this.amount=amount;
        this.time=time;
    }

}
