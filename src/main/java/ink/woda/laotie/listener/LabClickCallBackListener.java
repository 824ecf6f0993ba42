/*
 * Callback interface that hands one string to its implementer through callBack.
 */
package ink.woda.laotie.listener;

public interface LabClickCallBackListener {
    public void callBack(String str);
}
