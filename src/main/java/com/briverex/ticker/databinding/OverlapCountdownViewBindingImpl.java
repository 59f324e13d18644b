/*
 * Keeps the countdown card's views in step with an OverlapCountdownViewModel by recording which
 * inputs changed in one dirty-bit mask. Change callbacks from the observed LiveData objects and
 * from the current moment set bits through onFieldChange. setViewModel and invalidateAll set their
 * own bits and request a rebind themselves. executeBindings takes and clears the mask under the
 * instance lock, re-reads only the values whose bits are set, moves its observers to them and
 * pushes the results to the views. Image clicks go through onViewClicked to the view model.
 */
package com.briverex.ticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.briverex.ticker.databinding.ViewAdapters;
import com.briverex.ticker.bean.Moment;
import com.briverex.ticker.generated.callback.ClickCallback;
import com.briverex.ticker.ui.overlap.OverlapCountdownViewModel;

public class OverlapCountdownViewBindingImpl extends OverlapCountdownViewBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    // status bits
    private long dirtyFlags = -1;

    public OverlapCountdownViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots from the inflated tree, slot 0 being the root card; no
        // included layouts or extra id map are used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OverlapCountdownViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed objects and matches ids 0 to 3 in onFieldChange: the moment,
        // panel-visibility and alpha LiveData, and the moment value itself.
        super(bindingComponent, root, 4
            , (androidx.cardview.widget.CardView) bindings[0]
            , (com.briverex.ticker.ui.text.CountdownView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Tags are cleared once the views have been mapped into fields.
        this.cardView.setTag(null);
        this.countdownView.setTag(null);
        this.imageView.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new com.briverex.ticker.generated.callback.ClickCallback(this, 1);
        // Schedules the first full pass, which is also the pass that installs the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 lies inside every mask tested in executeBindings,
                // so this bit alone makes every value be re-read and every view be updated.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration or updateRegistration, and
        // each case casts the object back to the type registered under that id. A true result
        // tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onMomentLiveDataChanged((androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment>) object, fieldId);
            case 1 :
                return onBooleanChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFloatChanged((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onMomentChanged((com.briverex.ticker.bean.Moment) object, fieldId);
        }
        return false;
    }
    private boolean onMomentLiveDataChanged(androidx.lifecycle.LiveData<com.briverex.ticker.bean.Moment> momentLiveData, int fieldId) {
        // fieldId 0 means the observed value as a whole changed; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBooleanChanged(androidx.lifecycle.LiveData<java.lang.Boolean> panelVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFloatChanged(androidx.lifecycle.LiveData<java.lang.Float> alphaLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Apart from a whole-object change, property 48 is the only one tracked. Its bit 0x20 is
     * inside mask 0x79 but not 0x59, so that change refreshes the title text without re-applying
     * the countdown and the image.
     */
    private boolean onMomentChanged(com.briverex.ticker.bean.Moment moment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        // property id 48 of the moment
        else if (fieldId == 48) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the view model id is accepted; any other id is reported as not set and is otherwise
        // ignored.
        boolean variableSet = true;
        // variable id of viewModel
        if (74 == variableId) {
            setViewModel((com.briverex.ticker.ui.overlap.OverlapCountdownViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.briverex.ticker.ui.overlap.OverlapCountdownViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every value mask, so a new view model makes all three LiveData sources be
            // looked up and registered again.
            dirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the bindable viewModel changed, then schedules the
        // rebind.
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a bit set while this pass runs stays set for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Moment moment = null;
        String titleTextMomentName = null;
        float alpha = 0.0f;
        boolean panelVisible = false;
        final OverlapCountdownViewModel viewModel = this.viewModel;

        // 0x7f covers all seven bits; with none set, no value is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x79 combines the full, property 48, view model, moment value and moment LiveData
            // bits. Example: a new moment posted to the LiveData sets 0x1, so the LiveData is read
            // again, the observer moves to the new moment object and its name is taken.
            if ((dirtyFlags & 0x79L) != 0) {
                LiveData<Moment> momentLiveData = viewModel != null ? viewModel.getMoment() : null;
                // Registering on every pass moves the observer from the old LiveData to the
                // current one, or drops it when the view model is null.
                updateLiveDataRegistration(0, momentLiveData);
                moment = momentLiveData != null ? momentLiveData.getValue() : null;
                updateRegistration(3, moment);
                titleTextMomentName = moment != null ? moment.getName() : null;
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Boolean> panelVisibleLiveData = viewModel != null ? viewModel.getPanelVisible() : null;
                updateLiveDataRegistration(1, panelVisibleLiveData);
                // safeUnbox turns a null value into false, so a missing view model or an unset
                // LiveData passes false to setVisible.
                panelVisible = ViewDataBinding.safeUnbox(panelVisibleLiveData != null ? panelVisibleLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData<Float> alphaLiveData = viewModel != null ? viewModel.getAlpha() : null;
                updateLiveDataRegistration(2, alphaLiveData);
                // A null value unboxes to 0.0f, which is then applied as the card's alpha.
                alpha = ViewDataBinding.safeUnbox(alphaLiveData != null ? alphaLiveData.getValue() : null);
            }
        }

        // View.setAlpha exists from API 11 on, hence the build check.
        if ((dirtyFlags & 0x54L) != 0 && getBuildSdkInt() >= 11) {
            this.cardView.setAlpha(alpha);
        }
        // 0x59 leaves out the property 48 bit, so that change alone does not reach these two
        // adapters.
        if ((dirtyFlags & 0x59L) != 0) {
            ViewAdapters.setMoment(this.countdownView, moment);
            ViewAdapters.setMomentImage(this.imageView, moment);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.imageView.setOnClickListener(imageClickListener);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            ViewAdapters.setVisible(this.container, panelVisible);
        }
        if ((dirtyFlags & 0x79L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextMomentName);
        }
    }

    @Override
    public final void onViewClicked(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.briverex.ticker.ui.overlap.OverlapCountdownViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model bound, the click is dropped. sourceId is not checked because only one
        // callback is created.
        if (viewModelJavaLangObjectNull) {
            viewModel.onImageClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.getMoment()
        flag 1 (0x2L): viewModel.getPanelVisible()
        flag 2 (0x4L): viewModel.getAlpha()
        flag 3 (0x8L): the moment value
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): moment property 48
        flag 6 (0x40L): null
    flag mapping end*/
}
