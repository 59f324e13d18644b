/*
 * Fills the widget settings screen from two inputs. A WidgetLayoutStyleConfig decides which
 * sliders and the background picture item are visible, sets the slider ranges and supplies the
 * title. A Widget supplies the current value for each slider. Setters and field-change callbacks
 * only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and reruns only the sections whose masks they hit. The included
 * item_settings_picture binding is invalidated, checked for pending work, given the lifecycle
 * owner and executed together with this one.
 */
package com.briverex.ticker.databinding;

import adapters.BindingAdapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.briverex.ticker.R;
import com.briverex.ticker.widget.base.WidgetLayoutStyleConfig;

import kotlin.ranges.IntRange;

public class ActivityWidgetSettingsBindingImpl extends ActivityWidgetSettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table covers 23 slots. The item_settings_picture layout sits inside the view
        // at slot 1, which becomes settingsList, and its binding lands at slot 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"item_settings_picture"},
            new int[] {9},
            new int[] {R.layout.item_settings_picture});
        // Views listed here are found by id and placed in slots 10 to 22. Slots 0 to 8 are located
        // through binding tags in the layout, which the constructor clears afterward.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallpaper, 10);
        sViewsWithIds.put(R.id.widget_container, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.transparent_overlap, 13);
        sViewsWithIds.put(R.id.view_style, 14);
        sViewsWithIds.put(R.id.img_style, 15);
        // The id tv_style feeds the styleText field, and tv_debug below feeds debugText.
        sViewsWithIds.put(R.id.tv_style, 16);
        sViewsWithIds.put(R.id.img_style_preview, 17);
        sViewsWithIds.put(R.id.compose_view, 18);
        sViewsWithIds.put(R.id.tv_debug, 19);
        sViewsWithIds.put(R.id.menu_group, 20);
        sViewsWithIds.put(R.id.btn_back, 21);
        sViewsWithIds.put(R.id.lottie_tip, 22);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityWidgetSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 23-slot array, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityWidgetSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1. onFieldChange routes these to the included
        // binding and to the Widget.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[21]
            , (androidx.compose.ui.platform.ComposeView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (com.briverex.ticker.databinding.ItemSettingsPictureBinding) bindings[9]
            , (com.briverex.ticker.ui.SliderSettingsView) bindings[6]
            , (com.briverex.ticker.ui.SliderSettingsView) bindings[5]
            , (com.briverex.ticker.ui.SliderSettingsView) bindings[7]
            , (com.briverex.ticker.ui.SliderSettingsView) bindings[8]
            , (com.briverex.ticker.ui.SliderSettingsView) bindings[4]
            , (com.briverex.ticker.ui.SliderSettingsView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Links the included binding to this one, so rebind requests from it are scheduled through
        // this binding.
        setContainedBinding(this.itemSettingsPicture);
        // Clears the binding tags used to find these views once mapping is done.
        this.alphaSlider.setTag(null);
        this.blurSlider.setTag(null);
        this.heightSlider.setTag(null);
        this.widthSlider.setTag(null);
        this.cornerRadiusSlider.setTag(null);
        this.fontSizeSlider.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingsList.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x100 and schedules the first
        // full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x100 is part of every mask tested in executeBindings. A full invalidation
                // therefore reruns every section, including the preview drawable and description
                // that nothing else triggers.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so it redraws in the same pass.
        itemSettingsPicture.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs it through executeBindingsOn.
        if (itemSettingsPicture.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 is the one setLayoutStyleConfig reports through notifyPropertyChanged, and 75 is
        // the one setWidget reports. Any other id returns false, so callers can tell it is not a
        // variable of this layout.
        if (13 == variableId) {
            setLayoutStyleConfig((WidgetLayoutStyleConfig) variable);
        }
        else if (75 == variableId) {
            setWidget((com.briverex.ticker.bean.Widget) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLayoutStyleConfig(@Nullable WidgetLayoutStyleConfig LayoutStyleConfig) {
        this.mLayoutStyleConfig = LayoutStyleConfig;
        synchronized(this) {
            // Bit 0x4 appears only in mask 0x104, so a new config reruns the visibility, range and
            // title section and leaves slider values untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setWidget(@Nullable com.briverex.ticker.bean.Widget Widget) {
        // Registers the new Widget as observed local field 1 and drops the observer on the
        // previous one, so its property changes reach onChangeWidget.
        updateRegistration(1, Widget);
        this.mWidget = Widget;
        synchronized(this) {
            // Bit 0x2 is in all five value masks, so replacing the widget rebinds the blur,
            // height, width, corner radius and font size sliders.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding means the included binding observes with the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        itemSettingsPicture.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemSettingsPicture((com.briverex.ticker.databinding.ItemSettingsPictureBinding) object, fieldId);
            case 1 :
                return onChangeWidget((com.briverex.ticker.bean.Widget) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed. Setting 0x1 marks this binding dirty, so
     * hasPendingBindings reports it.
     */
    private boolean onChangeItemSettingsPicture(com.briverex.ticker.databinding.ItemSettingsPictureBinding ItemSettingsPicture, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each Widget property id sets its own bit so that only one slider is rebound. For example, 26
     * sets 0x8, which only mask 0x10a tests, so only fontSizeSlider gets a new value. Likewise 7
     * sets 0x10 for corner radius, 9 sets 0x20 for blur, 3 sets 0x40 for height and 4 sets 0x80
     * for width. Field id 0, a whole-object change, sets 0x2 and rebinds all five.
     */
    private boolean onChangeWidget(com.briverex.ticker.bean.Widget Widget, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other property ids are ignored and return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. Changes that arrive during this pass then
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These starting values are what the views receive when the source is null: false for each
        // visibility flag, null for the title and ranges, and 0 for each slider value.
        int bgAdditionalHeightUiicon = 0;
        boolean layoutStyleConfigBackgroundSize = false;
        boolean layoutStyleConfigBackgroundAlpha = false;
        java.lang.String titleText = null;
        boolean layoutStyleConfigIsSupportBackground = false;
        IntRange autoSizeRangeFontSize = null;
        boolean layoutStyleConfigBackgroundBlur = false;
        boolean layoutStyleConfigFontSize = false;
        int bgAdditionalWidthUiicon = 0;
        int blurRadiusUiicon = 0;
        boolean layoutStyleConfigCornerRadius = false;
        com.briverex.ticker.widget.base.WidgetLayoutStyleConfig layoutStyleConfig = mLayoutStyleConfig;
        int fontSizeUiicon = 0;
        IntRange autoSizeRangeRadius = null;
        com.briverex.ticker.bean.Widget widget = mWidget;
        int radiusUiicon = 0;

        // Mask 0x104 matches a new config (0x4) or a full invalidation (0x100).
        if ((dirtyFlags & 0x104L) != 0) {



                if (layoutStyleConfig != null) {
                    // read layoutStyleConfig.backgroundSize
                    layoutStyleConfigBackgroundSize = layoutStyleConfig.getBackgroundSize();
                    // read layoutStyleConfig.fontSize
                    layoutStyleConfigFontSize = layoutStyleConfig.getFontSize();
                    // read layoutStyleConfig.isSupportBackground
                    layoutStyleConfigIsSupportBackground = layoutStyleConfig.isSupportBackground();
                    // read layoutStyleConfig.title
                    titleText = layoutStyleConfig.getTitle();
                    // read layoutStyleConfig.fontSizeRange
                    autoSizeRangeFontSize = layoutStyleConfig.getFontSizeRange();
                    // read layoutStyleConfig.backgroundBlur
                    layoutStyleConfigBackgroundBlur = layoutStyleConfig.getBackgroundBlur();
                    // read layoutStyleConfig.cornerRadius
                    layoutStyleConfigCornerRadius = layoutStyleConfig.getCornerRadius();
                    // read layoutStyleConfig.backgroundAlpha
                    layoutStyleConfigBackgroundAlpha = layoutStyleConfig.getBackgroundAlpha();
                    // read layoutStyleConfig.cornerRadiusRange
                    autoSizeRangeRadius = layoutStyleConfig.getCornerRadiusRange();
                }
        }
        // Mask 0x1fa matches a new widget (0x2), any single-field bit from 0x8 to 0x80, or a full
        // invalidation.
        if ((dirtyFlags & 0x1faL) != 0) {


                // Each inner mask is 0x100 plus 0x2 plus one field bit, here 0x40 for the
                // additional height. A pass with only 0x8 set skips this read and leaves the local
                // at 0. The matching apply block below is skipped as well, so the slider keeps its
                // old value.
                if ((dirtyFlags & 0x142L) != 0) {
                        if (widget != null) {
                            // read widget.bgAdditionalHeight
                            bgAdditionalHeightUiicon = widget.getBgAdditionalHeight();
                        }
                }
                if ((dirtyFlags & 0x10aL) != 0) {
                        if (widget != null) {
                            // read widget.fontSize
                            fontSizeUiicon = widget.getFontSize();
                        }
                }
                if ((dirtyFlags & 0x112L) != 0) {
                        if (widget != null) {
                            // read widget.bgCornerRadius
                            radiusUiicon = widget.getBgCornerRadius();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (widget != null) {
                            // read widget.bgAdditionalWidth
                            bgAdditionalWidthUiicon = widget.getBgAdditionalWidth();
                        }
                }
                if ((dirtyFlags & 0x122L) != 0) {
                        if (widget != null) {
                            // read widget.blurRadius
                            blurRadiusUiicon = widget.getBlurRadius();
                        }
                }
        }
        // heightSlider and widthSlider share the backgroundSize flag, so they always appear or
        // disappear together.
        if ((dirtyFlags & 0x104L) != 0) {

            BindingAdapters.setVisible(this.itemSettingsPicture.getRoot(), layoutStyleConfigIsSupportBackground);
            BindingAdapters.setVisible(this.alphaSlider, layoutStyleConfigBackgroundAlpha);
            BindingAdapters.setVisible(this.blurSlider, layoutStyleConfigBackgroundBlur);
            BindingAdapters.setVisible(this.heightSlider, layoutStyleConfigBackgroundSize);
            BindingAdapters.setVisible(this.widthSlider, layoutStyleConfigBackgroundSize);
            BindingAdapters.setVisible(this.cornerRadiusSlider, layoutStyleConfigCornerRadius);
            // The config's range getters feed bindRange. With a null config, both ranges passed
            // here are null.
            com.briverex.ticker.ui.SliderBindingAdaptersKt.bindRange(this.cornerRadiusSlider, autoSizeRangeRadius);
            BindingAdapters.setVisible(this.fontSizeSlider, layoutStyleConfigFontSize);
            com.briverex.ticker.ui.SliderBindingAdaptersKt.bindRange(this.fontSizeSlider, autoSizeRangeFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        // Runs only when 0x100 is set, which happens after invalidateAll. The drawable and string
        // are loaded once per full invalidation, not on every change.
        if ((dirtyFlags & 0x100L) != 0) {

            // These setters on the included binding only record values. They reach its views when
            // executeBindingsOn runs it at the end of this method.
            this.itemSettingsPicture.setPreviewDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.briverex.ticker.R.drawable.anim_image));
            this.itemSettingsPicture.setDescription(getRoot().getResources().getString(com.briverex.ticker.R.string.background));
        }
        if ((dirtyFlags & 0x122L) != 0) {

            // The value sections below apply a value only when their own mask matched. That mask
            // is the same one used for the read above, so read and apply always run together.
            com.briverex.ticker.ui.SliderBindingAdaptersKt.bindValue(this.blurSlider, blurRadiusUiicon);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            com.briverex.ticker.ui.SliderBindingAdaptersKt.bindValue(this.heightSlider, bgAdditionalHeightUiicon);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.briverex.ticker.ui.SliderBindingAdaptersKt.bindValue(this.widthSlider, bgAdditionalWidthUiicon);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            com.briverex.ticker.ui.SliderBindingAdaptersKt.bindValue(this.cornerRadiusSlider, radiusUiicon);
        }
        if ((dirtyFlags & 0x10aL) != 0) {

            com.briverex.ticker.ui.SliderBindingAdaptersKt.bindValue(this.fontSizeSlider, fontSizeUiicon);
        }
        // Runs the included binding last, so the visibility, preview drawable and description set
        // above take effect in this same pass.
        executeBindingsOn(itemSettingsPicture);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
