/*
 * Holds one fixed, ordered list of six tab entries built when the class loads; getSelected hands
 * the same mutable list to every caller, so any change is shared.
 */
package ink.woda.laotie.view;

import java.util.ArrayList;
import java.util.List;

public class HTabDb {
    private static final List<HTab> Selected = new ArrayList<>();

    static {

        Selected.add(new HTab("全部"));
        Selected.add(new HTab("周薪薪"));
        Selected.add(new HTab("合同工"));
        Selected.add(new HTab("暑期工"));
        Selected.add(new HTab("小时工"));
        Selected.add(new HTab("技术工"));

    }

    public static List<HTab> getSelected() {
        return Selected;
    }
}
