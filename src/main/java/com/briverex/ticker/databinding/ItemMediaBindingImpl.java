/*
 * Implements the item_media binding. Each of the three setters stores its value, marks one dirty
 * bit and requests a rebind. executeBindings later pushes the stored values into badge
 * visibilities and the download progress bar. Each view group is refreshed only when its own bit
 * or the full-refresh bit 0x8 is set. The dirty word is copied and zeroed under the instance lock
 * before values are read, so a setter that runs during a pass leaves its bit for the next pass.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.api.result.Media;

public class ItemMediaBindingImpl extends ItemMediaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only img_cover is found by id, at slot 7. Slots 0 to 6 are filled from tagged views, and
        // the constructor clears those tags.
        sViewsWithIds.put(R.id.img_cover, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, the six tagged views at 1 to 6 and img_cover at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means none of the variables is observed. Changes inside a Media
        // object reach the views only when setMedia is called again.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            );
        this.adBadge.setTag(null);
        this.badgeView.setTag(null);
        this.localBadge.setTag(null);
        this.overlayView.setTag(null);
        this.premiumBadge.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.downloadProgress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone is enough for a full pass, because every mask tested in
                // executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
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
        // The ids match those each setter passes to notifyPropertyChanged: 43 for media, 34 for
        // showOverlay and 35 for showBadge. Any other id returns false so the caller knows the
        // variable was not taken. A value of the wrong type throws ClassCastException at the cast.
        if (43 == variableId) {
            setMedia((Media) variable);
        }
        else if (34 == variableId) {
            setShowOverlay((Boolean) variable);
        }
        else if (35 == variableId) {
            setShowBadge((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowOverlay(@Nullable Boolean showOverlay) {
        this.showOverlay = showOverlay;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told of the change before the rebind is requested. The views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setShowBadge(@Nullable Boolean showBadge) {
        this.showBadge = showBadge;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setMedia(@Nullable Media media) {
        this.media = media;
        synchronized(this) {
            // Bit 0x1 is what the 0x9 mask in executeBindings tests, so every media-derived view
            // is refreshed together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen in one locked step, so bits set while this pass runs
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showOverlay = this.showOverlay;
        java.lang.Boolean showBadge = this.showBadge;
        com.briverex.ticker.api.result.Media media = this.media;
        java.lang.Boolean mediaGetPremiumRequired = null;
        boolean androidXDataBindingViewDatabindingSafeUnboxMediaGetPremiumRequired = false;
        java.lang.Boolean mediaGetAdRequired = null;
        boolean androidXDataBindingViewDatabindingSafeUnboxMediaGetAdRequired = false;
        boolean androidXDataBindingViewDatabindingSafeUnboxShowOverlay = false;
        boolean androidXDataBindingViewDatabindingSafeUnboxShowBadge = false;
        int mediaGetDownloadProgress = 0;
        boolean mediaIsLocal = false;

        // 0x9 means media changed or a full refresh. Example: after only setShowBadge, dirtyFlags
        // is 0x4, so this block and the 0xa block are skipped and only badgeView is updated.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null media every value keeps its default: not local, progress 0, and both
                // requirement flags null, which safeUnbox then turns into false.
                if (media != null) {
                    // read media.isLocal()
                    mediaIsLocal = media.isLocal();
                    // read media.premiumRequired
                    mediaGetPremiumRequired = media.getPremiumRequired();
                    // read media.downloadProgress
                    mediaGetDownloadProgress = media.getDownloadProgress();
                    // read media.adRequired
                    mediaGetAdRequired = media.getAdRequired();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(media.premiumRequired)
                androidXDataBindingViewDatabindingSafeUnboxMediaGetPremiumRequired = androidx.databinding.ViewDataBinding.safeUnbox(mediaGetPremiumRequired);
                // read androidx.databinding.ViewDataBinding.safeUnbox(media.adRequired)
                androidXDataBindingViewDatabindingSafeUnboxMediaGetAdRequired = androidx.databinding.ViewDataBinding.safeUnbox(mediaGetAdRequired);
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(showOverlay)
        if ((dirtyFlags & 0xaL) != 0) {
            // safeUnbox maps a null showOverlay to false before it reaches setVisible.
            androidXDataBindingViewDatabindingSafeUnboxShowOverlay = androidx.databinding.ViewDataBinding.safeUnbox(showOverlay);
        }
        // read androidx.databinding.ViewDataBinding.safeUnbox(showBadge)
        if ((dirtyFlags & 0xcL) != 0) {
            androidXDataBindingViewDatabindingSafeUnboxShowBadge = androidx.databinding.ViewDataBinding.safeUnbox(showBadge);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // The three media badges and the progress value come from the same media read, so they
            // always change together under the 0x9 check.
            BindingAdapters.setVisible(this.adBadge, androidXDataBindingViewDatabindingSafeUnboxMediaGetAdRequired);
            BindingAdapters.setVisible(this.localBadge, mediaIsLocal);
            BindingAdapters.setVisible(this.premiumBadge, androidXDataBindingViewDatabindingSafeUnboxMediaGetPremiumRequired);
            this.downloadProgress.setProgress(mediaGetDownloadProgress);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only showBadge or a full refresh drives badgeView, independent of media.
            BindingAdapters.setVisible(this.badgeView, androidXDataBindingViewDatabindingSafeUnboxShowBadge);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setVisible(this.overlayView, androidXDataBindingViewDatabindingSafeUnboxShowOverlay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): showOverlay
        flag 2 (0x4L): showBadge
        flag 3 (0x8L): null
    flag mapping end*/
}
