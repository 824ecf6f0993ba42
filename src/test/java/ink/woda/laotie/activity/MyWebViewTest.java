/*
 * Checks the web page screen, opened directly with the URL, originPage, recruitId and recruitName
 * extras it reads. The originPage extra decides whether the ask bar shows. Its tap opens the ask
 * screen, which posts a question tagged with the job's id. The stored question is read back
 * through the SDK's QA module to confirm what the server saved.
 */
package ink.woda.laotie.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import ink.woda.laotie.Backend;
import ink.woda.laotie.R;
import ink.woda.laotie.bean.QaItemBean;
import ink.woda.laotie.bean.QaListBean;
import ink.woda.laotie.core.sdk.WoDaSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web page with its ask bar; nothing in the code opens it yet, so it starts with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class MyWebViewTest {

    /**
     * Robolectric's WebView loads nothing over the network; it only records the URL, which is what
     * the first test checks.
     */
    private static final String PAGE = "http://static.example/factory/101.html";

    private static MyWebView open(String originPage) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("URL", PAGE).putExtra("originPage", originPage)
                .putExtra("recruitId", 101).putExtra("recruitName", "立达电子普工");
        return Robolectric.buildActivity(MyWebView.class, intent).setup().get();
    }

    @Test
    public void pageFromJobDetailShowsTheAskBarWhichSendsAQuestion() throws Exception {
        Backend.login("13528280004");
        MyWebView page = open("JobDetailActivity");
        assertEquals(PAGE, shadowOf((WebView) page.findViewById(R.id.my_webview)).getLastLoadedUrl());
        assertEquals("工厂百事通", ((TextView) page.findViewById(R.id.wd_tool_bar_title)).getText().toString());
        page.findViewById(R.id.go_to_ask).performClick();

        AskQuestionInBar ask = Backend.next(page);
        assertEquals("立达电子普工", ((TextView) ask.findViewById(R.id.wd_tool_bar_title)).getText().toString());
        // tag_two is the tag that comes back as talkType 2.
        ask.findViewById(R.id.tag_two).performClick();
        ((EditText) ask.findViewById(R.id.qusetion_edit)).setText("宿舍几人一间？");
        ask.findViewById(R.id.wd_tool_bar_right).performClick();
        Backend.await(ask::isFinishing);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());

        QaListBean[] list = {null};
        // Reads back through the SDK and checks the first record returned.
        WoDaSdk.getInstance().getQaModule().getQaListAll(1, 1, 0, (code, desc, data) -> list[0] = (QaListBean) data);
        Backend.await(() -> list[0] != null);
        QaItemBean stored = list[0].getRecordList().get(0);
        assertEquals("宿舍几人一间？", stored.getQuestion());
        assertEquals("2", stored.getTalkType());
        assertEquals(101, stored.getRecruitID());
    }

    @Test
    public void askBarHiddenFromMoneyHelperAndEmptyQuestionsRefused() throws Exception {
        Backend.login("13528280005");
        MyWebView page = open("MoneyNewHelperFragment");
        assertEquals(View.GONE, page.findViewById(R.id.go_to_ask).getVisibility());

        // Built directly with only recruitId; a question of spaces only is refused as empty.
        AskQuestionInBar ask = Robolectric.buildActivity(AskQuestionInBar.class, new Intent().putExtra("recruitId", 101)).setup().get();
        ((EditText) ask.findViewById(R.id.qusetion_edit)).setText("   ");
        ask.findViewById(R.id.wd_tool_bar_right).performClick();
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入提问内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
    }

    @Test
    public void loggedOutQuestionGoesToLogin() throws Exception {
        MyWebView page = open("JobDetailActivity");
        assertTrue(page.findViewById(R.id.go_to_ask).isShown());
        page.findViewById(R.id.go_to_ask).performClick();
        AskQuestionInBar ask = Backend.next(page);
        ((EditText) ask.findViewById(R.id.qusetion_edit)).setText("工资怎么发？");
        ask.findViewById(R.id.wd_tool_bar_right).performClick();
        // When logged out, sending starts the login screen in place of posting the question.
        assertEquals(LoginAcitivity.class.getName(), shadowOf(ask).getNextStartedActivity().getComponent().getClassName());
    }
}
