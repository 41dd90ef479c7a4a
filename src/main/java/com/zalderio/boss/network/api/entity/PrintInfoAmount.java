/*
 * Pairs a PrintInfo with its amount, which is kept as ready-formatted text.
 */
package com.zalderio.boss.network.api.entity;

public class PrintInfoAmount {
    public PrintInfo printInfo;
    public String amount;
    public PrintInfoAmount(PrintInfo printInfo,String amount){
        this.printInfo=printInfo;
        this.amount=amount;
    }
}
