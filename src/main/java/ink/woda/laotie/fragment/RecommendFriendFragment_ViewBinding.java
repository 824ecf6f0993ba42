/*
 * Connects a RecommendFriendFragment's views to its fields and click handler. The constructor
 * looks up two input fields, a button and a row, and sets the fragment's fields. It attaches
 * debounced click listeners to the button and the row. unbind later clears both the fields and the
 * listeners.
 */
package ink.woda.laotie.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ink.woda.laotie.R;

public class RecommendFriendFragment_ViewBinding implements Unbinder {
  private RecommendFriendFragment target;

  /**
   * Kept so unbind can detach this view's click listener.
   */
  private View viewBtnAddFriend;

  private View viewRlAddBookList;

  @UiThread
  public RecommendFriendFragment_ViewBinding(final RecommendFriendFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the view is missing from source or is not an EditText; the quoted
    // string only names the field in that error.
    target.edInputFriendName = Utils.findRequiredViewAsType(source, R.id.ed_input_friend_name, "field 'edInputFriendName'", EditText.class);
    target.edInputFriendPhone = Utils.findRequiredViewAsType(source, R.id.ed_input_friend_phone, "field 'edInputFriendPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_friend, "field 'btnAddFriend' and method 'onViewClicked'");
    target.btnAddFriend = Utils.castView(view, R.id.btn_add_friend, "field 'btnAddFriend'", Button.class);
    viewBtnAddFriend = view;
    // A debounced listener ignores further clicks until the main thread runs its re-enable step,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_book_list, "field 'rlAddBookList' and method 'onViewClicked'");
    target.rlAddBookList = Utils.castView(view, R.id.rl_add_book_list, "field 'rlAddBookList'", RelativeLayout.class);
    viewRlAddBookList = view;
    // Both views call the same onViewClicked, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendFriendFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edInputFriendName = null;
    target.edInputFriendPhone = null;
    target.btnAddFriend = null;
    target.rlAddBookList = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment they captured.
    viewBtnAddFriend.setOnClickListener(null);
    viewBtnAddFriend = null;
    viewRlAddBookList.setOnClickListener(null);
    viewRlAddBookList = null;
  }
}
