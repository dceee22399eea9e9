/*
 * Carries four int values for a card (channel, status, space and left space) as they come from a
 * device response. equals and hashCode cover all four values, and clone makes a field copy.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Objects;

public class SdInfo implements ICloneable<SdInfo>, Cloneable {
    private int u32Channel;
    private int u32Status;
    private int u32Space;
    private int u32LeftSpace;

    /**
     * Stores the four values unchanged; no units or status codes are interpreted here.
     */
    public SdInfo(int u32Channel, int u32Status, int u32Space, int u32LeftSpace) {
        this.u32Channel = u32Channel;
        this.u32Status = u32Status;
        this.u32Space = u32Space;
        this.u32LeftSpace = u32LeftSpace;
    }

    public int getU32Channel() {
        return u32Channel;
    }

    public void setU32Channel(int u32Channel) {
        this.u32Channel = u32Channel;
    }

    public int getU32Status() {
        return u32Status;
    }

    public void setU32Status(int u32Status) {
        this.u32Status = u32Status;
    }

    public int getU32Space() {
        return u32Space;
    }

    public void setU32Space(int u32Space) {
        this.u32Space = u32Space;
    }

    public int getU32LeftSpace() {
        return u32LeftSpace;
    }

    public void setU32LeftSpace(int u32LeftSpace) {
        this.u32LeftSpace = u32LeftSpace;
    }

    @Override
    public SdInfo clone() {
        try {
            // Every field is an int, so the clone is fully independent of the original.
            return (SdInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SdInfo sdInfo = (SdInfo) o;
        // Two instances are equal only when all four ints match; hashCode hashes the same four, so
        // equal objects hash alike.
        return u32Channel == sdInfo.u32Channel &&
                u32Status == sdInfo.u32Status &&
                u32Space == sdInfo.u32Space &&
                u32LeftSpace == sdInfo.u32LeftSpace;
    }

    @Override
    public int hashCode() {
        return Objects.hash(u32Channel, u32Status, u32Space, u32LeftSpace);
    }
}
