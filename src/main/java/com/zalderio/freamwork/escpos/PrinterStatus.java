/*
 * Plain holder of nine public boolean flags describing printer state, all false after
 * construction; NetworkPrinter.getStatus sets eight of them from a status reply, leaving
 * MoneyBoxOpen untouched.
 */
package com.zalderio.freamwork.escpos;

public class PrinterStatus {
    
     public PrinterStatus(){
         MoneyBoxOpen = false;
         PrinterOnline = false;
         CoverOpen = false;
         PaperIsTake = false;
         CutterError = false;
         FatalError = false;
         RecoverableError = false;
         OutOfPaperWarn = false;
         OutOfPaper = false;
    }
    
    public boolean MoneyBoxOpen;
    public boolean PrinterOnline;
    public boolean CoverOpen;
    public boolean PaperIsTake;
    public boolean CutterError;
    public boolean FatalError;
    public boolean RecoverableError;
    public boolean OutOfPaperWarn;
    public boolean OutOfPaper;
    
}
