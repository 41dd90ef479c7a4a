// Stand-in for the Epson printer SDK (com.epson.EpsonCom): a plain stand-in (network receipt printer
// device) that lets the app's code run and does no real work. It keeps its parameters and open state,
// and the bytes sent are kept in a buffer readable through sent(); nothing goes on the network.
package com.epson.EpsonCom;

import java.io.ByteArrayOutputStream;
import java.util.Vector;

public class EpsonComDevice {
    private EpsonComDeviceParameters parameters;
    private boolean open;
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();

    public EpsonCom.ERROR_CODE setDeviceParameters(EpsonComDeviceParameters parameters) {
        if (parameters == null || parameters.PortType == null || parameters.IPAddress == null
                || parameters.IPAddress.isEmpty() || parameters.PortNumber <= 0) {
            return EpsonCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS;
        }
        this.parameters = parameters;
        return EpsonCom.ERROR_CODE.SUCCESS;
    }

    public EpsonCom.ERROR_CODE openDevice() {
        if (parameters == null) {
            return EpsonCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS;
        }
        open = true;
        return EpsonCom.ERROR_CODE.SUCCESS;
    }

    public EpsonCom.ERROR_CODE closeDevice() {
        open = false;
        return EpsonCom.ERROR_CODE.SUCCESS;
    }

    /** Automatic status back is not simulated; the device only has to be open. */
    public EpsonCom.ERROR_CODE activateASB(boolean drawerKick, boolean onOffline, boolean error,
                                           boolean paperRollNearEnd, boolean paperRollEnd, boolean panelButton) {
        return open ? EpsonCom.ERROR_CODE.SUCCESS : EpsonCom.ERROR_CODE.DEVICE_NOT_OPEN;
    }

    public EpsonCom.ERROR_CODE resetDevice() {
        return open ? EpsonCom.ERROR_CODE.SUCCESS : EpsonCom.ERROR_CODE.DEVICE_NOT_OPEN;
    }

    public EpsonCom.ERROR_CODE sendData(Vector<Byte> data) {
        if (!open) {
            return EpsonCom.ERROR_CODE.DEVICE_NOT_OPEN;
        }
        synchronized (sent) {
            for (Byte b : data) {
                sent.write(b);
            }
        }
        return EpsonCom.ERROR_CODE.SUCCESS;
    }

    /** Every byte sent to this device so far, in order. */
    public byte[] sent() {
        synchronized (sent) {
            return sent.toByteArray();
        }
    }
}
