// Stand-in for the TRECAPI ID-card/bank-card OCR engine (com.idcard, a licensed native library that no
// registry serves). The engine checks its licence, the time key given to TR_StartUP, before it does
// anything. This stand-in holds no licence and grants none: TR_StartUP refuses every key with
// TR_TIME_OUT, as the engine answers a key it does not accept (the app then reports the engine
// expired and skips recognition). Every other call answers as an engine that was never started:
// TR_FAIL, no card type, no text, no head image. It recognises nothing.
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

public class TRECAPIPImpl {

    public TStatus TR_StartUP(Context context, String timeKey) {
        return TStatus.TR_TIME_OUT;
    }

    public TStatus TR_SetSupportEngine(TengineID engine) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_SetParam(TParam param, int value) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_LoadMemBitMap(Bitmap bitmap) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_RECOCR() {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_FreeImage() {
        return TStatus.TR_FAIL;
    }

    public TengineID TR_GetCardType() {
        return null;
    }

    public String TR_GetOCRStringBuf() {
        return null;
    }

    public String TR_GetOCRFieldStringBuf(TFieldID field) {
        return null;
    }

    public byte[] TR_GetHeadImgBuf() {
        return null;
    }

    public int TR_GetHeadImgBufSize() {
        return 0;
    }

    public TStatus TR_ClearUP() {
        return TStatus.TR_FAIL;
    }
}
