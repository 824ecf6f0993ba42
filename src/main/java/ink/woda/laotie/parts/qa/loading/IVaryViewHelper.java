/*
 * Declares getting a view and context, inflating a layout id, showing a layout and restoring the
 * view.
 */
package ink.woda.laotie.parts.qa.loading;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {

    View getView();

    Context getContext();

    View inflate(int layoutId);

    void showLayout(View view);

    void restoreView();

    View getCurrentLayout();

}
