/*
 * Binds one VoiceSkin to a list row whose FrameLayout root holds a RadioButton: the button is
 * checked from the skin's checked flag and labelled with the display name of the skin's locale.
 * Setting the skin, directly or through setVariable, marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits, then pushes both values to the button.
 * mDirtyFlags is only read and written under the object's monitor, and it starts with every bit
 * set, so a new binding reports pending work before its first pass.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.BR;
import com.aldaria.maps.R;

public class VoiceSkinItemViewBindingImpl extends VoiceSkinItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public VoiceSkinItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 views: index 0 is the root FrameLayout and index 1 the
        // RadioButton, as the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VoiceSkinItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first executeBindings runs even while the skin is
        // still null; the button is then unchecked and gets a null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: 0x2 alone already passes the 0x3 mask in
                // executeBindings, so a pending 0x1 bit would change nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: skin
        if (BR.skin == variableId) {
            setSkin((com.aldaria.maps.data.VoiceSkin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSkin(@Nullable com.aldaria.maps.data.VoiceSkin Skin) {
        this.mSkin = Skin;
        synchronized(this) {
            // Bit 0x1 marks the skin; it is ORed so it sits alongside an earlier invalidateAll
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.skin);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setSkin that lands during
            // the rest of this method sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aldaria.maps.data.VoiceSkin skin = mSkin;
        java.util.Locale skinLocale = null;
        boolean skinChecked = false;
        java.lang.String skinLocaleDisplayName = null;

        // Both bits lead to the same work, so the two values are recomputed whenever anything
        // changed; a null skin gives checked false and a null locale gives a null label.
        if ((dirtyFlags & 0x3L) != 0) {
                if (skin != null) {
                    // read skin.locale
                    skinLocale = skin.getLocale();
                    // read skin.checked
                    skinChecked = skin.getChecked();
                }
                if (skinLocale != null) {
                    // read skin.locale.displayName
                    skinLocaleDisplayName = skinLocale.getDisplayName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, skinChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, skinLocaleDisplayName);
        }
    }

    /**
     * Always false: a change inside a VoiceSkin does not rebind this row, only a new setSkin call
     * does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skin
        flag 1 (0x2L): null
    flag mapping end*/
}
