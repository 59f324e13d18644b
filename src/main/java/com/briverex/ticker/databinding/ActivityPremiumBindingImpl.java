/*
 * Binds the premium screen. It resolves a NestedScrollView root and 33 child views into a 34-slot
 * array, and binds one nullable Boolean, premium, to imgPremium through
 * BindingAdapters.setPremium. setVariable routes id 36 to setPremium, which stores the value, sets
 * dirty bit 0x1, notifies listeners and requests a rebind. invalidateAll sets bit 0x2 instead.
 * executeBindings copies and clears the flags under the lock, and reapplies the adapter when
 * either bit is set.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * imgPremium, slot 1, is absent from this id map, yet it is read from bindings[1] and has its
   * tag cleared, so mapBindings locates it by tag rather than by id. The other views occupy slots
   * 2 to 33.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final NestedScrollView rootLayout;

  /**
   * Bit 0x1 marks a new premium value and bit 0x2 a full invalidation. The initial -1 has both
   * set.
   */
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_info, 2);
    sViewsWithIds.put(R.id.img_avatar, 3);
    sViewsWithIds.put(R.id.img_close, 4);
    sViewsWithIds.put(R.id.list_plans, 5);
    sViewsWithIds.put(R.id.btn_upgrade, 6);
    sViewsWithIds.put(R.id.textView5, 7);
    sViewsWithIds.put(R.id.view2, 8);
    sViewsWithIds.put(R.id.linearLayout8, 9);
    sViewsWithIds.put(R.id.img_unlimit_count, 10);
    sViewsWithIds.put(R.id.tv_unlimited, 11);
    sViewsWithIds.put(R.id.img_ad, 12);
    sViewsWithIds.put(R.id.tv_ad, 13);
    sViewsWithIds.put(R.id.layout_lock_screen, 14);
    sViewsWithIds.put(R.id.img_lock_screen, 15);
    sViewsWithIds.put(R.id.tv_lockscreen, 16);
    sViewsWithIds.put(R.id.layout_calendar, 17);
    sViewsWithIds.put(R.id.img_calendar, 18);
    sViewsWithIds.put(R.id.tv_calendar, 19);
    sViewsWithIds.put(R.id.layout_ics, 20);
    sViewsWithIds.put(R.id.img_ics, 21);
    sViewsWithIds.put(R.id.tv_ics, 22);
    sViewsWithIds.put(R.id.layout_overlap_window, 23);
    sViewsWithIds.put(R.id.img_overlap, 24);
    sViewsWithIds.put(R.id.tv_overlap, 25);
    sViewsWithIds.put(R.id.img_custom_bg, 26);
    sViewsWithIds.put(R.id.tv_custom_bg, 27);
    sViewsWithIds.put(R.id.img_widget, 28);
    sViewsWithIds.put(R.id.tv_widget, 29);
    sViewsWithIds.put(R.id.img_apple, 30);
    sViewsWithIds.put(R.id.tv_apple, 31);
    sViewsWithIds.put(R.id.img_developing, 32);
    sViewsWithIds.put(R.id.tv_developing, 33);
  }

  public ActivityPremiumBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private ActivityPremiumBindingImpl(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // Arguments follow the parent constructor's order, not slot order. Each index must match that
    // view's slot above; for example, btn_upgrade is 6 and view2 is 8.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[28]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[23]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[29]
        , (android.view.View) bindings[8]
        );
    // Clears the lookup tags on imgPremium and the root. setRootTag then stores this binding on
    // root.
    this.imgPremium.setTag(null);
    this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Uses its own bit, 0x2, for a full refresh, but executeBindings tests it together with 0x1
      // through mask 0x3, so both lead to the same adapter call.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // 36 is the only id accepted. Any other id leaves the binding unchanged and makes the method
    // return false.
    if (36 == variableId) {
      setPremium((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPremium(@Nullable final java.lang.Boolean Premium) {
    // The value is stored before the lock is taken, then bit 0x1 is set. Null is accepted here and
    // later unboxed to false.
    this.mPremium = Premium;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // notifyPropertyChanged informs registered property callbacks, and requestRebind schedules
    // executeBindings for the new value.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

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
    // Copies and zeroes the flags in one locked step. A setPremium arriving after this block sets
    // its bit again and gets its own pass rather than being erased.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean premium = this.mPremium;
    boolean premiumBoolean = false;
    // Worked case: after setPremium(null), dirtyFlags is 0x1. Since 0x1 & 0x3 is nonzero,
    // safeUnbox turns null into false, and BindingAdapters.setPremium receives imgPremium and
    // false.
    if ((dirtyFlags & 0x3L) != 0) {
        premiumBoolean = androidx.databinding.ViewDataBinding.safeUnbox(premium);
    }
    // With neither bit of 0x3 set, the adapter is skipped, so a pass with no changes leaves
    // imgPremium untouched.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingAdapters.setPremium(this.imgPremium, premiumBoolean);
    }
  }
}
