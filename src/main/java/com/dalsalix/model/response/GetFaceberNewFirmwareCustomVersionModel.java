/*
 * Holds a list of firmware version entries that Gson reads from the JSON key "Direct". Each entry
 * is a CustomVersionInfo whose six fields map to the keys Version, ForceFlag, ForceStart,
 * ForceEnd, CustomCheck and InstructionName. No field is parsed or checked here. The force window
 * bounds stay strings, and any comparison is left to the caller.
 */
package com.dalsalix.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFaceberNewFirmwareCustomVersionModel {


    @SerializedName("Direct")
    private List<CustomVersionInfo> direct;

    /**
     * This is the only constructor and it takes the list as given; there is no no-argument form.
     */
    public GetFaceberNewFirmwareCustomVersionModel(List<CustomVersionInfo> direct) {
        this.direct = direct;
    }

    public List<CustomVersionInfo> getDirect() {
        return direct;
    }

    public void setDirect(List<CustomVersionInfo> direct) {
        this.direct = direct;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an outer instance. Code must
     * create one through outer.new CustomVersionInfo(...).
     */
    public class CustomVersionInfo {

        @SerializedName("Version")
        private String version;
        /**
         * Boxed Boolean, so a missing ForceFlag stays null rather than false.
         */
        @SerializedName("ForceFlag")
        private Boolean forceFlag;
        /**
         * ForceStart and ForceEnd are kept as raw strings and are never compared or converted in
         * this class.
         */
        @SerializedName("ForceStart")
        private String forceStart;
        @SerializedName("ForceEnd")
        private String forceEnd;
        @SerializedName("CustomCheck")
        private String customCheck;
        @SerializedName("InstructionName")
        private String instructionName;

        /**
         * Sets all six fields at once, in the same order as the Gson keys, storing each argument
         * as given.
         */
        public CustomVersionInfo(String version, Boolean forceFlag, String forceStart, String forceEnd, String customCheck, String instructionName) {
            this.version = version;
            this.forceFlag = forceFlag;
            this.forceStart = forceStart;
            this.forceEnd = forceEnd;
            this.customCheck = customCheck;
            this.instructionName = instructionName;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public Boolean getForceFlag() {
            return forceFlag;
        }

        public void setForceFlag(Boolean forceFlag) {
            this.forceFlag = forceFlag;
        }

        public String getForceStart() {
            return forceStart;
        }

        public void setForceStart(String forceStart) {
            this.forceStart = forceStart;
        }

        public String getForceEnd() {
            return forceEnd;
        }

        public void setForceEnd(String forceEnd) {
            this.forceEnd = forceEnd;
        }

        public String getCustomCheck() {
            return customCheck;
        }

        public void setCustomCheck(String customCheck) {
            this.customCheck = customCheck;
        }

        public String getInstructionName() {
            return instructionName;
        }

        public void setInstructionName(String instructionName) {
            this.instructionName = instructionName;
        }
    }

}
