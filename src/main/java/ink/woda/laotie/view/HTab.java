package ink.woda.laotie.view;

/**
 * One job-type tab: the name shown on it.
 */
public class HTab {

    private final String name;

    public HTab(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
