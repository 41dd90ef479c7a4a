// Stand-in for the Epson printer SDK (com.epson.EpsonCom): a plain stand-in (network receipt printer
// device) that lets the app's code run and does no real work; where the printer is.
package com.epson.EpsonCom;

public class EpsonComDeviceParameters {
    public EpsonCom.PORT_TYPE PortType;
    public String IPAddress;
    public int PortNumber;
}
