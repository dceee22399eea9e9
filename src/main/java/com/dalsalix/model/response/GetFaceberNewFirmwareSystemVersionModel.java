/*
 * Holds a JSON reply read through Gson whose "Direct" key carries a list of system version
 * entries. Each entry keeps a version string, three check strings, an auto-update mode and time, a
 * force flag with its start and end strings, and an instruction name. The outer object only wraps
 * the list, and the two classes are used together through getDirect. Every value other than
 * ForceFlag is kept as a raw string, and nothing here parses or validates any of them.
 */
package com.dalsalix.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFaceberNewFirmwareSystemVersionModel {
    /**
     * The SerializedName value fixes the JSON key, so renaming the field does not change the wire
     * format; with no initializer, the list stays null when "Direct" is absent rather than
     * becoming empty.
     */
    @SerializedName("Direct")
    private List<SystemVersionInfo> direct;

    /**
     * Stores the caller's list reference as it is, so later changes the caller makes to that list
     * show through getDirect.
     */
    public GetFaceberNewFirmwareSystemVersionModel(List<SystemVersionInfo> direct) {
        this.direct = direct;
    }

    public List<SystemVersionInfo> getDirect() {
        return direct;
    }

    public void setDirect(List<SystemVersionInfo> direct) {
        this.direct = direct;
    }

    /**
     * This is a non-static inner class, so code outside an instance of the outer class must build
     * one with outer.new SystemVersionInfo(...) and cannot write a plain new.
     */
    public class SystemVersionInfo{
        /**
         * The capitalised field names matter only inside Java; the JSON keys come from the
         * annotations, so a rename here leaves parsing unchanged.
         */
        @SerializedName("Version")
        private String Version;
        @SerializedName("WebCheck")
        private String WebCheck;
        @SerializedName("SystemCheck")
        private String SystemCheck;
        @SerializedName("UsrCheck")
        private String UsrCheck;
        @SerializedName("AutoUpdateTimeMode")
        private String AutoUpdateTimeMode;
        @SerializedName("AutoUpdateTime")
        private String AutoUpdateTime;
        /**
         * A Boolean wrapper is null when the key is missing or set to JSON null, which is not the
         * same as false; unboxing it into a boolean without a null check throws.
         */
        @SerializedName("ForceFlag")
        private Boolean ForceFlag;
        /**
         * ForceStart and ForceEnd are kept as unparsed strings, so any comparison against them has
         * to happen in the caller.
         */
        @SerializedName("ForceStart")
        private String ForceStart;
        @SerializedName("ForceEnd")
        private String ForceEnd;
        @SerializedName("InstructionName")
        private String InstructionName;

        /**
         * Nine of the ten arguments are Strings in the same order as the fields, so swapping two
         * of them still compiles and silently stores values under the wrong keys.
         */
        public SystemVersionInfo(String version, String webCheck, String systemCheck, String usrCheck, String autoUpdateTimeMode, String autoUpdateTime, Boolean forceFlag, String forceStart, String forceEnd, String instructionName) {
            Version = version;
            WebCheck = webCheck;
            SystemCheck = systemCheck;
            UsrCheck = usrCheck;
            AutoUpdateTimeMode = autoUpdateTimeMode;
            AutoUpdateTime = autoUpdateTime;
            ForceFlag = forceFlag;
            ForceStart = forceStart;
            ForceEnd = forceEnd;
            InstructionName = instructionName;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String version) {
            Version = version;
        }

        public String getWebCheck() {
            return WebCheck;
        }

        public void setWebCheck(String webCheck) {
            WebCheck = webCheck;
        }

        public String getSystemCheck() {
            return SystemCheck;
        }

        public void setSystemCheck(String systemCheck) {
            SystemCheck = systemCheck;
        }

        public String getUsrCheck() {
            return UsrCheck;
        }

        public void setUsrCheck(String usrCheck) {
            UsrCheck = usrCheck;
        }

        public String getAutoUpdateTimeMode() {
            return AutoUpdateTimeMode;
        }

        public void setAutoUpdateTimeMode(String autoUpdateTimeMode) {
            AutoUpdateTimeMode = autoUpdateTimeMode;
        }

        public String getAutoUpdateTime() {
            return AutoUpdateTime;
        }

        public void setAutoUpdateTime(String autoUpdateTime) {
            AutoUpdateTime = autoUpdateTime;
        }

        /**
         * This may return null, as described at the field, so callers should test it before using
         * it as a condition.
         */
        public Boolean getForceFlag() {
            return ForceFlag;
        }

        public void setForceFlag(Boolean forceFlag) {
            ForceFlag = forceFlag;
        }

        public String getForceStart() {
            return ForceStart;
        }

        public void setForceStart(String forceStart) {
            ForceStart = forceStart;
        }

        public String getForceEnd() {
            return ForceEnd;
        }

        public void setForceEnd(String forceEnd) {
            ForceEnd = forceEnd;
        }

        public String getInstructionName() {
            return InstructionName;
        }

        public void setInstructionName(String instructionName) {
            InstructionName = instructionName;
        }
    }
}
