/*
 * Binds the moment-functions layout: five function buttons and their LinearLayout container take
 * their colours from a DetailViewModel. setViewModel raises a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the object lock, reads both colours once,
 * and applies them to every button and to the container's tint. A Moment can also be set, and its
 * changes mark bit 0x1, but only bits 0x2 and 0x4 lead to any view update.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.briverex.ticker.ui.moment.DetailViewModel;

@SuppressWarnings("deprecation")
public class FragmentMomentFunctionsBindingImpl extends FragmentMomentFunctionsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentMomentFunctionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the container and 1 to 5 are the buttons. With no id table or includes,
        // each view is found through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMomentFunctionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[5]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[2]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[3]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[1]
            , (com.briverex.ticker.ui.MomentFunctionButton) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.btnFunc1.setTag(null);
        this.btnFunc2.setTag(null);
        this.btnFunc3.setTag(null);
        this.btnFunc4.setTag(null);
        this.btnFunc5.setTag(null);
        this.functionsContainer.setTag(null);
        setRootTag(root);
        // Sets the all-dirty bit 0x4 so the first pass paints even without a view model, using
        // colour 0 for both the buttons and the background.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 45 goes to setMoment and 22 goes to setViewModel. Any other id returns false, which
        // tells the caller that this layout lacks that variable.
        if (45 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        }
        else if (22 == variableId) {
            setViewModel((DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mMoment.
        this.mMoment = Moment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMoment((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMoment(com.briverex.ticker.bean.Moment Moment, int fieldId) {
        // field id 0 stands for any property of the observed object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id that setVariable routes to setViewModel.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen in one locked step, so a setter running during
            // binding sets a fresh bit and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelButtonColor = 0;
        int viewModelBackgroundColor = 0;
           DetailViewModel viewModel = mViewModel;

        // 0x2: view model changed, 0x4: everything invalidated
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null view model both colours stay 0: setViewModel(null) sets 0x2, 0x2 &
                // 0x6 is nonzero, and every button gets colour 0.
                if (viewModel != null) {
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                    viewModelButtonColor = viewModel.getButtonColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setButtonColor(this.btnFunc1, viewModelButtonColor);
            BindingAdapters.setButtonColor(this.btnFunc2, viewModelButtonColor);
            BindingAdapters.setButtonColor(this.btnFunc3, viewModelButtonColor);
            BindingAdapters.setButtonColor(this.btnFunc4, viewModelButtonColor);
            BindingAdapters.setButtonColor(this.btnFunc5, viewModelButtonColor);
            // setBackgroundTintList exists only from API 21, so older builds leave the container
            // untinted while the buttons are still coloured.
            if (getBuildSdkInt() >= 21) {
                this.functionsContainer.setBackgroundTintList(Converters.convertColorToColorStateList(viewModelBackgroundColor));
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
