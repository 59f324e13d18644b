/*
 * Binds a moment and its display settings onto the moment layout: the title text, the logo icon
 * and its visibility, and the container background. Setters and observed changes on the moment OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits
 * under the lock, clears them and recomputes only the values whose input bits are set. Bits 0x1 to
 * 0x8 track moment, detailConfig, countdownVisible and expired, 0x10 a single observed moment
 * property and 0x20 a full invalidate, while higher bits are set locally to record which branch a
 * conditional took.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.briverex.ticker.R;

public class FragmentMomentBindingImpl extends FragmentMomentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slots 0 to 3 (frame, container, logo, title) are
        // not listed because mapBindings finds them by their binding tags.
        sViewsWithIds.put(R.id.typedTextView, 4);
        sViewsWithIds.put(R.id.linear_countdown_view, 5);
        sViewsWithIds.put(R.id.countdown_view, 6);
        sViewsWithIds.put(R.id.linear_date, 7);
        sViewsWithIds.put(R.id.tv_date, 8);
        sViewsWithIds.put(R.id.line_left, 9);
        sViewsWithIds.put(R.id.img_clock, 10);
        sViewsWithIds.put(R.id.line_right, 11);
        sViewsWithIds.put(R.id.group_moment_info, 12);
    }

    public FragmentMomentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMomentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed inputs, which is only the moment, registered at local
        // field 0.
        super(bindingComponent, root, 1
            , (com.briverex.ticker.ui.text.CountdownView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.briverex.ticker.ui.text.EvaporateTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.prush.typedtextview.TypedTextView) bindings[4]
            );
        // Clears the tags on the four views that were found by tag, once they are mapped.
        this.frameLayout.setTag(null);
        this.imgLogo.setTag(null);
        this.linearContainer.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so a full invalidate
                // recomputes and reapplies all bound values; it also replaces the all-ones
                // starting flags.
                mDirtyFlags = 0x20L;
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
        // variable ids from the generated BR class
        boolean variableSet = true;
        if (45 == variableId) {
            setMoment((com.briverex.ticker.bean.Moment) variable);
        }
        else if (21 == variableId) {
            setDetailConfig((com.briverex.ticker.bean.DetailSettings) variable);
        }
        else if (54 == variableId) {
            setCountdownVisible((Boolean) variable);
        }
        else if (72 == variableId) {
            setExpired((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoment(@Nullable com.briverex.ticker.bean.Moment Moment) {
        // Moves the property listener at local field 0 onto the new moment, so its later changes
        // reach onFieldChange.
        updateRegistration(0, Moment);
        this.mMoment = Moment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before scheduling the rebind that applies the value.
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setDetailConfig(@Nullable com.briverex.ticker.bean.DetailSettings DetailConfig) {
        // Unlike setMoment, this registers no listener, so edits inside the settings object go
        // unseen until this setter runs again.
        this.mDetailConfig = DetailConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setCountdownVisible(@Nullable Boolean CountdownVisible) {
        this.mCountdownVisible = CountdownVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setExpired(@Nullable Boolean Expired) {
        this.mExpired = Expired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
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
        // 0 means that every property of the moment changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            // This property sets 0x10, which only the title mask 0x31 includes, so only the title
            // is recomputed; any other property id returns false and requests no rebind.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.briverex.ticker.bean.Moment moment = mMoment;
        com.briverex.ticker.bean.DetailSettings detailConfig = mDetailConfig;
        java.lang.Boolean countdownVisible = mCountdownVisible;
        java.lang.Boolean expired = mExpired;
        android.graphics.drawable.Drawable detailSettingsMomentBg = null;
        java.lang.String momentName = null;
        boolean detailSettingsTransparentOverlap = false;
        boolean expiredIsNull = false;
        boolean expiredOrTrue = false;
        boolean countdownVisibleBoolean = false;
        boolean logoRequested = false;
        boolean detailSettingsIsOledMode = false;
        boolean notOledMode = false;
        boolean logoVisible = false;

        // The title is read when the moment, its watched property or a full invalidate is dirty; a
        // null moment leaves momentName null.
        if ((dirtyFlags & 0x31L) != 0) {

                if (moment != null) {
                    // read moment.name
                    momentName = moment.getName();
                }
        }
        // For the background, a null detailConfig counts as transparentOverlap false, and the
        // drawable is loaded only when it is true; otherwise null is applied.
        if ((dirtyFlags & 0x22L) != 0) {

                if (detailConfig != null) {
                    // read detailConfig.transparentOverlap
                    detailSettingsTransparentOverlap = detailConfig.isTransparentOverlap();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(detailSettingsTransparentOverlap) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read detailConfig.transparentOverlap ? bg_moment_activity_funs : null
                detailSettingsMomentBg = ((detailSettingsTransparentOverlap) ? (AppCompatResources.getDrawable(linearContainer.getContext(), R.drawable.bg_moment_activity_funs)) : (null));
        }
        // Logo visibility depends on detailConfig, countdownVisible and expired, hence the 0x2e
        // mask, which covers bits 0x2, 0x4, 0x8 and 0x20.
        if ((dirtyFlags & 0x2eL) != 0) {

                // read expired == null
                expiredIsNull = (expired) == (null);
            if((dirtyFlags & 0x2eL) != 0) {
                if(expiredIsNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // A null expired is treated as true, so the decision then falls through to
        // countdownVisible.
        if ((dirtyFlags & 0x2eL) != 0) {

                // read expired == null ? true : expired
                expiredOrTrue = ((expiredIsNull) ? (true) : (expired));
            if((dirtyFlags & 0x2eL) != 0) {
                if(expiredOrTrue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // countdownVisible is unboxed only on the branch that uses it, and safeUnbox turns null
        // into false.
        if ((dirtyFlags & 0x800L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(countdownVisible)
                countdownVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(countdownVisible);
        }
        if ((dirtyFlags & 0x2eL) != 0) {

                logoRequested = ((expiredOrTrue) ? (countdownVisibleBoolean) : (false));
            if((dirtyFlags & 0x2eL) != 0) {
                if(logoRequested) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // oledMode is read only when the logo is requested; a null detailConfig counts as not
        // OLED, which leaves the logo allowed.
        if ((dirtyFlags & 0x200L) != 0) {

                if (detailConfig != null) {
                    // read detailConfig.oledMode
                    detailSettingsIsOledMode = detailConfig.isOledMode();
                }

                // read !detailConfig.oledMode
                notOledMode = !detailSettingsIsOledMode;
        }
        if ((dirtyFlags & 0x2eL) != 0) {

                // Example: expired null, countdownVisible true and oledMode false give
                // expiredOrTrue true, logoRequested true and notOledMode true, so the logo shows;
                // expired false, or oledMode true, hides it.
                logoVisible = ((logoRequested) ? (notOledMode) : (false));
        }

        if ((dirtyFlags & 0x2eL) != 0) {

            BindingAdapters.setVisible(this.imgLogo, logoVisible);
        }
        // The icon is refreshed for a new moment or a full invalidate, but not for bit 0x10, so a
        // change to that single property leaves the icon as it is.
        if ((dirtyFlags & 0x21L) != 0) {

            BindingAdapters.setMomentIcon(this.imgLogo, moment);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.linearContainer, detailSettingsMomentBg);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, momentName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
