// Stand-in for the Epson printer SDK (com.epson.EpsonCom): a plain stand-in (network receipt printer
// device) that lets the app's code run and does no real work; its result codes and port types.
package com.epson.EpsonCom;

public final class EpsonCom {
    private EpsonCom() {
    }

    public enum ERROR_CODE {
        SUCCESS,
        INVALID_DEVICE_PARAMETERS,
        DEVICE_NOT_OPEN
    }

    public enum PORT_TYPE {
        ETHERNET
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "Success";
            case INVALID_DEVICE_PARAMETERS:
                return "Invalid device parameters";
            case DEVICE_NOT_OPEN:
                return "Device not open";
            default:
                return "Error";
        }
    }
}
