/*
 * Describes a guard area by a type code and a rectangle, given as start x and y with a length
 * along each axis. It offers value equality over all five ints and a field-by-field clone.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Objects;

public class GuardAreaModel implements ICloneable<GuardAreaModel>,Cloneable{

    /**
     * 区域类型 0 为自定义区域 1 为中间区域 2 全屏区域
     */
    public static final int GUARD_AREA_TYPE_CUSTOM=0;
    /**
     * These values match the areaType codes; nothing here checks that areaType is one of them.
     */
    public static final int GUARD_AREA_TYPE_MIDDLE=1;
    public static final int GUARD_AREA_TYPE_FULLSCREEN=2;
    /**
     * Public as well as reachable through the setter, so it can change without going through
     * setAreaType.
     */
    public int areaType;
    private int x;
    private int xLen;
    private int y;
    private int yLen;

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getxLen() {
        return xLen;
    }

    public void setxLen(int xLen) {
        this.xLen = xLen;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getyLen() {
        return yLen;
    }

    public void setyLen(int yLen) {
        this.yLen = yLen;
    }

    @Override
    public GuardAreaModel clone()  {
        GuardAreaModel templateConfigureInfo=null;
        try {
            // Copies every int field; the catch cannot run because the class implements Cloneable.
            templateConfigureInfo=(GuardAreaModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return templateConfigureInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GuardAreaModel guardinfo = (GuardAreaModel) o;
        return
                areaType==guardinfo.areaType
                &&x==guardinfo.x
                &&xLen==guardinfo.xLen
                &&y==guardinfo.y
                &&yLen==guardinfo.yLen
                ;
    }

    @Override
    public int hashCode() {
        // Boxes the same five ints that equals compares, keeping equal areas in the same hash
        // bucket.
        return Objects.hash(areaType, x, xLen, y, yLen);
    }
}
