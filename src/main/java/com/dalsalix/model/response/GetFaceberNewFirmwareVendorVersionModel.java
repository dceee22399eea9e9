/*
 * Mirrors the system version reply for vendor firmware: Gson fills the "Direct" key with a list of
 * entries, each holding a version, one vendor check string, a force flag with start and end
 * strings, and an instruction name. The wrapper only exposes that list, and nothing here
 * interprets any value.
 */
package com.dalsalix.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFaceberNewFirmwareVendorVersionModel {
    /**
     * This stays null, not empty, when the reply has no "Direct" key, because the field has no
     * initializer.
     */
    @SerializedName("Direct")
    private List<VendorVersionInfo> direct;

    /**
     * Keeps the caller's list reference without copying it.
     */
    public GetFaceberNewFirmwareVendorVersionModel(List<VendorVersionInfo> direct) {
        this.direct = direct;
    }

    public List<VendorVersionInfo> getDirect() {
        return direct;
    }

    public void setDirect(List<VendorVersionInfo> direct) {
        this.direct = direct;
    }

    /**
     * As a non-static inner class, it can only be built from outside with outer.new
     * VendorVersionInfo(...).
     */
    public class VendorVersionInfo{
        @SerializedName("Version")
        private String Version;
        @SerializedName("VendorCheck")
        private String VendorCheck;
        /**
         * A Boolean wrapper, so a missing key leaves it null; auto-unboxing that null throws.
         */
        @SerializedName("ForceFlag")
        private Boolean ForceFlag;
        @SerializedName("ForceStart")
        private String ForceStart;
        @SerializedName("ForceEnd")
        private String ForceEnd;
        @SerializedName("InstructionName")
        private String InstructionName;

        /**
         * Five of the six arguments are Strings taken in field order, so a swapped pair compiles
         * without complaint.
         */
        public VendorVersionInfo(String version, String vendorCheck, Boolean forceFlag, String forceStart, String forceEnd, String instructionName) {
            Version = version;
            VendorCheck = vendorCheck;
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

        public String getVendorCheck() {
            return VendorCheck;
        }

        public void setVendorCheck(String vendorCheck) {
            VendorCheck = vendorCheck;
        }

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
