/*
 * Callback interface with one no-argument method, onbackForward, returning nothing.
 */
package ink.woda.laotie.listener;

public interface FragmentBackListener {
    public  void onbackForward();
}
