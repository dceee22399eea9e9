/*
 * Builds, once when the class loads, one zxing hint map per scanning mode: every format, linear
 * barcodes, matrix codes, three single formats and a common set. Each map gets the same three
 * hints through put and differs only in its list of possible formats.
 */
package com.dalsalix.view.activity.addDevice.capture;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * zxing decode hints for each barcode type the scanner view offers.
 */
public class MyQRCodeDecoder {
    public static final Map<DecodeHintType, Object> ALL_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> ONE_DIMENSION_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> TWO_DIMENSION_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> QR_CODE_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> CODE_128_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> EAN_13_HINT_MAP = new EnumMap<>(DecodeHintType.class);
    public static final Map<DecodeHintType, Object> HIGH_FREQUENCY_HINT_MAP = new EnumMap<>(DecodeHintType.class);

    static {
        List<BarcodeFormat> all = new ArrayList<>();
        // values() covers every format the zxing library defines, so the full map needs no edit
        // when formats are added.
        Collections.addAll(all, BarcodeFormat.values());
        put(ALL_HINT_MAP, all);

        List<BarcodeFormat> oneDimension = new ArrayList<>();
        Collections.addAll(oneDimension, BarcodeFormat.CODABAR, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF,
                BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E,
                BarcodeFormat.UPC_EAN_EXTENSION);
        put(ONE_DIMENSION_HINT_MAP, oneDimension);

        List<BarcodeFormat> twoDimension = new ArrayList<>();
        Collections.addAll(twoDimension, BarcodeFormat.AZTEC, BarcodeFormat.DATA_MATRIX, BarcodeFormat.MAXICODE,
                BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE);
        put(TWO_DIMENSION_HINT_MAP, twoDimension);

        // A single format lets the decoder skip all other readers, which makes each decode faster.
        put(QR_CODE_HINT_MAP, Collections.singletonList(BarcodeFormat.QR_CODE));
        put(CODE_128_HINT_MAP, Collections.singletonList(BarcodeFormat.CODE_128));
        put(EAN_13_HINT_MAP, Collections.singletonList(BarcodeFormat.EAN_13));

        // QR, UPC-A, EAN-13 and Code 128 only: fewer readers run per decode than with
        // ALL_HINT_MAP.
        List<BarcodeFormat> highFrequency = new ArrayList<>();
        Collections.addAll(highFrequency, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.EAN_13,
                BarcodeFormat.CODE_128);
        put(HIGH_FREQUENCY_HINT_MAP, highFrequency);
    }

    private static void put(Map<DecodeHintType, Object> map, List<BarcodeFormat> formats) {
        // POSSIBLE_FORMATS limits which readers zxing tries; TRY_HARDER trades speed for accuracy;
        // CHARACTER_SET tells zxing how to read the bytes of the code's text.
        map.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        map.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        map.put(DecodeHintType.CHARACTER_SET, "utf-8");
    }
}
