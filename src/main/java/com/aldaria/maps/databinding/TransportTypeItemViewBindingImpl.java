/*
 * Binds a title string and a drawable onto a transport type row made of a root ConstraintLayout,
 * an ImageView and a TextView. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. executeBindings then pushes only the values whose own bit, or the full-refresh bit 0x4,
 * is set. The two views update independently, so changing the title never reloads the icon.
 */
package com.aldaria.maps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.aldaria.maps.BR;
import com.aldaria.maps.R;

public class TransportTypeItemViewBindingImpl extends TransportTypeItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; the root and both child views are found by their binding
        // tags.
        sViewsWithIds = null;
    }

    public TransportTypeItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root, 1 the ImageView and 2 the TextView. The constructor passes them
        // in the order the parent constructor takes them, which is 0, 2, 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TransportTypeItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.constraint.setTag(null);
        this.transportTypeIcon.setTag(null);
        this.textOption.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction only 0x4 is set, so the first pass writes both the drawable
                // and the title, even while they are still null.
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
        // 7: title, 2: drawable
        if (BR.title == variableId) {
            // The cast throws ClassCastException if a non-String arrives under the title id.
            setTitle((java.lang.String) variable);
        }
        else if (BR.drawable == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setDrawable(@Nullable android.graphics.drawable.Drawable Drawable) {
        this.mDrawable = Drawable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.drawable);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local before the views are written.
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable drawable = mDrawable;

        // 0x6 is the drawable bit 0x2 with the all bit 0x4, and 0x5 is the title bit 0x1 with 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs for flags 0x2 or 0x4. For example, after only setTitle the flags are 0x1, 0x1 &
            // 0x6 is 0, and the icon is left alone.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.transportTypeIcon, drawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs for flags 0x1 or 0x4; a null title is passed to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textOption, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): drawable
        flag 2 (0x4L): null
    flag mapping end*/
}
