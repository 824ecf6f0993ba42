/*
 * Action-sheet item listener that carries a fragment, an ActionSheetDialog and an int type fixed
 * at creation; each item click is forwarded to the fragment's onUploadSourceChosen with those
 * three values first, then the parent, view, position and id from the click.
 */
package ink.woda.laotie.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

final class UploadPhotoFromTypeItemClick implements OnOperItemClickL {
    private final MoneyNewHelperFragment fragment;
    private final ActionSheetDialog dialog;
    /**
     * Captured at creation because onOperItemClick's own parameters carry no such value.
     */
    private final int type;
    private UploadPhotoFromTypeItemClick(MoneyNewHelperFragment fragment,ActionSheetDialog dialog,int type) { this.fragment=fragment;this.dialog=dialog;this.type=type; }

    private static OnOperItemClickL getLambda(MoneyNewHelperFragment fragment,ActionSheetDialog dialog,int type) { return new UploadPhotoFromTypeItemClick(fragment,dialog,type); }

    public static OnOperItemClickL create(MoneyNewHelperFragment fragment,ActionSheetDialog dialog,int type) { return new UploadPhotoFromTypeItemClick(fragment,dialog,type); }

    @Override
    public void onOperItemClick(AdapterView<?> parent,View view,int position,long id) {
        fragment.onUploadSourceChosen(dialog, type, parent, view, position, id);
    }
}
