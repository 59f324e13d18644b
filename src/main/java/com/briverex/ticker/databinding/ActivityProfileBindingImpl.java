/*
 * Binds the profile screen, whose root is a SwipeRefreshLayout. It maps that root and 23 children
 * into a 24-slot array, passes all of them to the parent, and makes one fixed call during the
 * binding pass: ViewExtensions.setSwipeRefresh with constant arguments. There are no variables and
 * no observed fields. That call therefore runs only when bit 0x1 is set, either by the initial
 * all-ones flags or by invalidateAll, which the constructor calls.
 */
package com.briverex.ticker.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;
import com.briverex.ticker.util.ext.ViewExtensions;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Children take slots 1 to 23 by id. Slot 0 is the SwipeRefreshLayout root, which is handed to
   * the parent as refreshLayout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 sets every bit, including 0x1, so the first executeBindings applies setSwipeRefresh even if
   * invalidateAll had not run.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_close, 1);
    sViewsWithIds.put(R.id.img_avatar, 2);
    sViewsWithIds.put(R.id.img_camera, 3);
    sViewsWithIds.put(R.id.img_edit_nick, 4);
    sViewsWithIds.put(R.id.tv_nick, 5);
    sViewsWithIds.put(R.id.ll_phone, 6);
    sViewsWithIds.put(R.id.img_phone, 7);
    sViewsWithIds.put(R.id.tv_phone, 8);
    sViewsWithIds.put(R.id.tv_unbind_phone, 9);
    sViewsWithIds.put(R.id.ll_wechat, 10);
    sViewsWithIds.put(R.id.img_wechat, 11);
    sViewsWithIds.put(R.id.tv_wechat, 12);
    sViewsWithIds.put(R.id.tv_unbind_wechat, 13);
    sViewsWithIds.put(R.id.ll_password, 14);
    sViewsWithIds.put(R.id.img_password, 15);
    sViewsWithIds.put(R.id.tv_password, 16);
    sViewsWithIds.put(R.id.ll_delete_account, 17);
    sViewsWithIds.put(R.id.ll_recycle_bin, 18);
    sViewsWithIds.put(R.id.img_recycle_bin, 19);
    sViewsWithIds.put(R.id.ll_sync, 20);
    sViewsWithIds.put(R.id.img_sync, 21);
    sViewsWithIds.put(R.id.tv_last_sync_at, 22);
    sViewsWithIds.put(R.id.ll_sign_out, 23);
  }

  public ActivityProfileBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private ActivityProfileBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // refreshLayout receives bindings[0], the root itself, so the root is both a public field and
    // the view that setRootTag marks. The other arguments follow the parent constructor's order,
    // not slot order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        );
    // Clears the root's lookup tag before setRootTag stores this binding there.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0x1 and schedules a pass, so setSwipeRefresh runs once that pass executes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the lock; they stay nonzero until executeBindings has taken them.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * No fields are observed, so changes elsewhere never re-trigger setSwipeRefresh; only
   * invalidateAll does.
   */
  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object,
      final int fieldId) {
    switch (localFieldId) {
    default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the flags under the lock, so an invalidateAll arriving after this block is
    // kept for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Trace: after construction dirtyFlags is 0x1, so the test passes and
    // setSwipeRefresh(refreshLayout, false, true, false, false) runs. A later pass with flags at 0
    // skips the call.
    if ((dirtyFlags & 0x1L) != 0) {
        ViewExtensions.setSwipeRefresh(this.refreshLayout, false, true, false, false);
    }
  }
}
