/*
 * Drives the search screen under Robolectric against the test backend. open() starts the main
 * screen, waits until the cached job list holds five entries and both tag sections have drawn,
 * then follows the search-box click into the search activity. Tests search by typing a word or
 * tapping a tag. results() reads the result list by forcing a layout, and texts() reads tag and
 * history rows. setUp clears the shared AppDataInstance, so each open() waits on a freshly loaded
 * job list rather than one left by an earlier test.
 */
package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.utils.AppDataInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        AppDataInstance.appDataInstance = null; // a fresh process: no cached jobs
    }

    /**
     * Collects the text of every visible, non-empty TextView under v, v included, depth-first in
     * child order. Hidden or empty labels are skipped, so an empty history section yields an empty
     * list rather than blank strings.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        // The instanceof check sits in the loop condition, so a leaf view ends the loop at once
        // without a bad cast.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** Opens search from the home tab's search box, once the home list (what search looks in) and the hot tags are in. */
    static SearchActivity open() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Search looks through this cached list, so searching before all five entries are in would
        // match fewer jobs than the assertions expect.
        Backend.await(() -> AppDataInstance.getAppDataInstance().getRecruitInfos().size() == 5);
        main.findViewById(R.id.search_edit).performClick();
        // Backend.next returns the SearchActivity that the click started from main.
        SearchActivity search = Backend.next(main);
        // Both tag sections fill asynchronously, so the wait needs one known tag to appear in each
        // section.
        Backend.await(() -> texts(search.findViewById(R.id.linear_for_lab)).contains("包吃住")
                && texts(search.findViewById(R.id.linear_for_company)).contains("立达电子"));
        return search;
    }

    static void search(SearchActivity a, String word) {
        EditText box = a.findViewById(R.id.search_edit);
        box.setText(word);
        // Firing IME_ACTION_SEARCH runs the same handler as the keyboard's search key. Setting the
        // text alone starts no search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Taps the tag that shows this text. */
    static void tap(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            tap(((ViewGroup) v).getChildAt(i), text);
        }
    }

    /** The job names of the results, in the order shown. */
    static List<String> results(SearchActivity a) {
        RecyclerView list = a.findViewById(R.id.search_list);
        // A RecyclerView creates no child rows until it is measured and laid out. An exact 720 by
        // 6000 pixel frame is tall enough for the at most five results here, so getChildCount
        // equals the result count instead of zero.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 6000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's company_name view holds the job name shown for that result.
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.company_name)).getText().toString());
        }
        return names;
    }

    /**
     * Sorts a copy, so the caller's list is left untouched even when it is a fixed-size
     * Arrays.asList.
     */
    static List<String> sorted(List<String> names) {
        List<String> out = new ArrayList<>(names);
        Collections.sort(out);
        return out;
    }

    @Test
    public void searchingAWordListsTheMatchingJobsAndKeepsTheWord() throws Exception {
        SearchActivity a = open();
        search(a, "电子");
        assertEquals(View.VISIBLE, a.findViewById(R.id.search_rela).getVisibility());
        // Only the set of matching jobs is checked here, not their order.
        assertEquals(sorted(Arrays.asList("立达电子普工", "立达电子质检员")), sorted(results(a)));

        a.findViewById(R.id.back).performClick(); // back to the tags, the word now in the history
        assertEquals(View.GONE, a.findViewById(R.id.search_rela).getVisibility());
        assertEquals(Collections.singletonList("电子"), texts(a.findViewById(R.id.linear_for_history)));
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void hotTagsAndFamousFirmsSearchWhenTapped() throws Exception {
        SearchActivity a = open();
        tap(a.findViewById(R.id.linear_for_lab), "周结");
        // Three jobs carry the tapped tag. They are compared sorted, since a tag search fixes no
        // order.
        assertEquals(sorted(Arrays.asList("立达电子普工", "华信精密操作工", "顺通物流分拣员")), sorted(results(a)));
        a.findViewById(R.id.back).performClick();
        tap(a.findViewById(R.id.linear_for_company), "华信精密");
        assertEquals(Collections.singletonList("华信精密操作工"), results(a));
        a.findViewById(R.id.back).performClick();
        // History keeps entries in the order they were searched, oldest first.
        assertEquals(Arrays.asList("周结", "华信精密"), texts(a.findViewById(R.id.linear_for_history)));
    }

    @Test
    public void filtersNarrowAndSortTheResults() throws Exception {
        SearchActivity a = open();
        a.findViewById(R.id.text_go_search).performClick(); // an empty box searches everything
        a.findViewById(R.id.high_to_low).performClick();
        // high_to_low fixes the order, so this list is compared exactly as shown.
        assertEquals(Arrays.asList("顺通物流分拣员", "立达电子普工", "佳禾食品包装工", "华信精密操作工", "立达电子质检员"), results(a));

        a.findViewById(R.id.linear_sift).performClick();
        a.findViewById(R.id.just_see_week_money).performClick();
        a.findViewById(R.id.confirm).performClick();
        // The weekly-pay filter drops two jobs and keeps the rest in the same pay order as above.
        assertEquals(Arrays.asList("顺通物流分拣员", "立达电子普工", "华信精密操作工"), results(a));

        a.findViewById(R.id.linear_sift).performClick();
        a.findViewById(R.id.area_two).performClick(); // 昆山
        // Tapping the backdrop applies the area choice just as confirm does; only the 昆山
        // weekly-pay job is left.
        a.findViewById(R.id.black_rela).performClick();
        assertEquals(Collections.singletonList("立达电子普工"), results(a));

        a.findViewById(R.id.linear_sift).performClick();
        a.findViewById(R.id.area_one).performClick(); // 上海 instead: no weekly-pay job there
        // Tapping area_two again unselects it, so only area_one remains chosen.
        a.findViewById(R.id.area_two).performClick();
        a.findViewById(R.id.confirm).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.show_if_empty).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.sift_data).getVisibility()); // the filters stay at hand

        a.findViewById(R.id.linear_sift).performClick();
        a.findViewById(R.id.reset).performClick();
        a.findViewById(R.id.confirm).performClick();
        // Reset clears both the weekly-pay and the area filters, so all five jobs come back.
        assertEquals(5, results(a).size());
    }

    @Test
    public void aSearchWithoutResultsSaysSoAndHistoryCanBeCleared() throws Exception {
        SearchActivity a = open();
        search(a, "保安");
        assertEquals(View.VISIBLE, a.findViewById(R.id.show_if_empty).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.search_rela).getVisibility());
        // With no results at all, the list and the filter bar are both hidden. An empty filtered
        // result instead keeps sift_data visible.
        assertEquals(View.GONE, a.findViewById(R.id.sift_data).getVisibility());

        a.findViewById(R.id.clear_search_content).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.show_if_empty).getVisibility());
        a.findViewById(R.id.back).performClick(); // leaves the page: no results are open
        assertTrue(a.isFinishing());

        SearchActivity again = open();
        // The history outlives the finished activity and shows again in a newly opened one.
        assertEquals(Collections.singletonList("保安"), texts(again.findViewById(R.id.linear_for_history)));
        again.findViewById(R.id.clear_history).performClick();
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.linear_for_history)).getChildCount());
        // A third open() shows the cleared history stays cleared.
        assertEquals(0, ((ViewGroup) open().findViewById(R.id.linear_for_history)).getChildCount());
    }
}
