/*
 * Enables or disables a button according to whether registered EditText and TextView fields hold
 * text. Each getInstance call yields a new instance configured through chained setters, and build
 * comes last: it disables the button and attaches a TextWatcher to every view registered so far.
 * After a change, an empty changed view disables the button at once; otherwise both lists are
 * rescanned into editTag and textTag and combined by type, where 0 needs every field filled and 1
 * needs either all edit texts or all text views filled.
 */
package ink.woda.laotie.utils;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BtnToTextListenerUtils {

    private Button btn;

    // 监听的类型 0表示同时都满足可给按钮赋可到状态;1表示，满足其中一项button就可为可到状态;默认为0
    private int type = 0;

    /**
     * Resource ids where 0 means unset; colors take priority over drawables when both are set.
     */
    private int ableResColorId;
    private int unableResColorId ;
    private int ableDrawableId ;
    private int unableDrawableId ;

    private List<EditText> editTextList = new ArrayList<>();
    private List<TextView> textViewList = new ArrayList<>();

    /**
     * Results of the last scan; they start false and are refreshed only by the traversal methods.
     */
    private boolean editTag = false;
    private boolean textTag = false;

    private BtnToTextListenerUtils() {}

    /**
     * Returns a new builder each time, not a shared instance, so each button gets its own state.
     */
    public static BtnToTextListenerUtils getInstance() {
        return new BtnToTextListenerUtils();
    }


    // 操作Button
    public BtnToTextListenerUtils setBtn(Button button) {
        this.btn = button;
        return this;
    }

    // editText
    public BtnToTextListenerUtils addEditView(EditText editText) {
        this.editTextList.add(editText);
        return this;
    }

    //  TextView
    public BtnToTextListenerUtils addTextView(TextView textView) {
        this.textViewList.add(textView);
        return this;
    }

    /**
     * The button must be set first, since disabling it here dereferences btn.
     */
    public void build(){

        // 置空操作按钮背景状态
        setBtnUnavailable();
        //设置监听类型
        setWatcherType();
    }

    /**
     * 针对 动态添加的 edittext 进行监听
     */
    private void setWatcherType() {
        //添加监听
        addEdittextListener();
        //添加监听
        addTextViewListener();
    }

    /**添加监听**/
    private void addEdittextListener() {
        if (editTextList.size() > 0){
            for (int i = 0 ; i < editTextList.size() ; i ++){
                editTextList.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An empty changed field disables the button directly, even with type 1;
                        // otherwise both lists are rescanned because the tags reflect every field.
                        if (s.length() == 0){
                            setBtnUnavailable();
                        }else {

                            // 遍历edittext
                            traversalTextViewList();

                            // Text views are scanned before edit texts; the order does not matter
                            // since each scan writes only its own tag.
                            traversalEditTextList();

                            checkListStateWithType();
                        }
                    }
                });

            }
        }
    }

    /**监测集合的状态  目前 不管那种情况  都判空比较**/
    private void checkListStateWithType() {
        if (type == 0 ){
            checkListStateZero();
        }else if(type == 1){
            checkListStateOne();
        }
    }
    /**添加监听**/
    private void addTextViewListener() {
        if (textViewList.size() > 0){
            for (int i = 0 ; i < textViewList.size() ; i ++){
                textViewList.get(i).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Mirrors the edit-text watcher, so a change to either kind of view
                        // triggers the same evaluation.
                        if (s.length() == 0){
                            setBtnUnavailable();
                        }else {

                            // 遍历edittext
                            traversalTextViewList();
                            traversalEditTextList();

                            checkListStateWithType();
                        }
                    }
                });

            }
        }
    }
    /**遍历textViewList 的长度**/
    private void traversalTextViewList() {
        // Stops at the first empty view with false; an empty list leaves textTag at its previous
        // value. Example: texts "a", "", "b" give false.
        for (int j = 0; j < textViewList.size(); j++) {
            if (textViewList.get(j).getText().length() == 0) {
                textTag = false;
                break;
            } else {
                textTag = true;
            }
        }
    }
    /**遍历editTextList 的长度**/
    private void traversalEditTextList() {
        // Same rule as the text-view scan: true only when every edit text has a length above zero.
        for (int j = 0; j < editTextList.size(); j++) {
            if (editTextList.get(j).getText().length() == 0) {
                editTag = false;
                break;
            } else {
                editTag = true;
            }
        }
    }

    ////判空比较的类型   0 全都不为空 才设置为true
    private void checkListStateZero() {
        // Lists with no views are skipped so their unset tag cannot block the result; with both
        // lists empty nothing changes.
        if (editTextList.size() > 0 && textViewList.size() == 0) {
            checkBtn(editTag);
        } else if (editTextList.size() == 0 && textViewList.size() > 0) {
            checkBtn(textTag);
        } else if (editTextList.size() > 0 && textViewList.size() > 0) {
            checkBtn(editTag & textTag);
        }
    }
    //1 有一个就可以
    private void checkListStateOne() {
        if (editTextList.size() > 0 && textViewList.size() == 0) {
            checkBtn(editTag);
        } else if (editTextList.size() == 0 && textViewList.size() > 0) {
            checkBtn(textTag);
        } else if (editTextList.size() > 0 && textViewList.size() > 0) {
            // Example: all edit texts filled but one text view empty gives true || false, which
            // enables the button.
            checkBtn(editTag || textTag);
        }
    }

    /**判断是否可以让操作按钮 可点**/
    private void checkBtn(boolean tag) {
        if (tag) {
            setBtnAvailable();
        } else {
            setBtnUnavailable();
        }
    }
    /**设置button 可点击状态**/
    private void setBtnAvailable() {
        // 设置字体
        btn.setEnabled(true);
        // Enabled text is opaque white; the disabled state uses the same white with alpha 0x44.
        btn.setTextColor(0xFFFFFFFF);
        //设置背景
        if (ableResColorId != 0){
            // Color ids are resolved against AppManager's current activity; with neither id set,
            // the background is left as it was.
            btn.setBackgroundColor(ContextCompat.getColor(AppManager.getAppManager().currentActivity(), ableResColorId));
        }else if (ableDrawableId != 0){
            btn.setBackgroundResource(ableDrawableId);
        }

    }

    /**设置button 不可点击状态**/
    private void setBtnUnavailable() {
        //设置字体
        btn.setEnabled(false);
        btn.setTextColor(0x44ffffff);
        //设置背景

        if (unableResColorId != 0){
            btn.setBackgroundColor(ContextCompat.getColor(AppManager.getAppManager().currentActivity(), unableResColorId));
        }else if (unableDrawableId != 0){
            btn.setBackgroundResource(unableDrawableId);
        }else {
            // Without either disabled resource, a fixed light gray background is applied.
            btn.setBackgroundColor(0xffE9EBEC);
        }
    }




    public BtnToTextListenerUtils setBtnAbleColorBG(@ColorRes int ableResColorId) {
        this.ableResColorId = ableResColorId;
        return this;
    }

    public BtnToTextListenerUtils setBtnUnableColorBG(@ColorRes int unableResColorId) {
        this.unableResColorId = unableResColorId;
        return this;
    }

    public BtnToTextListenerUtils setBtnAbleDrawBG(@DrawableRes int ableResColorId) {
        this.ableDrawableId = ableResColorId;
        return this;
    }

    public BtnToTextListenerUtils setBtnUnableDrawBG(@DrawableRes int unableResColorId) {
        this.unableDrawableId = unableResColorId;
        return this;
    }

    /**
     * Read at each text change rather than at build, so changing it later affects the next
     * evaluation.
     */
    public BtnToTextListenerUtils setType(int type) {
        this.type = type;
        return this;
    }
}
