/*
 * Pairs a BluetoothDevice with a choose flag that marks whether it is selected.
 */
package com.zalderio.boss.network.api.entity;

import android.bluetooth.BluetoothDevice;

public class BlueToothDevicesEntity {

    public BluetoothDevice bluetoothDevice;

    public BlueToothDevicesEntity(BluetoothDevice bluetoothDevice, boolean choose) {
        this.bluetoothDevice = bluetoothDevice;
        this.choose = choose;
    }

    public boolean choose;

}
