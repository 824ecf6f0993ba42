/*
 * Loads the recognition library when the class is first initialized: it tries ConfigLoad.soPath
 * and, if that fails, falls back to the armeabi-v7a copy at ConfigLoad.get32Path.
 */
package ink.woda.laotie.utils;

import com.idcard.TRECAPIPImpl;

import ink.woda.laotie.MyApplication;

import java.io.Serializable;

public class OcrEngine extends TRECAPIPImpl implements Serializable {
    static {
        try {
            System.load(ConfigLoad.soPath);
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            System.load(ConfigLoad.get32Path(MyApplication.getInstance()));
        } catch (Exception e) {
            e.printStackTrace();
            System.load(ConfigLoad.get32Path(MyApplication.getInstance()));
        }
    }
}
