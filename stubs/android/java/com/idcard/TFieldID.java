// Stand-in for the TRECAPI ID-card/bank-card OCR engine (com.idcard, a licensed native library that no
// registry serves): the fields a recognition yields.
package com.idcard;

public enum TFieldID {
    NAME,
    SEX,
    FOLK,
    BIRTHDAY,
    ADDRESS,
    NUM,
    ISSUE,
    PERIOD,
    TBANK_NAME,
    TBANK_NUM
}
