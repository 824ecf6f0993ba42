/*
 * Lets an item report whether it shows a suspension header, and its tag.
 */
package ink.woda.laotie.view.indexlib.suspension;

public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
