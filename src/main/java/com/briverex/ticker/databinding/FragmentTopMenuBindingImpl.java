/*
 * Wires the top menu's five icons to a DetailViewModel. When the model is set or everything is
 * invalidated, a rebind reads one color and one drawable from it and applies them to every icon.
 * Dirty bits record why a pass is due: 0x2 for a new model and 0x4 for invalidateAll.
 * executeBindings acts when either bit of the 0x6 mask is set. No views are found by id;
 * mapBindings locates the six tagged views, and the constructor assigns them by slot.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.briverex.ticker.ui.moment.DetailViewModel;

public class FragmentTopMenuBindingImpl extends FragmentTopMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentTopMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: the container at 0 and the five icons at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTopMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not in field order: iconTwo comes from slot 5, iconThree from slot 2,
        // iconFour from slot 4 and iconFive from slot 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.iconFour.setTag(null);
        this.iconFive.setTag(null);
        // Tags on all six views are cleared once they are mapped, then setRootTag records this
        // binding on root.
        this.menuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It falls inside the 0x6 mask that executeBindings
                // tests, so the first pass applies the model values.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This binding answers to ids 22 and 27, routing them to setViewModel and setMenuIndex.
        // Any other id leaves the value unused and returns false.
        if (22 == variableId) {
            // The value is cast without a check, so a value that is not a DetailViewModel throws
            // ClassCastException.
            setViewModel((DetailViewModel) variable);
        }
        else if (27 == variableId) {
            setMenuIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model change. notifyPropertyChanged then tells listeners of
            // property 22, and requestRebind schedules a pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setMenuIndex(@Nullable Integer MenuIndex) {
        this.menuIndex = MenuIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so one pass uses a single model even if
        // setViewModel runs meanwhile.
        DetailViewModel viewModel = this.viewModel;
        // These zero defaults stay in place when the model is null, so the icons still receive
        // color 0 and drawable 0.
        int viewModelSelectedDrawable = 0;
        int viewModelNormalColor = 0;

        // For example, after setViewModel alone dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the
        // values are read. With no bits set, 0 & 0x6 = 0 and the views are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelNormalColor = viewModel.getNormalColor();
                viewModelSelectedDrawable = viewModel.getSelectedDrawable();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setBackgroundTintList exists from API 21 on, so older builds skip the tint but still
            // get the drawable below.
            if (getBuildSdkInt() >= 21) {
                // api target 21
                this.iconOne.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelNormalColor));
                this.iconTwo.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelNormalColor));
                this.iconThree.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelNormalColor));
                this.iconFour.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelNormalColor));
                this.iconFive.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelNormalColor));
            }
            // Every icon receives the same drawable value; none of these calls depends on
            // menuIndex.
            BindingAdapters.setDrawable(this.iconOne, viewModelSelectedDrawable);
            BindingAdapters.setDrawable(this.iconTwo, viewModelSelectedDrawable);
            BindingAdapters.setDrawable(this.iconThree, viewModelSelectedDrawable);
            BindingAdapters.setDrawable(this.iconFour, viewModelSelectedDrawable);
            BindingAdapters.setDrawable(this.iconFive, viewModelSelectedDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
