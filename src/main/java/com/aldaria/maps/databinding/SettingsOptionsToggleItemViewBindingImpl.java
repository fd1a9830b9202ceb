/*
 * Implements the toggle item binding, where all three variables drive the single switch: subtitle
 * becomes its hint, title its text and isCheck its checked state. mapBindings fills three slots:
 * the root in 0, the switch in 1 and the divider in 2 by id. The setters store a value, set a bit,
 * notify listeners and schedule a rebind. executeBindings takes and clears the bits under the lock
 * and applies only the parts whose bits are set. Bit 0x1 is isCheck, 0x2 is title, 0x4 is subtitle
 * and 0x8 is invalidate-all.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.BR;
import com.aldaria.maps.R;

public class SettingsOptionsToggleItemViewBindingImpl extends SettingsOptionsToggleItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the divider has no binding expression, so it is the only view listed by id.
        sViewsWithIds.put(R.id.initial_divider, 2);
    }

    public SettingsOptionsToggleItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SettingsOptionsToggleItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            );
        this.content.setTag(null);
        this.switchItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks in executeBindings, so this reapplies the hint, text
                // and checked state.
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
        // Returns false for any id other than isCheck, title or subtitle.
        boolean variableSet = true;
        // 4: isCheck, 7: title, 6: subtitle
        if (BR.isCheck == variableId) {
            setIsCheck((java.lang.Boolean) variable);
        }
        else if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCheck(@Nullable Boolean IsCheck) {
        this.mIsCheck = IsCheck;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners registered for BR.isCheck; requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.isCheck);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isCheck = mIsCheck;
        java.lang.String title = mTitle;
        java.lang.String subtitle = mSubtitle;

        // 0xc is subtitle or invalidate-all. After only setTitle the bits are 0x2, which matches
        // 0xa alone, so only the switch text is set.
        if ((dirtyFlags & 0xcL) != 0) {
            this.switchItem.setHint(subtitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.switchItem, title);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox maps a null isCheck to false, so the switch is unchecked rather than the
            // unboxing throwing.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchItem, androidx.databinding.ViewDataBinding.safeUnbox(isCheck));
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isCheck
        flag 1 (0x2L): title
        flag 2 (0x4L): subtitle
    flag mapping end*/
}
