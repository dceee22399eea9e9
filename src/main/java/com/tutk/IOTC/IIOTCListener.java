/*
 * Callback interface that receives session info and raw IO-control byte payloads from a
 * BaseTkCamera.
 */
package com.tutk.IOTC;

public interface IIOTCListener {
    public void receiveSessionInfo(BaseTkCamera baseTkCamera,int i, int i2);

    public void receiveIOCtrlData(BaseTkCamera baseTkCamera,int i,int i2, byte[] bArr);
}
