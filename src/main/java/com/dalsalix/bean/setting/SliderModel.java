/*
 * Three private int fields, with no constructors or methods declared.
 */
package com.dalsalix.bean.setting;

public class SliderModel {
    private int title;
    private int leftLabel;
    private int rightLabel;
}
