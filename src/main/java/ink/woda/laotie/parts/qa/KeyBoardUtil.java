package ink.woda.laotie.parts.qa;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘 open and close.
 */
public class KeyBoardUtil {
    private static final long HIDE_DELAY_MS = 100;

    /**
     * status "open" shows the soft keyboard for editText; "close" hides it.
     */
    public static void KeyBoard(EditText editText, String status) {
        InputMethodManager imm = imm(editText);
        if ("open".equals(status)) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else if ("close".equals(status)) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void HideKeyboard(View view) {
        imm(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard a moment later, once the click that asked for it has been handled.
     */
    public static void TimerHideKeyboard(final View view) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                HideKeyboard(view);
            }
        }, HIDE_DELAY_MS);
    }

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
