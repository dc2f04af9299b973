/*
 * Holds integer type codes from 2 to 6 as public static constants; the class keeps no state and
 * defines no methods.
 */
package com.ellafen.midelor.utils;

public class Constants {

    public static final int TYPE_YUAN_LIAO_ZHI_JIAN = 2;
    public static final int TYPE_YUAN_LIAO_DENG_JI = 2;
    public static final int TYPE_YUAN_LIAO_RU_KU = 3;
    public static final int TYPE_WU_LIAO_ZHUAN_CHU = 4;
    public static final int TYPE_LIU_ZHUAN = 5;
    public static final int TYPE_YUAN_LIAO_CHU_KU = 6;

}
