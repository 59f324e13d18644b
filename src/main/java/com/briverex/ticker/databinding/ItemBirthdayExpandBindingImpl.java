/*
 * Renders a Moment into the birthday item's views and keeps them in step with later changes.
 * setMoment, and property notifications from the observed Moment, only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings then takes and clears those bits under the lock and refreshes
 * just the views that depend on them. Bit 0x4 means a full refresh, bit 0x1 a new Moment, and bit
 * 0x2 a note change, which touches only noteText. Bits 0x8 and 0x10 are added inside
 * executeBindings to choose how progressText is built.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.enums.MomentType;
import com.briverex.ticker.util.ext.MomentExtKt;

public class ItemBirthdayExpandBindingImpl extends ItemBirthdayExpandBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps views that carry only an id to their slots in the bindings array, here 6 to 10; slots 0
   * to 5 hold the views found by their binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.card_moment, 6);
    sViewsWithIds.put(R.id.media_background, 7);
    sViewsWithIds.put(R.id.iv_share, 8);
    sViewsWithIds.put(R.id.iv_collapse, 9);
    sViewsWithIds.put(R.id.linear_name, 10);
  }

  public ItemBirthdayExpandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover the six tagged views plus the five id-only views listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemBirthdayExpandBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the Moment, which setMoment registers
    // through updateRegistration(0, ...).
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[6]
        , (com.briverex.ticker.ui.text.CountdownView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[10]
        , (com.briverex.ticker.ui.MediaStyleBackground) bindings[7]
        , (com.briverex.ticker.ui.StateEasySwipeLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the binding tags that were used to locate these views while mapping.
    this.countdown.setTag(null);
    this.swipeLayout.setTag(null);
    this.typeText.setTag(null);
    this.progressText.setTag(null);
    this.dateText.setTag(null);
    this.noteText.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass fills every bound view even if no Moment has
    // been set yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs: bit 0x4 alone is enough to pass both the 0x7 and 0x5 checks in
      // executeBindings.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left from a change not yet applied counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 45 is recognised; for any other id nothing is stored and false is returned.
    if (45 == variableId) {
      setMoment((com.briverex.ticker.bean.Moment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
    // Moves the slot-0 observer from the previous Moment to this one, so this Moment's later
    // property changes reach onFieldChange.
    updateRegistration(0, Moment);
    this.mMoment = Moment;
    synchronized(this) {
      // Bit 0x1 forces the whole Moment-dependent group, including the type, date and progress
      // texts, to be recomputed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only observed object; a change reported for any other slot returns false and
    // queues nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
    // Field id 0 reports that any property may have changed, so it is treated like a new Moment.
    // Id 49 sets only the note bit. Any other id returns false, and no rebind follows.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 49) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change flagged while this pass runs stays
    // set for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.briverex.ticker.bean.Moment moment = mMoment;
    java.lang.String momentAnniversaryMomentString = null;
    java.lang.String momentNote = null;
    java.lang.String formatDateMomentTrueFalseFalseFalseString = null;
    boolean momentTypeTimeProgress = false;
    MomentType momentType = null;
    java.lang.String dateRangeTextMomentString = null;
    java.lang.String progressTextValue = null;

    if ((dirtyFlags & 0x7L) != 0) {
      // The note is read when any of bits 0x1, 0x2 or 0x4 is set, because noteText is the only
      // view a note-only change affects.
      if (moment != null) {
        // read moment.note
        momentNote = moment.getNote();
      }
      // The type and the texts derived from it are recomputed only for a new Moment or a full
      // refresh, not for a note change.
      if ((dirtyFlags & 0x5L) != 0) {
        if (moment != null) {
          // read moment.type
          momentType = moment.getType();
        }
        // read getAnniversaryText(moment, true, false)
        momentAnniversaryMomentString = MomentExtKt.getAnniversaryText(moment, true, false);

        // read (moment.type == TIME_PROGRESS)
        momentTypeTimeProgress = momentType == MomentType.TIME_PROGRESS;
        // Exactly one progress source is chosen. For example, dirtyFlags 0x1 with type
        // TIME_PROGRESS becomes 0x11, so getDateRangeText runs and formatDate is skipped. A null
        // Moment gives a null type and takes the formatDate branch.
        if (momentTypeTimeProgress) {
          dirtyFlags |= 0x10L;
        }
        else {
          dirtyFlags |= 0x8L;
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      formatDateMomentTrueFalseFalseFalseString = MomentExtKt.formatDate(moment, true, false, false, false);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      dateRangeTextMomentString = MomentExtKt.getDateRangeText(moment);
    }
    // Same condition as the type block, so momentTypeTimeProgress and the two strings used here
    // are the ones computed in this pass.
    if ((dirtyFlags & 0x5L) != 0) {
      // read (moment.type == TIME_PROGRESS) ? dateRangeText : formatDate(moment, true, false, false, false)
      progressTextValue = momentTypeTimeProgress ? dateRangeTextMomentString : formatDateMomentTrueFalseFalseFalseString;

      BindingAdapters.setCountdownMoment(this.countdown, moment);
      BindingAdapters.setText(this.typeText, momentAnniversaryMomentString);
      TextViewBindingAdapter.setText(this.progressText, progressTextValue);
      BindingAdapters.setMomentText(this.dateText, moment);
    }
    // With dirtyFlags of only 0x2, this is the only call that runs, and the other four views keep
    // their current values.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setText(this.noteText, momentNote);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): moment
      flag 1 (0x2L): moment.note
      flag 2 (0x4L): null
      flag 3 (0x8L): moment.type != TIME_PROGRESS
      flag 4 (0x10L): moment.type == TIME_PROGRESS
    flag mapping end*/
}
