/*
 * Holds one pushed device event: a timestamp, channel, event code and a few parameter bytes, built
 * either from separate values or by parsing a raw little-endian record. The value constructor
 * copies the params array, and clone goes through that constructor, so a clone does not share its
 * array with the original. Equality and hashing compare params by content.
 */
package com.dalsalix.bean.action.actionResponseModel;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Packet;

import java.util.Arrays;
import java.util.Objects;

public class EventPushInfoModel implements ICloneable<EventPushInfoModel>, Cloneable {
    private long timestamp;
    private int channel;
    private int event;
    private byte[] params;

    /**
     * 使用指定的信息构建新实例。
     *
     * @param timestamp 设备的时间戳。
     * @param channel 指定通道。
     * @param event 指定事件。
     * @param params 指定参数。
     */
    public EventPushInfoModel(long timestamp, int channel, int event, byte[] params) {
        this.timestamp = timestamp;
        this.channel = channel;
        this.event = event;

        // A null params stays null; otherwise the array is copied, so later writes to the caller's
        // array do not change this instance.
        if (params != null) {
            this.params = new byte[params.length];
            System.arraycopy(params, 0, this.params, 0, params.length);
        }
    }

    /**
     * 使用指定的原生数据构建新实例。
     *
     * @param data 原生数据。
     */
    public EventPushInfoModel(byte[] data) {
        final int timeDayLength = 8;
        final int channelLength = 4;
        final int eventLength = 4;
        final int modeLength = 4;

        // The record needs 24 bytes: 8 of time, 4 skipped at 8 to 11, then channel at 12, event at
        // 16 and 4 parameter bytes at 20. A null or shorter buffer leaves every field at its
        // default, with timestamp 0 and params null.
        if (data == null || data.length < 12 + channelLength + eventLength + modeLength) {
            return;
        }

        byte[] timeDayData = new byte[timeDayLength];
        System.arraycopy(data, 0, timeDayData, 0, timeDayLength);
        // Only the first 8 bytes go to STimeDay, whose getTimeInMillis supplies the timestamp.
        AVIOCTRLDEFs.STimeDay timeDay = new AVIOCTRLDEFs.STimeDay(timeDayData);

        int channelIndex = 12;
        int eventIndex = channelIndex + channelLength;
        int paramsIndex = eventIndex + eventLength;

        int channel = Packet.byteArrayToInt_Little(data, channelIndex);
        int event = Packet.byteArrayToInt_Little(data, eventIndex);

        this.timestamp = timeDay.getTimeInMillis();
        this.channel = channel;
        this.event = event;

        // Exactly 4 bytes are kept even when the buffer is longer; bytes after offset 23 are
        // ignored.
        this.params = new byte[modeLength];
        System.arraycopy(data, paramsIndex, params, 0, params.length);
    }

    /**
     * 获取设备的时间戳。
     *
     * @return 返回 {@link #timestamp}。
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * 设置设备的时间戳。
     *
     * @param timestamp 要设置的时间戳。
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取所属通道。
     *
     * @return 返回 {@link #channel}。
     */
    public int getChannel() {
        return channel;
    }

    /**
     * 设置所属通道。
     *
     * @param channel 要设置的通道。
     */
    public void setChannel(int channel) {
        this.channel = channel;
    }

    /**
     * 获取事件类型。
     *
     * @return 返回 {@link #event}。
     */
    public int getEvent() {
        return event;
    }

    /**
     * 设置事件类型。
     *
     * @param event 要设置的事件。
     */
    public void setEvent(int event) {
        this.event = event;
    }

    /**
     * 获取附加数据。
     *
     * @return 返回 {@link #params}。
     */
    public byte[] getParams() {
        // Returns the internal array, and setParams stores the given array without copying, so the
        // caller and this instance then share it.
        return params;
    }

    /**
     * 设置附加数据。
     *
     * @param params 要设置的附加数据。
     */
    public void setParams(byte[] params) {
        this.params = params;
    }

    @Override
    public EventPushInfoModel clone() {
        // Built through the value constructor, which copies params, so the clone gets its own
        // array.
        return new EventPushInfoModel(timestamp, channel, event, params);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        EventPushInfoModel model = (EventPushInfoModel) other;
        return timestamp == model.timestamp
                && channel == model.channel
                && event == model.event
                && Arrays.equals(params, model.params);
    }

    /**
     * Arrays.hashCode matches the content comparison in equals, so two instances with equal bytes
     * hash alike.
     */
    @Override
    public int hashCode() {
        int result = Objects.hash(timestamp, channel, event);
        result = result * 31 + Arrays.hashCode(params);
        return result;
    }
}
