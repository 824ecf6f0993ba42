/*
 * Copies a TextView's trimmed text to the system clipboard as plain text labeled "text", then
 * shows a toast.
 */
package ink.woda.laotie.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

public class ClipboardCopyUtils {

    private ClipboardCopyUtils(){

    }

    public static void copy(TextView textView, Context context){
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(
                Context.CLIPBOARD_SERVICE); //获取剪贴板管理器：
        // Trimming drops leading and trailing whitespace before copying; empty text still replaces
        // the clipboard.
        String text = textView.getText().toString().trim();
        ClipData cd = ClipData.newPlainText("text", text);
        // 放入剪贴板
        clipboard.setPrimaryClip(cd);
        RunUIToastUtils.setToast("已复制到粘贴板");
    }
}
