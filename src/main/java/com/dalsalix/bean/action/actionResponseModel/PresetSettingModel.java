/*
 * Wraps an int array of presets and answers from its first element whether a preset exists, with
 * content-based equality and hashing and a shallow clone.
 */
package com.dalsalix.bean.action.actionResponseModel;

import java.util.Arrays;

public class PresetSettingModel implements ICloneable<PresetSettingModel>, Cloneable {
    private int[] presetList;


    public int[] getPresetList() {
        return presetList;
    }

    public boolean hasPreset() {
        // True only when the array is non-null, non-empty and its first element is 1; for example
        // {1, 0} gives true, while {0, 1} or an empty array gives false.
        return presetList != null && presetList.length > 0 ? presetList[0] == 1 : false;
    }

    public void setPresetList(int[] presetList) {
        this.presetList = presetList;
    }

    @Override
    public PresetSettingModel clone() {
        try {
            // The copy shares the same presetList array, so writing into the array through one
            // object changes both.
            return (PresetSettingModel) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PresetSettingModel that = (PresetSettingModel) o;
        // Arrays.equals compares contents element by element, and two null arrays count as equal.
        return Arrays.equals(presetList, that.presetList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(presetList);
    }
}
