// Stand-in for the BGAQRCode-Android library (cn.bingoogolapple.qrcode): a small working replacement
// written from the app's calls.
package cn.bingoogolapple.qrcode.core;

/**
 * Which codes a scanner looks for; CUSTOM uses the hint map given with it.
 */
public enum BarcodeType {
    ALL,
    ONE_DIMENSION,
    TWO_DIMENSION,
    ONLY_QR_CODE,
    ONLY_CODE_128,
    ONLY_EAN_13,
    HIGH_FREQUENCY,
    CUSTOM
}
